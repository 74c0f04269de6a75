/*
 * Shows one toast at a time with a custom view built from a ToastBlackStyle, from any thread. init
 * must run first: it stores the Application and, if given, a style; until then show does nothing.
 * Calls off the main thread are posted to a main-looper Handler, so the shared toast field is only
 * touched on the main thread, where each new toast cancels the last one.
 */
package com.garrenex.libsdk.toasty;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.garrenex.libsdk.toasty.style.ToastBlackStyle;

/**
 * 吐司工具:init后可在任意线程show,显示在主线程
 */
public class ToastUtils {

    /**
     * Null until init; both show methods check it before doing anything.
     */
    private static Application application;
    /**
     * Default style, kept when init receives a null style.
     */
    private static ToastBlackStyle toastStyle = new ToastBlackStyle();
    /**
     * Last toast shown, cancelled when the next one is built.
     */
    private static Toast toast;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Application app, ToastBlackStyle style) {
        application = app;
        if (style != null) {
            toastStyle = style;
        }
    }

    /**
     * Shows the text with the style given to init; empty text, or no init yet, shows nothing. A
     * newer toast replaces the one showing.
     */
    public static void show(final CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast is shown at once; otherwise it is posted, and posted toasts
        // keep their call order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(text);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
        }
    }

    public static void show(int resId) {
        if (application == null) {
            return;
        }
        // getText keeps any styling in the resource; an unknown resId makes the Resources call
        // throw.
        show(application.getText(resId));
    }

    private static void showToast(CharSequence text) {
        if (toast != null) {
            toast.cancel();
        }
        // Style sizes are in dp and are scaled by density, e.g. padding 12 at density 3 gives 36
        // px left and right and 18 px top and bottom.
        float density = application.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(application);
        textView.setText(text);
        textView.setTextColor(toastStyle.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, toastStyle.getTextSize());
        int padding = (int) (toastStyle.getPadding() * density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(toastStyle.getBackgroundColor());
        background.setCornerRadius(toastStyle.getCornerRadius() * density);
        textView.setBackground(background);
        toast = new Toast(application);
        toast.setView(textView);
        // Texts longer than 20 characters get the long duration, e.g. a 21-character text.
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(toastStyle.getGravity(), 0, toastStyle.getYOffset());
        toast.show();
    }
}
