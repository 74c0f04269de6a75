/*
 * Builds a title-bar container whose look is set from XML attributes. The constructor reads layout
 * ids, a bar height, a background color or resource and a center view type into fields, applies
 * the background, then calls super.drawTitleContainer(). Once built, the setters change the
 * background, the padding or each child's height directly.
 */
package com.garrenex.logic.coms.widgets.themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.logic.coms.R;

public class ThemeView extends BaseThemeView {

    private int backgroundColor = Color.TRANSPARENT;

    /**
     * Zero means no resource was given; any nonzero id wins over backgroundColor in init().
     */
    private int backgroundResource;

    public ThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ThemeView);
        leftLayout = attributes.getResourceId(R.styleable.ThemeView_tv_leftLayout, 0);
        centerLayout = attributes.getResourceId(R.styleable.ThemeView_tv_centerLayout, 0);
        rightLayout = attributes.getResourceId(R.styleable.ThemeView_tv_rightLayout, 0);
        // With no attribute set, the height falls back to 44 passed through PixelUtils.dip2px for
        // this context.
        titleBarHeight = attributes.getDimension(R.styleable.ThemeView_tv_titleBarHeight, PixelUtils.dip2px(context, 44f));
        backgroundColor = attributes.getColor(R.styleable.ThemeView_tv_backgroundColor, Color.parseColor("#fcfcfc"));
        backgroundResource = attributes.getResourceId(R.styleable.ThemeView_tv_backgroundResource, 0);
        centerViewType = attributes.getInt(R.styleable.ThemeView_tt_centerViewType, 0);
        // Every attribute is read before recycle(), because the TypedArray must not be read after
        // it is recycled.
        attributes.recycle();

        // The background and all fields are set before super.drawTitleContainer() runs, so that
        // call sees the values from XML.
        init();
        super.drawTitleContainer();
    }

    private void init() {
        if (backgroundResource == 0) {
            setBackgroundColor(backgroundColor);
        } else {
            setBackgroundResource(backgroundResource);
        }
    }

    public void setHeight(int height) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child must carry RelativeLayout.LayoutParams, or this cast throws
            // ClassCastException; only the params object's height is changed.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getChildAt(i).getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
            }
        }
    }

    public void setThemeBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBackgroundColor(this.backgroundColor);
    }

    public void setThemeBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
        setBackgroundResource(this.backgroundResource);
    }

    public void setThemePadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setThemePaddingLeft(int left) {
        // Each single-side setter resets the other three sides to zero, so setThemePaddingLeft(8)
        // after setThemePadding(4, 4, 4, 4) leaves padding (8, 0, 0, 0).
        setPadding(left, 0, 0, 0);
    }

    public void setThemePaddingTop(int top) {
        setPadding(0, top, 0, 0);
    }

    public void setThemePaddingRight(int right) {
        setPadding(0, 0, right, 0);
    }

    public void setThemePaddingBottom(int bottom) {
        setPadding(0, 0, 0, bottom);
    }
}
