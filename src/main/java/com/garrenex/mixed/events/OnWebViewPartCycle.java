package com.garrenex.mixed.events;

/**
 * on Web View part of Cycle
 */
public interface OnWebViewPartCycle {
    /**
     * Only the destroy step of the lifecycle is exposed here.
     */
    void onDestroy();
}
