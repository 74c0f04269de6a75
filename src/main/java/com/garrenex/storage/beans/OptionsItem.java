/*
 * Plain holder for one option row, an id and a display name. Its no-argument constructor and
 * setters let a DAO fill it field by field.
 */
package com.garrenex.storage.beans;

/**
 * 选项数据(表cl_tb_options, id为主键)
 */
public class OptionsItem {
    /**
     * 选项id
     */
    private String id;
    /**
     * 选项名称
     */
    private String name;

    public OptionsItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public OptionsItem() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
