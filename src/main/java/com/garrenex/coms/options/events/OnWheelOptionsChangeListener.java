/*
 * A single callback that receives the confirmed items of all wheels, ordered by wheel index.
 */
package com.garrenex.coms.options.events;

import com.garrenex.storage.beans.OptionsItem;

import java.util.LinkedList;

public interface OnWheelOptionsChangeListener {
    /**
     * 确认选择的各滚轮选项(按滚轮顺序)
     */
    void onOptionChange(LinkedList<OptionsItem> selectedList);
}
