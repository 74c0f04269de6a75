package com.garrenex.logic.coms.widgets.refresh.listener;

/********************
* @describe listView不自身滚动时,父类容器协调者状态更新监听
********************/
public interface CoordinatorLayoutListener {
    //isAllowIntercept: 是否允许父类容器组件自身的滚动拦截处理 | isOpenFromTop: 是否允许父类容器组件自身的下拦截(上拉为自身的滚动拦截)
    void onCoordinatorUpdate(boolean isAllowIntercept, boolean isOpenFromTop);
}
