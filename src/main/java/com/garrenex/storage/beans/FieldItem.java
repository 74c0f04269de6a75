/*
 * Describes one field of a dynamic table: column name, entity property name, length, primary key,
 * autoincrement and unique flags, and a type name. Every setter returns this, so a field can be
 * set up in one chain, such as new FieldItem().setName("id").setType("int").setPrimary(true).
 */
package com.garrenex.storage.beans;

/**
 * 动态表的字段配置; setter返回自身以便链式调用
 */
public class FieldItem {
    /**
     * 列名
     */
    private String name;
    /**
     * 实体中的属性名
     */
    private String defineName;
    /**
     * 长度
     */
    private int length;
    /**
     * 是否主键
     */
    private boolean primary;
    /**
     * 是否自增
     */
    private boolean autoincrement;
    /**
     * 是否唯一
     */
    private boolean unique;
    /**
     * 类型(小写的类型名, 如int、string)
     */
    private String type;

    public String getName() {
        return name;
    }

    public FieldItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getDefineName() {
        return defineName;
    }

    public FieldItem setDefineName(String defineName) {
        this.defineName = defineName;
        return this;
    }

    public int getLength() {
        return length;
    }

    /**
     * Until set, length is 0, the flags are false, and the strings stay null.
     */
    public FieldItem setLength(int length) {
        this.length = length;
        return this;
    }

    public boolean isPrimary() {
        return primary;
    }

    public FieldItem setPrimary(boolean primary) {
        this.primary = primary;
        return this;
    }

    public boolean isAutoincrement() {
        return autoincrement;
    }

    public FieldItem setAutoincrement(boolean autoincrement) {
        this.autoincrement = autoincrement;
        return this;
    }

    public boolean isUnique() {
        return unique;
    }

    public FieldItem setUnique(boolean unique) {
        this.unique = unique;
        return this;
    }

    public String getType() {
        return type;
    }

    public FieldItem setType(String type) {
        this.type = type;
        return this;
    }
}
