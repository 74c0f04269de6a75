package com.garrenex.libsdk.enums;

/**
 * 权限授予状态
 */
public enum PermissionGrantedType {
    /**
     * 未检测/未知
     */
    none,
    /**
     * 已授予
     */
    granted,
    /**
     * 之前未授予
     */
    previousNotGranted,
    /**
     * 拒绝且不再询问
     */
    askNeverAgain,
    /**
     * 拒绝,可再次说明后申请
     */
    shouldShowRequestPermissionRationale,
    /**
     * 需要强提醒(引导到设置页)
     */
    needStrongReminder
}
