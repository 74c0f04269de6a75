/*
 * Subinterface that fixes Action1's type argument to Float and adds no methods.
 */
package com.garrenex.nets.events;

import com.garrenex.libsdk.events.Action1;

public interface OnDownloadProgressAction extends Action1<Float> {
}
