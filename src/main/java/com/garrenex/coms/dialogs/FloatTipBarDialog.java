/*
 * Shows a text bar floating at the top of the app's screens and adds it again to each activity
 * created while it is up. show stores the context and text, then posts work to HandlerManager that
 * writes false to a persisted flag, registers this object with LauncherState for activity create
 * and destroy callbacks, and adds the float view. currText is shared by show, notifyTextView,
 * onMatchView and onActivityCreated, so a newly created activity gets the latest text.
 * notifyTextView and dismiss do view work directly on the main thread and post it from other
 * threads; dismiss writes true to the flag and removes the bar by its root id.
 */
package com.garrenex.coms.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrenex.coms.R;
import com.garrenex.environment.device.DeviceUtils;
import com.garrenex.libsdk.events.OnActivityLifeCycleCreated;
import com.garrenex.libsdk.events.OnActivityLifeCycleDestroyed;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.SharedPrefUtils;

/**
 * 全局浮动顶部提示栏弹出
 */
public class FloatTipBarDialog extends BaseFloatViewDialog implements OnActivityLifeCycleCreated, OnActivityLifeCycleDestroyed {

    /**
     * Context from the latest show call. dismiss writes the preference only when this is set, so
     * dismiss before any show skips that write.
     */
    private Context context;
    /**
     * Latest text for the bar, read when views are matched and when an activity is created.
     */
    private CharSequence currText;

    /**
     * A null context returns before any state changes. Null or empty text is accepted here, unlike
     * in notifyTextView.
     */
    public void show(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.currText = text;

        // The posted task reads the fields when it runs, so a second show before it runs uses the
        // newer context and text.
        HandlerManager.getInstance().post(new RunnableParamsN<Object>() {
            @Override
            public void run(Object... params) {
                SharedPrefUtils.setPrefBoolean(FloatTipBarDialog.this.context, "$_global_float_dialog_destoryed", false);
                LauncherState launherState = LauncherState.getInstance();
                launherState.setOnActivityLifeCycleCreated(FloatTipBarDialog.this);
                launherState.setOnActivityLifeCycleDestroyed(FloatTipBarDialog.this);

                addFloatView(FloatTipBarDialog.this.context, FloatTipBarDialog.this.currText);
            }
        });
    }

    /**
     * Null or empty text is ignored, so the bar keeps showing its previous text.
     */
    public void notifyTextView(final CharSequence currText) {
        if (TextUtils.isEmpty(currText)) {
            return;
        }
        this.currText = currText;
        // onMatchView sets text on a view, so calls from other threads are posted to the handler
        // instead.
        if (ObjectJudge.isMainThread()) {
            super.matchVeiws(R.id.cl_tip_view_rl);
        } else {
            HandlerManager.getInstance().post(new RunnableParamsN<Object>() {
                @Override
                public void run(Object... params) {
                    FloatTipBarDialog.this.matchVeiws(R.id.cl_tip_view_rl);
                }
            });
        }
    }

    @Override
    protected void onMatchView(View rootView) {
        View longTextView = rootView.findViewById(R.id.cl_tip_tv);
        // A missing view or a view that is not a TextView leaves the text unchanged.
        if (!(longTextView instanceof TextView)) {
            return;
        }

        ((TextView) longTextView).setText(this.currText);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each new activity gets its own inflated bar, given the status bar height and the current
        // text.
        View view = View.inflate(activity, R.layout.cl_top_tip_view, null);
        int statusHeight = DeviceUtils.getStatusBarHeight(activity);
        super.addViewForActivity(activity, view, statusHeight, this.currText);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes this activity's bar by its root id.
        BaseFloatViewDialog.removeFloatViewForActivity(activity, R.id.cl_tip_view_rl);
    }

    public void dismiss() {
        if (this.context != null) {
            // The flag becomes true at once, even when the view removal below is posted for later.
            SharedPrefUtils.setPrefBoolean(context, "$_global_float_dialog_destoryed", true);
        }
        if (ObjectJudge.isMainThread()) {
            super.removeFloatView(R.id.cl_tip_view_rl);
        } else {
            HandlerManager.getInstance().post(new RunnableParamsN<Object>() {
                @Override
                public void run(Object... params) {
                    FloatTipBarDialog.this.removeFloatView(R.id.cl_tip_view_rl);
                }
            });
        }
    }
}
