/*
 * Lays out up to three children of a RelativeLayout, left, center and right, all at titleBarHeight
 * tall. A subclass sets the layout ids, height and centerViewType, then calls drawTitleContainer;
 * the addOrUpdate methods swap single children later. The ids lvid, rvid and cvid are the shared
 * state: 0 means the slot is empty, and every lookup goes through findViewById. Each change
 * rebuilds the center view's params through centerViewPosition so it fits the current side views.
 * The left-text setters act only when the left child is an IconView.
 */
package com.garrenex.logic.coms.widgets.themes;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.logic.coms.widgets.icons.IconView;

/**
 * <p>
 * Base title bar view with three positions: a left view, a center view and a right view.
 * Each view is inflated from a layout resource or added later, and views without an id
 * get a generated one.
 */
class BaseThemeView extends RelativeLayout {

    /**
     * Layout resource ids; 0 means nothing is inflated for that slot.
     */
    protected int leftLayout;
    protected int rightLayout;
    protected int centerLayout;
    /**
     * Height in pixels, truncated to int for every child's LayoutParams.
     */
    protected float titleBarHeight;
    /**
     * 0 keeps the center view centered with equal side margins; any other value anchors it between
     * the side views with RIGHT_OF and LEFT_OF.
     */
    protected int centerViewType;

    private int lvid;
    private int rvid;
    private int cvid;

