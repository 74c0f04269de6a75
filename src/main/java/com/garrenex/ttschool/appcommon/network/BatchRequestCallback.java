package com.garrenex.ttschool.appcommon.network;

import java.util.List;

/**
 * onStart fires before the requests begin; onCompleted receives every finished Rest.
 */
public interface BatchRequestCallback {
    void onStart();
    void onCompleted(List<Rest> rests);
}
