package com.garrenex.coms.options.events;

import com.garrenex.coms.options.wheel.WheelView;

public interface OnWheelChangedListener {
    /**
     * 滚轮选中位置改变
     *
     * @param oldValue 原位置
     * @param newValue 新位置
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