    public BaseThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three ids are resolved before any addView, so centerViewPosition can reference them.
     * Children end up at index 0 left, 1 right, 2 center when all exist, which is the order
     * addOrUpdateRightView relies on.
     */
    protected void drawTitleContainer(){
        View leftView = null;
        if(leftLayout != 0){
            leftView = View.inflate(getContext(), leftLayout, null);
        }
        // getViewId returns 0 for a null view, so lvid stays 0 when leftLayout is 0.
        lvid = getViewId(leftView, "cl_theme_view_left_id");

        View centerView = null;
        if(centerLayout != 0){
            centerView = View.inflate(getContext(), centerLayout, null);
        }
        cvid = getViewId(centerView, "cl_theme_view_center_id");

        View rightView = null;
        if(rightLayout != 0){
            rightView = View.inflate(getContext(), rightLayout, null);
        }
        rvid = getViewId(rightView, "cl_theme_view_right_id");

        if(leftView != null){
            RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) titleBarHeight);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            addView(leftView, lp);
        }
        if(rightView != null){
            RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) titleBarHeight);
            // Only this path gives the right view an 8dp right margin; addOrUpdateRightView does
            // not.
            lp.setMargins(0, 0, PixelUtils.dip2px(8f), 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addView(rightView, lp);
        }
        if(centerView != null){
            RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) titleBarHeight);
            centerViewPosition(centerView, leftView, rightView, lvid, rvid, lp);
            addView(centerView, lp);
        }
    }

    /**
     * Keeps an existing id, otherwise assigns viewName.hashCode(); because each slot passes a
     * fixed name, every generated id for a slot is the same value.
     */
    private int getViewId(View view, String viewName){
        int vid = 0;
        if(view != null){
            vid = view.getId();
            if(vid == View.NO_ID){
                vid = viewName.hashCode();
                view.setId(vid);
            }
        }
        return vid;
    }

    /**
     * The new left view is inserted at index 0 with no alignment rule; the center view's params
     * are then rebuilt from scratch, dropping any earlier margins or rules.
     */
    public void addOrUpdateLeftView(View view){
        if(view == null){
            return;
        }
        if(lvid != 0){
            View leftView = findViewById(lvid);
            if(leftView != null){
                removeView(leftView);
            }
        }
        lvid = getViewId(view, "cl_theme_view_left_id");
        if(lvid != 0){
            addView(view, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) titleBarHeight));
        }

        if(cvid != 0){
            View centerView = findViewById(cvid);
            if(centerView == null){
                // Stops here if the stored center id no longer matches a child.
                return;
            }
            View rightView = null;
            if(rvid != 0){
                rightView = findViewById(rvid);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) titleBarHeight);
            centerViewPosition(centerView, view, rightView, lvid, rvid, lp);
            centerView.setLayoutParams(lp);
        }
    }

    public void addOrUpdateRightView(View view){
        if(view == null){
            return;
        }
        if(rvid != 0){
            View rightView = findViewById(rvid);
            if(rightView != null){
                removeView(rightView);
            }
        }
        rvid = getViewId(view, "cl_theme_view_right_id");
        if(rvid != 0){
            RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) titleBarHeight);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // After the old right view is removed, a typical count is 2 (left at 0, center at 1),
            // so inserting at 1 restores the left, right, center order; with 0 or 1 children it is
            // appended, and with more than 2 it is not added.
            int childCount = getChildCount();
            if(childCount <= 1){
                addView(view, lp);
            } else if(childCount == 2){
                addView(view, 1, lp);
            }
        }

        if(cvid != 0){
            View centerView = findViewById(cvid);
            if(centerView == null){
                return;
            }
            View leftView = null;
            if(lvid != 0){
                leftView = findViewById(lvid);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) titleBarHeight);
            centerViewPosition(centerView, leftView, view, lvid, rvid, lp);
            centerView.setLayoutParams(lp);
        }
    }

    public void addOrUpdateCenterView(View view){
        if(view == null){
            return;
        }
        // The previous center view is removed before the incoming view is added.
        if(cvid != 0){
            View centerView = findViewById(cvid);
            if(centerView != null){
                removeView(centerView);
            }
        }
        cvid = getViewId(view, "cl_theme_view_center_id");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) titleBarHeight);
        // The new center view is appended as the last child.
        addView(view, lp);

        View leftView = null;
        if(lvid != 0){
            leftView = findViewById(lvid);
        }
        View rightView = null;
        if(rvid != 0){
            rightView = findViewById(rvid);
        }
        // lp is the object already given to addView, so the margins or rules set here apply
        // directly to the added view.
        centerViewPosition(view, leftView, rightView, lvid, rvid, lp);
    }

    private void centerViewPosition(View centerView, View leftView, View rightView, int lvid, int rvid, LayoutParams lp) {
        // type 0: keep the center view centered by using equal side margins
        if(centerViewType == 0){
            if(centerView instanceof ViewGroup){
                ViewGroup vg = (ViewGroup) centerView;
                if(vg.getChildCount()>0){
                    View stringTextView = vg.getChildAt(0);
                    if(stringTextView instanceof TextView){
                        TextView temp = (TextView) stringTextView;
                        // Selected state is what lets a TextView with marquee ellipsizing scroll.
                        temp.setSelected(true);
                    }
                }
            }
            int leftWidth = 0;
            int rightWidth = 0;
            // UNSPECIFIED specs give each side view its natural width, independent of this
            // layout's size.
            int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if(leftView != null){
                leftView.measure(w, h);
                leftWidth = leftView.getMeasuredWidth();
            }
            if(rightView != null){
                rightView.measure(w, h);
                rightWidth = rightView.getMeasuredWidth();
            }
            // Example: left 48px, right 96px gives 96px margins on both sides, so the center
            // content stays centered on the bar.
            int widthW = Math.max(leftWidth, rightWidth);
            lp.setMargins(widthW, 0, widthW, 0);
        } else {
            // removeRule exists only from API 17; every caller passes a fresh lp, so removal
            // matters only if a rule was set on it earlier.
            if(lvid != 0){
                lp.addRule(RelativeLayout.RIGHT_OF, lvid);
            } else if(Build.VERSION.SDK_INT >= 17) {
                lp.removeRule(RelativeLayout.RIGHT_OF);
            }
            if(rvid != 0){
                lp.addRule(RelativeLayout.LEFT_OF, rvid);
            } else if(Build.VERSION.SDK_INT >= 17) {
                lp.removeRule(RelativeLayout.LEFT_OF);
            }
        }

    }

    /**
     * Null text, an empty left slot or a left view that is not an IconView all make this a no-op.
     */
    public void setLeftViewText(String text){
        if(lvid != 0 && text != null){
            View view = findViewById(lvid);
            if(!(view instanceof IconView)){
                return;
            }
            IconView title = (IconView) view;
            title.setIconUcode(text);
        }
    }

    public void setLeftViewTextColor(int color){
        if(lvid == 0){
            return;
        }
        View view = findViewById(lvid);
        if(!(view instanceof IconView)){
            return;
        }
        IconView title = (IconView) view;
        title.setTextColor(color);
    }

    /**
     * size is applied as raw pixels, not sp.
     */
    public void setLeftViewTextSize(float size){
        if(lvid == 0){
            return;
        }
        View view = findViewById(lvid);
        if(!(view instanceof IconView)){
            return;
        }
        IconView title = (IconView) view;
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Returns null when no right view was ever set, or when the stored id no longer matches a
     * child.
     */
    public View getRightView() {
        if(rvid == 0){
            return null;
        }
        return findViewById(rvid);
    }
}
