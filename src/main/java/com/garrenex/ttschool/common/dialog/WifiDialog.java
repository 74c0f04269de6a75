/*
 * Presents a tip dialog with a message, a confirm button and a close icon, built once in the
 * constructor from its own layout. Each show call takes NormalTextDialog.DialogItemClickListener
 * as its callback. Confirm calls onSure and the close icon calls onCancel, and each then dismisses
 * the dialog.
 */
package com.garrenex.ttschool.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;

public class WifiDialog {

    public Context mContext;
    private AlertDialog mDialog;
    public TextView mTvContent;
    public TextView mTvSure;
    public TextView mTvTitle;
    public ImageView mIvClose;
    public WifiDialog(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wifi_tips, null);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvClose = view.findViewById(R.id.iv_close);
        mDialog = new AlertDialog.Builder(mContext, R.style.AlertDialog).setView(view).create();
        mDialog.setCancelable(true);
        // Outside taps never close the dialog; the back key can, until setCancelable() is called.
        mDialog.setCanceledOnTouchOutside(false);

    }

    public void setTextAlign(int position) {
        // 0 gives left, 1 gives centre, and any other value gives right.
        mTvContent.setGravity(position == 0 ? Gravity.LEFT : (position == 1 ? Gravity.CENTER : Gravity.RIGHT));
    }

    public void setCancelable() {
        mDialog.setCancelable(false);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Each call rebinds both click handlers and replaces those from any earlier show; the listener
     * may be null.
     */
    public void show(final String message, final String confirmStr, final NormalTextDialog.DialogItemClickListener listener) {
        mTvContent.setText(TextUtils.isEmpty(message) ? "" : message);
        mTvSure.setText(TextUtils.isEmpty(confirmStr) ? "确定" : confirmStr);
        mTvSure.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (null != listener) {
                    listener.onSure();
                }
                dismiss();
            }
        });
        // The close icon is the cancel path: it calls onCancel and then dismisses.
        mIvClose.setOnClickListener(new OnAntiDoubleClickListener() {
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
            // Colour 0 is fully transparent, so only what the layout draws is visible.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

    }

    public void dismiss() {
        // The isShowing check turns repeat dismiss calls into no-ops.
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
