/*
 * Dialog base that opens with the soft keyboard hidden and the window resizing for it, and that
 * closes on an outside touch. show proceeds only while the stored context is usable. dismiss also
 * clears the key, cancel, show and dismiss listeners after closing.
 */
package com.garrenex.ttschool.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setCanceledOnTouchOutside(true);
    }

    protected void initViews() {

    }


    @Override
    public void dismiss() {
        // Each step has its own try, so a failure in dismissing or in clearing one listener does
        // not skip the rest. Exceptions are dropped silently.
        try {
            super.dismiss();
        } catch (Exception e) {
        }

        try {
            setOnKeyListener(null);
        } catch (Exception e) {

        }

        try {
            setOnCancelListener(null);
        } catch (Exception e) {

        }

        try {
            setOnShowListener(null);
        } catch (Exception e) {

        }

        try {
            setOnDismissListener(null);
        } catch (Exception e) {

        }
    }

    /**
     * A non-activity context passes whenever it is non-null. An activity fails while it is
     * finishing or, from API 17 on, once it is destroyed.
     */
    protected boolean isValidContext(Context c) {
        if (c == null) {
            return false;
        }
        if (c instanceof Activity) {
            Activity a = (Activity) c;

            if (a.isFinishing()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (a.isDestroyed()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void show() {
        // With an invalid context this call is a silent no-op.
        if (isValidContext(mContext)) {
            super.show();
        }
    }
}
