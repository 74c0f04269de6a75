/*
 * Wraps a content view in a FrameLayout overlay that fills a Dialog window, placing the content by
 * the given gravity at full width. When cancelable is true, a tap on the overlay and the back key
 * both dismiss the dialog. The dialog is built in the constructor, and show and dismiss act on
 * that same instance.
 */
package com.garrenex.coms.dialogs.plugs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 全屏遮罩对话框: 内容视图按gravity放在遮罩层上, 可取消时点击遮罩关闭
 */
public class DialogPlus {

    private Dialog dialog;
    private View holderView;

    /**
     * @param contentHeight 内容高度, 小于等于0时为内容自身高度
     * @param overlayResId  遮罩背景资源
     */
    public DialogPlus(Context context, View holderView, int gravity, boolean cancelable, int overlayResId, int contentHeight) {
        this.holderView = holderView;
        FrameLayout overlayView = new FrameLayout(context);
        overlayView.setBackgroundResource(overlayResId);
        // The content always fills the width; its height is contentHeight if positive, otherwise
        // wrap-content, and the gravity places it on the overlay.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                contentHeight > 0 ? contentHeight : ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        overlayView.addView(holderView, lp);
        // 内容区域的点击不传到遮罩层
        holderView.setClickable(true);
        if (cancelable) {
            // Registered only when cancelable is true, so a non-cancelable overlay ignores taps.
            overlayView.setOnClickListener(v -> dismiss());
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Also controls whether the back key closes the dialog.
        dialog.setCancelable(cancelable);
        dialog.setContentView(overlayView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Makes the window fill the screen so the overlay covers it completely.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public View getHolderView() {
        return holderView;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check makes repeated dismiss calls harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
