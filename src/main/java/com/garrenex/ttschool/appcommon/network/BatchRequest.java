/*
 * Starts a list of Rest requests together and reports once, after every one has completed, whether
 * it succeeded or failed.
 */
package com.garrenex.ttschool.appcommon.network;

import java.util.List;

public class BatchRequest {
    private List<Rest> rests;
    private BatchRequestCallback callback;
    private int count = 0;

    BatchRequest(List<Rest> rests, BatchRequestCallback callback) {
        this.rests = rests;
        this.callback = callback;
    }

    void start() {
        if (callback != null) {
            callback.onStart();
        }
        for (Rest rest : rests) {
            rest.start(new RestCompleteListener() {
                @Override
                public void onCompleted(Rest rest) {
                    // Each Rest calls its listener at most once, so the count reaches rests.size()
                    // only once. An empty list never calls onCompleted, and Rest.cancel does not
                    // notify the listener.
                    count++;
                    if (count == rests.size() && callback != null) {
                        callback.onCompleted(rests);
                    }
                }
            });
        }
    }

    public void cancel() {
        for (Rest rest : rests) {
            rest.cancel();
        }
    }

    /**
     * Builds the batch and starts it at once; keep the returned object in order to cancel it.
     */
    public static BatchRequest startWithCallback(List<Rest> rests, BatchRequestCallback callback) {
        BatchRequest request = new BatchRequest(rests, callback);
        request.start();
        return request;
    }
}
