/*
 * Base callback for permission requests whose callback methods do nothing until a subclass
 * overrides them. The object also carries caller-supplied extras, a map of permission sets grouped
 * by CheckDataEnums mode, and a set of strong-reminder permission texts that can be joined for
 * display.
 */
package com.garrenex.libsdk.permission;

import android.text.TextUtils;

import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.utils.ConvertUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 权限申请回调
 **/
public abstract class OnGrantedConsumer {
    /**
     * getPermissionGroup returns this same map, so callers fill and read it directly; it starts
     * empty.
     */
    private Map<CheckDataEnums, List<Set<String>>> permissionGroup = new HashMap<>();

    /**
     * Being a set, it keeps one copy when the same text is added twice, and HashSet order leaves
     * the item order unspecified.
     */
    private Set<String> strongReminderPermissions = new HashSet<>();
    private Object[] extras;

    public OnGrantedConsumer() {
    }

    /**
     * 可以传递其他你想传递的参数
     **/
    public OnGrantedConsumer(Object... extras) {
        // The varargs array is kept as passed; with the no-argument constructor extras stays null.
        this.extras = extras;
    }


    /**
     * 权限检测结果回调
     **/
    public void detection(final Map<String, PermissionGrantedType> permissionTypes) {
    }

    public void accept(final PermissionGrantedType granted) {

    }

    public void accept(final PermissionGrantedType granted, Object[] extras) {

    }

    public void acceptEach(final Map<String, PermissionState> permissionStates, boolean isGuide) {

    }

    public Object[] getExtras() {
        return extras;
    }

    public Map<CheckDataEnums, List<Set<String>>> getPermissionGroup() {
        return permissionGroup;
    }

    public String getSRPItems() {
        // Passes the set and the separator 、 to ConvertUtils.toJoin, in HashSet order.
        return ConvertUtils.toJoin(strongReminderPermissions, "、");
    }

    public void addSRPItems(String text) {
        // Null or empty text is ignored, so blank entries never reach the set.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        strongReminderPermissions.add(text);
    }
}
