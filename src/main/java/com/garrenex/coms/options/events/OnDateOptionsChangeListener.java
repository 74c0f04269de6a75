/*
 * A single callback that receives the confirmed date as a DateSelectedItem.
 */
package com.garrenex.coms.options.events;

import com.garrenex.coms.options.beans.DateSelectedItem;

public interface OnDateOptionsChangeListener {
    /**
     * 确认选择的日期
     */
    void onDateOptionChange(DateSelectedItem selectedItem);
}
