/*
 * Keeps one shared KProgressHUD behind a lazily created singleton, with static helpers that show a
 * spinner, a text status, or a success or error icon with a label. Every show helper first
 * dismisses any current HUD and cancels pending timers. It then builds the HUD on the given
 * Activity, but only if that Activity is not null or finishing. The status, success and error
 * variants schedule their own dismissal after 1400 ms; the spinner stays until dismissHUD is
 * called.
 */
package com.garrenex.ttschool.common.hud;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * @Desc: hud加载框
 */
public class HUD {

    /**
     * new Handler() binds to the looper of the thread that creates the singleton, so timed
     * dismissals run on that thread.
     */
    private Handler mDismissHandler = new Handler();
    private KProgressHUD mProgressHUD;

    protected HUD() {}

    private static class SingletonHolder {
        private static final HUD instance = new HUD();
    }

    public static synchronized HUD getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Re-creates the handler if it is null, then posts dismissHUD to run after delayTime
     * milliseconds; dismissHUDImpl removes any such pending post.
     */
    void scheduleDismissProgressHUD(int delayTime) {
        if (null == this.mDismissHandler) {
            this.mDismissHandler = new Handler();
        }
        this.mDismissHandler.postDelayed(new Runnable() {
            public void run() {
                dismissHUD();
            }
        }, (long) delayTime);
    }

    /**
     * The HUD is created with the first caller's context and cached until dismissHUDImpl drops it,
     * so later calls with another context get the same HUD.
     */
    KProgressHUD progressHUD(Context context) {
        if (this.mProgressHUD == null) {
            this.mProgressHUD = KProgressHUD.create(context);
        }

        return this.mProgressHUD;
    }

    void dismissHUDImpl() {
        if (null != this.mDismissHandler) {
            // Removing all callbacks stops an older timed dismiss from closing a HUD shown
            // afterwards.
            this.mDismissHandler.removeCallbacksAndMessages((Object)null);
        }

        if (null != this.mProgressHUD) {
            this.mProgressHUD.dismiss();
            // Set to null so the next show creates a fresh HUD for its own Activity.
            this.mProgressHUD = null;
        }
    }

    public static void dismissHUD() {
        HUD.getInstance().dismissHUDImpl();
    }

    /**
     * 普通进度框
     * @param context
     */
    public static void showHUD(Activity context) {
        HUD.showHUD(context, null);
    }

    public static void showHUD(Activity context, String message) {
        dismissHUD();
        // Nothing is shown for a null or finishing Activity.
        if (context != null && !context.isFinishing()) {
            // Each progressHUD call returns the same cached instance, so the style, label and show
            // calls all apply to one HUD.
            HUD.getInstance().progressHUD(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5F);
            if (null != message && message.length() > 0) {
                HUD.getInstance().progressHUD(context).setLabel(message);
            }
            HUD.getInstance().progressHUD(context).show();
        }
    }

    public static void showStatusInfo(Activity context, String info) {
        dismissHUD();
        if (context != null && !context.isFinishing()) {
            HUD.getInstance().progressHUD(context).setCustomView(null)
                    .setDetailsLabel(null).setLabel(info)
                    .show();
            // After 1400 ms the timer calls dismissHUD, unless another show or dismiss clears it
            // first.
            HUD.getInstance().scheduleDismissProgressHUD(1400);
        }
    }

    /**
     * 显示成功框
     * @param context
     * @param successInfo
     */
    public static void showSuccessInfo(Activity context, String successInfo) {
        dismissHUD();
        if (context != null && !context.isFinishing()) {
            ImageView statusIcon = new ImageView(context);
            statusIcon.setBackgroundResource(R.mipmap.common_hud_icon_success);
            HUD.getInstance().progressHUD(context).setCustomView(statusIcon)
                    .setLabel(successInfo).setDetailsLabel((String)null)
                    .show();
            HUD.getInstance().scheduleDismissProgressHUD(1400);
        }
    }

    /**
     * 显示错误框
     * @param context
     * @param errorInfo
     */
    public static void showErrorInfo(Activity context, String errorInfo) {
        dismissHUD();
        if (context != null && !context.isFinishing()) {
            ImageView statusIcon = new ImageView(context);
            statusIcon.setBackgroundResource(R.mipmap.common_hud_icon_failure);
            HUD.getInstance().progressHUD(context).setCustomView(statusIcon)
                    .setLabel(errorInfo).setDetailsLabel((String)null)
                    .show();
            HUD.getInstance().scheduleDismissProgressHUD(1400);
        }
    }

    public static void showErrorWithCheckNetwork(Activity context, String errorInfo) {
        // When there is no connection, a fixed prefix is added in front of the message before the
        // error is shown.
        if (!NetworkUtils.getInstance().isConnected()) {
            HUD.showErrorInfo(context, "请检查网络连接," + errorInfo);
        } else {
            HUD.showErrorInfo(context, errorInfo);
        }
    }
}
