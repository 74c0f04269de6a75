package com.garrenex.libsdk.permission;

/**
 * Package-private, so only this package can choose a permission backend.
 */
enum CheckType {
    /**
     * 响应式(RxJava + Rxandroid + RxPermissions)
     **/
    RxPermission,
    /**
     * AndPermission权限框架
     **/
    AndPermission,
}
