/*
 * Two callbacks that signal a list to pause and later resume its cycling.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

/********************
* @describe 列表循环操作监听
********************/
public interface OnListCycleListener {
    void onListPause();

    void onListResume();
}
