/*
 * Carries a permission request: whether to only check or to request permissions, which
 * permissions, a target, a prompt text and a callbackId. All String getters return an empty string
 * in place of null, while the fields keep null until set.
 */
package com.garrenex.ttschool.appcommon.beans;

/**
 * 权限检测实体
 */
public class PermissionDetectionApplyEntry {
    private String callbackId;
    private boolean isDetection;//是否是检测权限 true 是 false 不是 不是的意思就是：申请权限
    /**
     * A single String, not a list, so however several permissions are packed into it is decided by
     * the code that fills it.
     */
    private String permissions;
    private String target;
    private String promptText;//应用设置页时 提示弹框 文字

    public String getCallbackId() {
        return callbackId == null ? "" : callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public boolean isDetection() {
        return isDetection;
    }

    public void setDetection(boolean detection) {
        isDetection = detection;
    }

    public String getPermissions() {
        return permissions == null ? "" : permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public String getPromptText() {
        return promptText == null ? "" : promptText;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public String getTarget() {
        return target == null ? "" : target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
