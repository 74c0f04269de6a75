/*
 * A string-keyed pair marked Serializable; writing it also needs the value's runtime type to be
 * serializable, or writing fails.
 */
package com.garrenex.libsdk.beans;

import java.io.Serializable;

/**
 * 以字符串为键的参数项
 */
public class MapEntryItem<T> implements Serializable {
    private String key;
    private T value;

    /**
     * The no-argument constructor leaves both key and value null.
     */
    public MapEntryItem() {
    }

    public MapEntryItem(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
