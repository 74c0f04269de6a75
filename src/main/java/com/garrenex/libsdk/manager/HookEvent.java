package com.garrenex.libsdk.manager;

import android.view.View;

/**
 * 视图事件检测
 */
public class HookEvent {

    /**
     * Whether the view already has a click listener.
     */
    public static boolean isRegisterListener(View view) {
        return view != null && view.hasOnClickListeners();
    }
}
