/*
 * Per-wheel callbacks from a wheel picker: a selection change, a wheel being added, and the dialog
 * closing without confirmation.
 */
package com.garrenex.coms.options.events;

import com.garrenex.storage.beans.OptionsItem;

public interface OnCustomWheelPickerListener {
    /**
     * 滚轮选中项改变
     */
    void onItemChange(int wheelIndex, OptionsItem item);

    /**
     * 滚轮已添加到面板
     */
    void onInitialized(int wheelIndex);

    /**
     * 取消关闭
     */
    void onDialogClosed();
}
