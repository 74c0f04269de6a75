package com.garrenex.libsdk.events;

/**
 * CdLibConfig entry that runs once, as soon as it is registered.
 */
public interface OnEntrySyncCall {
    void onCall();
}
