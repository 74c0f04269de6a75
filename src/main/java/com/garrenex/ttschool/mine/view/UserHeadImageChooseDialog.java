/*
 * Bottom-styled dialog offering camera, photo library or cancel. onCreate stretches the window to
 * the display's full width and height and attaches one shared click listener to the three options.
 * That listener reports 0 for camera and 1 for photo to the OnChooseListener, reports nothing for
 * cancel, and dismisses the dialog in every case. setOnChooseListener returns the dialog so the
 * call can be chained.
 */
package com.garrenex.ttschool.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrenex.ttschool.common.base.BaseDialog;
import com.garrenex.ttschool.mine.R;

public class UserHeadImageChooseDialog extends BaseDialog {

    private TextView tvCancel;
    private TextView tvCamera;
    private TextView tvPhoto;

    public UserHeadImageChooseDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public UserHeadImageChooseDialog(Context context, int layoutRes) {
        super(context, R.style.bottom_dialog);
    }

    private OnChooseListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_head_image_choose);
        // The 1.0 factors keep the window exactly the display's size, e.g. a 1080×2340 display
        // gives a 1080×2340 window.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (d.getHeight() * 1.0);
        params.width = (int) (d.getWidth() * 1.0);
        getWindow().setAttributes(params);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCamera = (TextView) findViewById(R.id.tv_camera);
        tvPhoto = (TextView) findViewById(R.id.tv_photo);

        tvCancel.setOnClickListener(listener);
        tvCamera.setOnClickListener(listener);
        tvPhoto.setOnClickListener(listener);
    }

    /**
     * This field is initialised at construction, before onCreate, so it is already set when
     * onCreate attaches it to the views.
     */
    private View.OnClickListener listener = v -> {
        int i = v.getId();
        if (i == R.id.tv_camera) {
            // With no listener set, a camera or photo tap still dismisses but reports nothing.
            if (null != mListener) {
                mListener.onChoose(0);
            }
        } else if (i == R.id.tv_photo) {
            if (null != mListener) {
                mListener.onChoose(1);
            }
        }
        dismiss();
    };

    /**
     * Returns this so a caller can write, for example, setOnChooseListener(l).show().
     */
    public Dialog setOnChooseListener(OnChooseListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnChooseListener {
        void onChoose(int index);
    }
}
