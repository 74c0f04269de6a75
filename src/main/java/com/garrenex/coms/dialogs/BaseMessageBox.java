/*
 * Builds a modal message box from a set of stored settings: title, close button, text or custom
 * content view, a button set and a target tag. The setters only record values. Each show call
 * dismisses any earlier dialog, inflates a new view, applies every setting, and then opens a new
 * Dialog with a transparent background. Built-in buttons send the Confirm or Cancel enum to one
 * onItemClickListener overload, and custom buttons send their actionId as a string to the other.
 * Subclasses override either overload, and a true return closes the dialog.
 */
package com.garrenex.coms.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.coms.R;
import com.garrenex.coms.beans.ActionItem;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.coms.enums.MsgBoxClickButtonEnum;
import com.garrenex.libsdk.manager.ObjectManager;

/**
 * 消息框: 标题、内容(文本或自定义视图)与按钮; 按钮点击回调onItemClickListener, 返回true时关闭
 */
public class BaseMessageBox {

    /**
     * Holds the dialog from the latest show; dismiss acts only on this one.
     */
    private Dialog dialog;
    private boolean isShowClose = true;
    private boolean isShowTitle = true;
    private CharSequence title;
    private int titleGravity = Gravity.CENTER;
    private CharSequence content;
    private int contentGravity = Gravity.CENTER;
    private View contentView;
    private boolean cancelable = true;
    /**
     * The target and targetData are passed back unchanged to every click callback.
     */
    private String target;
    private Object targetData;
    /**
     * Used only when show is called with DialogButtonsEnum.Custom; null entries are skipped.
     */
    private ActionItem[] buttons;

    public void setShowClose(boolean showClose) {
        this.isShowClose = showClose;
    }

