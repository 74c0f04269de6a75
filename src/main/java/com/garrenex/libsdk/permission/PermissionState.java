/*
 * Holds a permission's current and previous granted types. Both getters replace a null with
 * PermissionGrantedType.none and store it, so readers never see null.
 */
package com.garrenex.libsdk.permission;

import com.garrenex.libsdk.enums.PermissionGrantedType;

public class PermissionState {

    /**
     * 权限当前授予状态
     **/
    private PermissionGrantedType grantedType;
    /**
     * 上次权限配置的状态
     **/
    private PermissionGrantedType previousGrantedType;

    public PermissionGrantedType getGrantedType() {
        // An unset or null-assigned state reads as none, and that default is written back into the
        // field.
        if (grantedType == null) {
            grantedType = PermissionGrantedType.none;
        }
        return grantedType;
    }

    public void setGrantedType(PermissionGrantedType grantedType) {
        this.grantedType = grantedType;
    }

    public PermissionGrantedType getPreviousGrantedType() {
        if (previousGrantedType == null) {
            previousGrantedType = PermissionGrantedType.none;
        }
        return previousGrantedType;
    }

    public void setPreviousGrantedType(PermissionGrantedType previousGrantedType) {
        this.previousGrantedType = previousGrantedType;
    }
}
