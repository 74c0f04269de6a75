/*
 * Wraps a BaseBubbleDialog that is anchored to a clicked view. The setters only store height,
 * positions, margins, mask and auto values. builder copies them into a new BaseBubbleDialog, so it
 * must be called after them. show then inflates the layout, hands it to a callback and displays
 * the dialog. Exceptions in builder and show are logged rather than thrown.
 */
package com.garrenex.coms.bubblelayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrenex.coms.R;
import com.garrenex.libsdk.events.Action3;
import com.garrenex.libsdk.logs.Logger;

public class BubbleDialog {
    private Context context;
    private BaseBubbleDialog bubbleDialog;
    private int layoutId;
    /**
     * Defaults to 120. builder uses it as the window height, and show uses it for the content
     * height when it is positive.
     */
    private int height = 120;
    private boolean isShowMask = false;
    // 在屏幕的位置
    private BaseBubbleDialog.Position[] positions;
    // 间距
    private int left;
    private int top;
    private int right;
    private int bottom;
    private Auto auto;

    public void setHeight(int height) {
        this.height = height;
    }

    // 在屏幕的位置
    public void setPositions(BaseBubbleDialog.Position... positions) {
        this.positions = positions;
    }

    public void setShowMask(boolean showMask) {
        isShowMask = showMask;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // 用于自动判断气泡的位置
    public void setAuto(Auto auto) {
        this.auto = auto;
    }

    public BubbleDialog builder(View clickedView, int layoutId) {
        // A null view or a layout id of 0 leaves context unset, so a later show returns without
        // doing anything.
        if (clickedView == null) return this;
        if (layoutId == 0) return this;
        try {
            context = clickedView.getContext();
            this.layoutId = layoutId;
            bubbleDialog = new BaseBubbleDialog(context);
            bubbleDialog.setPosition(positions);
            bubbleDialog.getWindow().setWindowAnimations(R.style.cl_dialogWindowAnim);
            // 点击的控件
            bubbleDialog.setClickedView(clickedView);
            bubbleDialog.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            bubbleDialog.setMargin(left, top, right, bottom);
            // 自动排位置
            bubbleDialog.autoPosition(auto);
        } catch (Exception e) {
            Logger.error(e);
        }
        return this;
    }

    /**
     * initView runs after the content is added but before the dialog is displayed, so it can set
     * up children and keep the BubbleDialog to dismiss later.
     */
    public <Extra> void show(Action3<View, BubbleDialog, Extra> initView, Extra extra) {
        if (context == null) return;
        if (layoutId == 0) return;
        try {
            // With no mask the background is made transparent, and this is repeated on each call.
            if (!isShowMask) bubbleDialog.setTransParentBackground();
            View child = View.inflate(context, layoutId, null);
            // When height is 0 or negative, no layout params are set on the child here.
            if (height > 0) {
                child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                bubbleDialog.addContentView(child);
            } else {
                bubbleDialog.addContentView(child);
            }
            if (initView != null) initView.call(child, this, extra);
            bubbleDialog.show();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Convenience overload that passes null as the extra.
     */
    public void show(Action3<View, BubbleDialog, Object> initView) {
        show(initView, null);
    }

    public void dismiss() {
        // A dismiss before a successful builder does nothing.
        if (bubbleDialog == null) return;
        bubbleDialog.dismiss();
    }
}