    public void setShowTitle(boolean showTitle) {
        this.isShowTitle = showTitle;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    /**
     * 设置文本内容, 替换之前设置的自定义内容视图
     */
    public void setContent(CharSequence content) {
        this.content = content;
        this.contentView = null;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    /**
     * Unlike setContent, this keeps the stored text, but bindContent uses the text only while
     * contentView is null.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * 点击回调中带回的目标标识与数据
     */
    public void setTarget(String target, Object targetData) {
        this.target = target;
        this.targetData = targetData;
    }

    public void setButtons(ActionItem[] buttons) {
        this.buttons = buttons;
    }

    public void show(Context context, DialogButtonsEnum buttonsEnum) {
        show(context, buttonsEnum, 0);
    }

    /**
     * @param width 对话框宽度, 小于等于0时为屏幕宽度的80%
     */
    public void show(Context context, DialogButtonsEnum buttonsEnum, int width) {
        if (context == null) {
            return;
        }
        // Closes any dialog opened by an earlier show on this instance before its reference is
        // replaced.
        dismiss();
        View view = View.inflate(context, R.layout.cl_msg_box_view, null);
        TextView titleTv = view.findViewById(R.id.cl_msg_box_title_tv);
        titleTv.setText(title);
        titleTv.setGravity(titleGravity);
        // The title row stays visible when either the title or the close button is shown.
        view.findViewById(R.id.cl_msg_box_title_rl).setVisibility(isShowTitle || isShowClose ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the title's space in the row, so the close button keeps its place when
        // only it is shown.
        titleTv.setVisibility(isShowTitle ? View.VISIBLE : View.INVISIBLE);
        View closeView = view.findViewById(R.id.cl_msg_box_close_tv);
        closeView.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(v -> dismiss());
        bindContent(view);
        bindButtons(context, (LinearLayout) view.findViewById(R.id.cl_msg_box_buttons_ll), buttonsEnum);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a 1080 px screen gives 1080 * 4 / 5 = 864 px; multiplying before
            // dividing keeps the integer result exact.
            int dialogWidth = width > 0 ? width : ObjectManager.getScreenWidth(context) * 4 / 5;
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void bindContent(View view) {
        FrameLayout contentFl = view.findViewById(R.id.cl_msg_box_content_fl);
        TextView contentTv = view.findViewById(R.id.cl_msg_box_content_tv);
        // Without a custom view, the text and its gravity go to the layout's own TextView.
        if (contentView == null) {
            contentTv.setText(content);
            contentTv.setGravity(contentGravity);
            return;
        }
        // 同一个内容视图再次显示时先从上一个对话框中移除
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Empties the container before adding the custom view, which then replaces anything the
        // layout put there.
        contentFl.removeAllViews();
        contentFl.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void bindButtons(Context context, LinearLayout buttonsLl, DialogButtonsEnum buttonsEnum) {
        // Custom buttons take each optional style from the ActionItem, and a zero or non-positive
        // value leaves the button's layout default in place.
        if (buttonsEnum == DialogButtonsEnum.Custom) {
            if (buttons != null) {
                for (ActionItem item : buttons) {
                    if (item == null) {
                        continue;
                    }
                    TextView button = addButton(context, buttonsLl, item.getActionName());
                    if (item.getTextColor() != 0) {
                        button.setTextColor(item.getTextColor());
                    }
                    if (item.getTextSize() > 0) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
                    }
                    if (item.getBgResId() != 0) {
                        button.setBackgroundResource(item.getBgResId());
                    }
                    if (item.getIconResId() != 0) {
                        button.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
                    }
                    button.setEnabled(item.isEnable());
                    button.setOnClickListener(v -> {
                        // The int actionId is passed as a String, which selects the String
                        // overload of onItemClickListener.
                        if (onItemClickListener(v, String.valueOf(item.getActionId()), target, targetData)) {
                            dismiss();
                        }
                    });
                }
            }
        } else {
            // Cancel is added before Confirm, so it sits on the left in the horizontal row.
            if (buttonsEnum == DialogButtonsEnum.ConfirmCancel) {
                addButton(context, buttonsLl, context.getString(R.string.cl_msg_box_cancel))
                        .setOnClickListener(v -> onButtonClick(v, MsgBoxClickButtonEnum.Cancel));
            }
            TextView confirm = addButton(context, buttonsLl, context.getString(R.string.cl_msg_box_confirm));
            confirm.setTextColor(context.getResources().getColor(R.color.cl_msg_box_confirm_text));
            confirm.setOnClickListener(v -> onButtonClick(v, MsgBoxClickButtonEnum.Confirm));
        }
        // Hides the button row when nothing was added, for example Custom with a null or all-null
        // buttons array.
        buttonsLl.setVisibility(buttonsLl.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void onButtonClick(View view, MsgBoxClickButtonEnum button) {
        if (onItemClickListener(view, button, target, targetData)) {
            dismiss();
        }
    }

    private TextView addButton(Context context, LinearLayout buttonsLl, CharSequence text) {
        TextView button = (TextView) View.inflate(context, R.layout.cl_msg_box_button, null);
        button.setText(text);
        // Width 0 with weight 1 gives every button an equal share of the row.
        buttonsLl.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    public void dismiss() {
        // Does nothing before the first show or after the dialog has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 自定义按钮(DialogButtonsEnum.Custom)点击
     *
     * @param action     按钮的actionId
     * @param target     setTarget的目标标识
     * @param targetData setTarget的目标数据
     * @return true关闭对话框
     */
    public boolean onItemClickListener(View view, String action, String target, Object targetData) {
        // Returns true by default, so a custom button closes the dialog unless a subclass
        // overrides this.
        return true;
    }

    /**
     * 确定/取消按钮点击
     *
     * @return true关闭对话框
     */
    public boolean onItemClickListener(View view, MsgBoxClickButtonEnum button, String target, Object targetData) {
        // Returns true by default, so Confirm and Cancel close the dialog unless a subclass
        // overrides this.
        return true;
    }
}
