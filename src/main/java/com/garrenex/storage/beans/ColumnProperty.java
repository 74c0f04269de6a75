/*
 * Pairs a dynamic table column's name with its declared type string; both stay null until set.
 */
package com.garrenex.storage.beans;

/**
 * 动态表的列信息: 列名及声明的类型(如int、string)
 */
public class ColumnProperty {
    private String columnName;
    private String columnType;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }
}
