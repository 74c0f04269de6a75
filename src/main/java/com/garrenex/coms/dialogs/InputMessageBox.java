/*
 * Adds a single text field to the message box as its custom content view. The override of the
 * Confirm/Cancel callback reads the field's text and passes it, the clicked button and the target
 * data to the abstract onMessageCall. The return value of onMessageCall decides whether the dialog
 * closes.
 */
package com.garrenex.coms.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.garrenex.coms.R;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.coms.enums.MsgBoxClickButtonEnum;

/**
 * 输入框消息框: 按钮点击时把输入的文本交给onMessageCall
 */
public abstract class InputMessageBox extends BaseMessageBox {

    /**
     * Replaced on each show, so clicks always read the field that is currently shown.
     */
    private EditText inputEt;

    /**
     * @param value  输入的文本
     * @param button 点击的按钮
     * @param tag    setTarget的目标数据
     * @return true关闭对话框
     */
    public abstract boolean onMessageCall(String value, MsgBoxClickButtonEnum button, Object tag);

    public void show(Context context, String title, String hint, DialogButtonsEnum buttonsEnum) {
        if (context == null) {
            return;
        }
        // Inflates a layout whose root view must be an EditText, because of the cast.
        inputEt = (EditText) View.inflate(context, R.layout.cl_input_msg_box_view, null);
        inputEt.setHint(hint);
        setShowTitle(true);
        setTitle(title);
        setContentView(inputEt);
        show(context, buttonsEnum);
    }

    @Override
    public boolean onItemClickListener(View view, MsgBoxClickButtonEnum button, String target, Object targetData) {
        // Reads an empty string if show has not yet created the field.
        String value = inputEt == null ? "" : inputEt.getText().toString();
        // Only Confirm and Cancel clicks reach here; custom-button clicks go to the String
        // overload, which is not overridden.
        return onMessageCall(value, button, targetData);
    }
}
