/*
 * Provides a lazily created singleton whose builder method starts a fluent DialogManagerBuilder
 * for one layout. The builder stores gravity, cancelable, overlay, content height and an extra
 * value, then show inflates the layout and wraps it in a DialogPlus. The show method passes the
 * inflated view, the DialogPlus and the extra to a callback before it displays the dialog.
 */
package com.garrenex.coms.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.garrenex.coms.R;
import com.garrenex.coms.dialogs.plugs.DialogPlus;
import com.garrenex.coms.enums.DialogType;
import com.garrenex.libsdk.events.Action3;

/**
 * 对话框管理: builder(context, layoutId)配置后show出布局
 */
public class DialogManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DialogManager dialogManager;

    /**
     * The lock is taken only while the instance is null, and the second check stops two racing
     * threads from each creating one.
     */
    public static DialogManager getInstance() {
        if (dialogManager == null) {
            synchronized (DialogManager.class) {
                if (dialogManager == null) {
                    dialogManager = new DialogManager();
                }
            }
        }
        return dialogManager;
    }

    /**
     * Returns a new builder on each call, so settings never leak between dialogs.
     */
    public <Extra> DialogManagerBuilder<Extra> builder(Context context, int layoutId) {
        return new DialogManagerBuilder<>(context, layoutId);
    }

    public static class DialogManagerBuilder<Extra> {
        private Context context;
        private int layoutId;
        /**
         * By default the content sits at the bottom, can be cancelled and uses the
         * cl_dialog_overlay colour.
         */
        private int gravity = Gravity.BOTTOM;
        private boolean cancelable = true;
        private int overlayBackgroundResource = R.color.cl_dialog_overlay;
        /**
         * 0 by default, which DialogPlus treats as wrap-content height.
         */
        private int contentHeight;
        private Extra extra;

        private DialogManagerBuilder(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        public DialogManagerBuilder<Extra> setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogManagerBuilder<Extra> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogManagerBuilder<Extra> setOverlayBackgroundResource(int overlayBackgroundResource) {
            this.overlayBackgroundResource = overlayBackgroundResource;
            return this;
        }

        public DialogManagerBuilder<Extra> setContentHeight(int contentHeight) {
            this.contentHeight = contentHeight;
            return this;
        }

        public DialogManagerBuilder<Extra> setExtra(Extra extra) {
            this.extra = extra;
            return this;
        }

        /**
         * 显示对话框; 布局视图在显示前交给call绑定
         */
        public void show(DialogType dialogType, Action3<View, DialogPlus, Extra> call) {
            // Returns without showing anything when there is no context or the layout id is 0.
            if (context == null || layoutId == 0) {
                return;
            }
            View contentView = View.inflate(context, layoutId, null);
            DialogPlus dialogPlus = new DialogPlus(context, contentView, gravity, cancelable, overlayBackgroundResource, contentHeight);
            if (call != null) {
                // The callback runs before show, so it can find child views, attach listeners, or
                // keep the DialogPlus to dismiss it later.
                call.call(contentView, dialogPlus, extra);
            }
            dialogPlus.show();
        }
    }
}
