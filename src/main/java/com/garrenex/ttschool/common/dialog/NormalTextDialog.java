/*
 * Shows a text prompt in an AlertDialog with an optional title, a confirm button and, in the
 * two-button form, a cancel button. The constructor inflates the views once and keeps them in
 * public fields, so callers can set button width, text alignment, title or back-key behaviour
 * before they call show. Each show call sets the text, using fixed default labels for empty input.
 * It installs new click handlers that call the optional listener and then dismiss, and it displays
 * the dialog with a scale animation on a transparent window background.
 */
package com.garrenex.ttschool.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.common.view.webview.HtmlCodeRemindWebView;

public class NormalTextDialog {

    public Context mContext;
    private AlertDialog mDialog;
    public TextView mTvContent;
    public TextView mTvSure;
    public TextView mTvCancel;
    public TextView mTvTitle;
    public HtmlCodeRemindWebView webView;
    public NormalTextDialog(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal_text, null);
        mTvContent = view.findViewById(R.id.tv_content);
        webView=view.findViewById(R.id.webview);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mDialog = new AlertDialog.Builder(mContext, R.style.AlertDialog).setView(view).create();
        mDialog.setCancelable(true);
        // Touches outside the dialog never close it; only the back key can, until setCancelable()
        // turns that off.
        mDialog.setCanceledOnTouchOutside(false);

    }

    public void setBtnWidth(int width) {
        // Both buttons get the same value, passed through PixelUtils.dip2px, so their widths stay
        // equal.
        mTvSure.setWidth(PixelUtils.dip2px(width));
        mTvCancel.setWidth(PixelUtils.dip2px(width));
    }

    public void setTextAlign(int position) {
        // 0 gives left, 1 gives centre, and any other value gives right; for example, 2 and -1
        // both give Gravity.RIGHT.
        mTvContent.setGravity(position == 0 ? Gravity.LEFT : (position == 1 ? Gravity.CENTER : Gravity.RIGHT));
    }

    public void setCancelable() {
        mDialog.setCancelable(false);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        // The title becomes visible only after this call sets it.
        mTvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Single-button form: cancel is hidden and onCancel is never called. The two-button show()
     * below makes cancel visible again on this instance.
     */
    public void show(final String message, final String confirmStr, final DialogItemClickListener listener) {
        mTvContent.setText(TextUtils.isEmpty(message) ? "" : message);
        mTvSure.setText(TextUtils.isEmpty(confirmStr) ? "确定" : confirmStr);
        // Hiding cancel matters when this instance was shown earlier in the two-button form.
        mTvCancel.setVisibility(View.GONE);
        mTvSure.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (null != listener) {
                    listener.onSure();
                }
                dismiss();
            }
        });
        mDialog.show();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setWindowAnimations(R.style.ScaleAlertDialog);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

    }

    public void show(final String message, final String confirmStr, final String cancelStr, final DialogItemClickListener listener) {
        mTvContent.setText(TextUtils.isEmpty(message) ? "" : message);
        mTvSure.setText(TextUtils.isEmpty(confirmStr) ? "确定" : confirmStr);
        // Empty cancel text falls back to a fixed default label, like the confirm text above.
        mTvCancel.setText(TextUtils.isEmpty(cancelStr) ? "取消" : cancelStr);
        mTvCancel.setVisibility(View.VISIBLE);
        mTvSure.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (null != listener) {
                    listener.onSure();
                }
                dismiss();
            }
        });
        // Cancel reports onCancel and then dismisses; a back-key cancel does not go through this
        // handler and calls no listener method.
        mTvCancel.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (null != listener) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        mDialog.show();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setWindowAnimations(R.style.ScaleAlertDialog);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

    }

    public void dismiss() {
        // Only a dialog that is showing gets dismissed, so a second call after a button has closed
        // it does nothing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }




    //点击按钮监听
    public interface DialogItemClickListener {
        void onSure();
        void onCancel();
    }

}
