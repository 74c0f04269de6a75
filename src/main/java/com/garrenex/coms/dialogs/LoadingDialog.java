/*
 * Shows a loading dialog that the user cannot cancel, with optional message text and an optional
 * background and window animation from LoadingRes. Each showDialog call closes the previous dialog
 * first, and dismiss both closes the dialog and drops the reference.
 */
package com.garrenex.coms.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garrenex.coms.R;
import com.garrenex.coms.beans.LoadingRes;

/**
 * 加载中对话框
 */
public class LoadingDialog {

    private Dialog dialog;

    /**
     * @param msg 提示文本, 为空时只显示进度
     * @param res 遮罩背景与动画, 可为null
     */
    public void showDialog(Context context, String msg, LoadingRes res) {
        if (context == null) {
            return;
        }
        // Keeps at most one loading dialog open per instance.
        dismiss();
        View view = View.inflate(context, R.layout.cl_loading_view, null);
        TextView msgTv = view.findViewById(R.id.cl_loading_msg_tv);
        msgTv.setText(msg);
        // An empty or null msg hides the text view, so only the progress shows.
        msgTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor an outside touch closes it; only dismiss does.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (res != null && res.maskbackground != 0) {
                // A non-zero maskbackground replaces the transparent background set just above.
                window.setBackgroundDrawableResource(res.maskbackground);
            }
            if (res != null && res.animation != 0) {
                window.setWindowAnimations(res.animation);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clears the reference even when the dialog is already closed, so a repeated dismiss is
        // harmless.
        dialog = null;
    }
}
