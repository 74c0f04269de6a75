/*
 * A mutable key-value pair with no equals or hashCode of its own, so two entries with equal
 * contents are still different map keys or set members.
 */
package com.garrenex.libsdk.beans;

/**
 * 可变的键值对(也用作回调中回传值的容器)
 */
public class MapEntry<K, V> {
    private K key;
    private V value;

    public MapEntry() {
    }

    public MapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
