/*
 * Callback for reading contacts: a list on success, the permission state on failure, and a hook
 * that formats each number.
 */
package com.garrenex.libsdk.events;

import com.garrenex.libsdk.beans.ContactsItem;
import com.garrenex.libsdk.enums.PermissionGrantedType;

import java.util.List;

public interface OnContactsCallListener {
    void onContactsSuccess(List<ContactsItem> contacts);

    void onContactsAuthFailure(PermissionGrantedType grantedType);

    /**
     * 过滤(格式化)联系人电话
     */
    String onBuildContactPhoneFilter(String phone);
}
