/*
 * Stand-in for TakePhoto (com.jph.takephoto, not served): the activity a pick runs in. Own code,
 * written from its callers.
 */
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
