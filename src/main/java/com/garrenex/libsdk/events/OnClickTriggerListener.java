package com.garrenex.libsdk.events;

public interface OnClickTriggerListener {
    /**
     * @param triggerEnabled true when the view was clicked the required number of times in a row
     */
    void onClickTrigger(boolean triggerEnabled);
}
