/*
 * Hook called with one permission string to show the runtime permission request dialog.
 */
package com.garrenex.libsdk.permission;

public interface OnPermissionApply {
    /**
     * 运行时权限申请对话框UI显示
     **/
    void onApply(final String permission);
}
