/*
 * Three modes that serve as keys of OnGrantedConsumer's permission group map.
 */
package com.garrenex.libsdk.permission;

public enum CheckDataEnums {
    /**
     * 普通模式
     **/
    normal,
    /**
     * 适配器模式
     **/
    adapter,
    /**
     * 周模式
     **/
    weeks
}
