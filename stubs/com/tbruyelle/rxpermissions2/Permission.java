/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): the result of a
 * permission request, with the members the project uses. Own code, written from its callers.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    /**
     * One name, or the requested names joined by ", " for a combined result.
     */
    public final String name;
    public final boolean granted;
    /**
     * True when a denied permission may be asked again after an explanation.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
