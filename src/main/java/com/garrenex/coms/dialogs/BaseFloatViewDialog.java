/*
 * Overlays a tip view, inflated from a layout, on the decor FrameLayout of every activity that
 * LauncherState lists, just below the status bar, and removes or revisits those overlays by view
 * id. addFloatView inflates one view per activity and passes it to addViewForActivity, while
 * removeFloatView and matchVeiws look the id up in each decor view. onMatchView is an empty hook
 * that subclasses override to fill in a view when it is added or found again.
 */
package com.garrenex.coms.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.garrenex.coms.R;
import com.garrenex.environment.device.DeviceUtils;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ObjectJudge;

import java.util.LinkedList;

public class BaseFloatViewDialog {

    /**
     * 往activity中添加浮动View布局
     * @param topMargin 顶部偏移
     */
    protected void addViewForActivity(Activity activity, View view, int topMargin, CharSequence text){
        if (activity == null) {
            return;
        }
        View rootView = activity.getWindow().getDecorView();
        if (!(rootView instanceof FrameLayout)) {
            return;
        }
        // The view's own id is the key: if the decor already holds a view with that id, that
        // existing view is re-matched and the new one is dropped, so repeated calls don't stack
        // duplicates.
        int viewId = view.getId();
        FrameLayout decorView = (FrameLayout) rootView;
        try {
            View tipView = decorView.findViewById(viewId);
            if (tipView != null) {
                onMatchView(tipView);
                return;
            }
            // Full width and its own height, pushed down by topMargin; for example, a status bar
            // height of 72 px puts the tip's top edge 72 px below the window top.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = topMargin;
            layoutParams.leftMargin = 0;

            // The hook runs before addView, so a subclass fills the view while it is still
            // detached.
            onMatchView(view);
            decorView.addView(view, layoutParams);
        } catch (Exception e) {
            // Errors are logged and swallowed, so they never reach the caller.
            Logger.error(e);
        }
    }

    /**
     * Does nothing when the activity is null, the decor is not a FrameLayout, or no view has this
     * id.
     */
    public static void removeFloatViewForActivity(Activity activity, int viewId){
        if (activity == null) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        if (!(view instanceof FrameLayout)) {
            return;
        }

        FrameLayout decorView = (FrameLayout) view;
        View floatView = decorView.findViewById(viewId);
        if (floatView == null) {
            return;
        }
        decorView.removeView(floatView);
    }

    /**
     * 增加浮动View
     */
    protected void addFloatView(Context context, CharSequence text){
        if (context == null) {
            return;
        }
        LinkedList<Activity> activities = LauncherState.getInstance().getActivities();
        if (ObjectJudge.isNullOrEmpty(activities)){
            return;
        }
        int statusBarHeight = DeviceUtils.getStatusBarHeight(context);
        for (Activity activity : activities) {
            // Each activity gets a freshly inflated view because a View can have only one parent.
            // A layout root without an id is skipped, since later lookup and removal depend on
            // that id.
            View tipView = View.inflate(context, R.layout.cl_top_tip_view, null);
            if (tipView.getId() == View.NO_ID) {
                continue;
            }
            addViewForActivity(activity, tipView, statusBarHeight, text);
        }
    }
    protected void removeFloatView(int viewId){
        // Ids 0 and NO_ID (-1) are treated as naming no view, so nothing is searched.
        if (viewId == 0 || viewId == View.NO_ID) {
            return;
        }
        LinkedList<Activity> activities = LauncherState.getInstance().getActivities();
        if (ObjectJudge.isNullOrEmpty(activities)){
            return;
        }

        for (Activity activity : activities) {
            removeFloatViewForActivity(activity, viewId);
        }
    }

    /**
     * 遍历匹配浮动View
     */
    protected void matchVeiws(int viewId){
        // Calls onMatchView on each existing overlay with this id across the listed activities,
        // and skips activities that have none.
        LinkedList<Activity> activities = LauncherState.getInstance().getActivities();
        if (ObjectJudge.isNullOrEmpty(activities)){
            return;
        }
        for (Activity activity : activities) {
            if (activity == null) {
                continue;
            }
            View view = activity.getWindow().getDecorView();
            if (!(view instanceof FrameLayout)) {
                continue;
            }
            FrameLayout decorView = (FrameLayout) view;
            View filterWeibo = decorView.findViewById(viewId);
            if (filterWeibo == null) {
                continue;
            }
            onMatchView(filterWeibo);
        }
    }

    /**
     * 匹配浮动View
     */
    protected void onMatchView(View view){}

}
