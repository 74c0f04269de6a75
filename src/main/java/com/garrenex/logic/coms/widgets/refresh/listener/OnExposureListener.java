package com.garrenex.logic.coms.widgets.refresh.listener;

import java.util.Set;

/********************
* @describe 曝光监听
********************/
public interface OnExposureListener {
    /**
     * 设置可见的项目(用于列表曝光埋点)
     */
    void onListItemsExposure(Set<Integer> visibleItems);
}
