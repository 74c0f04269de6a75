/*
 * Routes app-wide event registration and posting through EventBus's default instance. Register and
 * unregister lock on that bus and check isRegistered first, so repeated calls for the same
 * subscriber become no-ops.
 */
package com.garrenex.ttschool.common.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventCenter {

    private EventCenter() {

    }

    private static class SingletonHolder {
        private static final EventBus instance = EventBus.getDefault();
    }

    static synchronized EventBus getInstance() {
        return EventCenter.SingletonHolder.instance;
    }

    public static void register(Object subscriber) {
        synchronized (getInstance()) {
            if (!getInstance().isRegistered(subscriber)) {
                getInstance().register(subscriber);
            }
        }
    }

    public static void unregister(Object subscriber) {
        synchronized (getInstance()) {
            if (getInstance().isRegistered(subscriber)) {
                getInstance().unregister(subscriber);
            }
        }
    }

    /**
     * Posts the event through the default bus to the subscribers registered for its type.
     */
    public static void fireEvent(Object event) {
        getInstance().post(event);
    }
}
