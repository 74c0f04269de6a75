/*
 * Carries one boolean flag, fixed at construction, describing the app's state to event
 * subscribers.
 */
package com.garrenex.ttschool.common.eventbus;

/**
 * @Description:整个app前后台转换事件
 */
public class AppStateEvent {
    /**
     * 是否处于后台
     */
    public boolean isBackground;

    public AppStateEvent(boolean isBackground) {
        this.isBackground = isBackground;
    }
}
