/*
 * Holds one contact's name and number text; both start as "", but the setters accept null and the
 * getters return it unchanged.
 */
package com.garrenex.libsdk.beans;

/**
 * 联系人
 */
public class ContactsItem {
    /**
     * 姓名
     */
    private String name = "";
    /**
     * 号码(多个以连接符拼接)
     */
    private String number = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
