/*
 * Callback for the float-window check; onCheckSuccess is optional and empty, while onGuidePrompt
 * must be implemented.
 */
package com.garrenex.libsdk.permission.detections;

/**
 * @description: 接口回执
 */
public abstract class OnPermissionCheckPromptConsumer {

    public void onCheckSuccess() {
    }

    /**
     * @param helper 引导授权
     */
    public abstract void onGuidePrompt(FloatWindowPermissionDetection helper);
}
