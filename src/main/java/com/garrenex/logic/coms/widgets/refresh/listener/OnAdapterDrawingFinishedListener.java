/*
 * Callback that hands over the visible item positions once the list adapter has finished drawing.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

import java.util.List;

/********************
* @describe 列表适配器完成绘制事件监听
********************/
public interface OnAdapterDrawingFinishedListener {
    void onAdapterDrawingFinished(List<Integer> visibleItems);
}
