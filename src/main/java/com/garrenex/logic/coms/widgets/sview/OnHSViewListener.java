/*
 * Callback used to fill each item view, given its pixel size and index.
 */
package com.garrenex.logic.coms.widgets.sview;

import android.view.View;

/**
 * 横向列表项构建回调(宽高为像素)
 */
public interface OnHSViewListener {
    void onBuildItem(View itemView, int width, int height, int index);
}
