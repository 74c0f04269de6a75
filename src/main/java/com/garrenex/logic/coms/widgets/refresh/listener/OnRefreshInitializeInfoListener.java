/*
 * Callback that delivers a RefreshInitializeInfo holding the refresh layout's initialization
 * parameters.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

import com.garrenex.logic.coms.widgets.refresh.RefreshInitializeInfo;

/********************
* @describe 刷新布局初始化回调参数监听
********************/
public interface OnRefreshInitializeInfoListener {
    void onRefreshInitializeInfo(RefreshInitializeInfo info);
}
