/*
 * Builds an AlertDialog from an inflated layout with a top image, an optional title, message text,
 * a confirm button and a close icon, and shows it on demand. The constructor inflates and wires
 * the views once. Callers may then change the top image, title or back-key behaviour. Each show
 * call fills in the text, installs new click handlers for confirm and close, and displays the
 * dialog. Both handlers report to the optional DialogItemClickListener and then dismiss.
 */
package com.garrenex.ttschool.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;

public class ImageDialog {

    public Context mContext;
    private AlertDialog mDialog;
    public TextView mTvContent;
    public TextView mTvSure;
    public TextView mTvTitle;
    public ImageView mIvClose;
    public ImageView mIvTop;

    public ImageDialog(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with a null parent because the AlertDialog takes the view through
        // setView; the public view fields refer to this one inflated tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_purchase, null);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mIvTop = (ImageView) view.findViewById(R.id.iv_top);
        mDialog = new AlertDialog.Builder(mContext, R.style.AlertDialog).setView(view).create();
        mDialog.setCancelable(true);
        // The back key may cancel by default, but touches outside the dialog never do;
        // setCancelable() below turns the back key off as well.
        mDialog.setCanceledOnTouchOutside(false);

    }

    public void setTopImage(int resource){
        // findViewById returns null when the layout lacks this id, and in that case the call does
        // nothing.
        if(mIvTop !=null){
            mIvTop.setImageResource(resource);
        }
    }

    public void setCancelable() {
        mDialog.setCancelable(false);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void show(final String message, final String confirmStr, final DialogItemClickListener listener) {
        // A null or empty message shows as blank text, and empty confirm text falls back to a
        // fixed default label.
        mTvContent.setText(TextUtils.isEmpty(message) ? "" : message);
        mTvSure.setText(TextUtils.isEmpty(confirmStr) ? "确定" : confirmStr);
        // setOnClickListener replaces the handler from any earlier show, so only the listener
        // passed in the latest call is invoked.
        mTvSure.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (null != listener) {
                    listener.onSure();
                }
                dismiss();
            }
        });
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
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the content.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

    }

    public void dismiss() {
        // The isShowing check makes repeat calls do nothing, for example after a button has
        // already closed the dialog.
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
