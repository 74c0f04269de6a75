package com.garrenex.libsdk.events;

/**
 * CdLibConfig entry; its result is read lazily by getConfigValue.
 */
public interface OnEntryCall {
    Object onEntryResult();
}
