/*
 * A blank view sized to the status bar height, which reserves that space at the top of a page; its
 * width follows the parent's spec as usual.
 */
package com.garrenex.ttschool.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garrenex.environment.device.DeviceUtils;

/**
 * 占位状态栏高度的空白控件（沉浸式页面顶部）
 */
public class StatusView extends View {

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = DeviceUtils.getStatusBarHeight(getContext());
        // heightMeasureSpec is ignored, so any layout_height given in XML has no effect.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
