/*
 * Holds a parsed dynamic query configuration: the selected fields, the where text, the table
 * schema and whether parsing succeeded, which is false until set. Getters never return null; they
 * hand back an empty list, an empty string or a new SchemaData, none stored back, so changes made
 * to those substitutes are lost.
 */
package com.garrenex.storage.dynamic;

import com.garrenex.storage.beans.FieldItem;

import java.util.ArrayList;
import java.util.List;

class ResultEntry {
    /**
     * 字段的配置信息
     */
    private List<FieldItem> fields;
    /**
     * where语句
     */
    private String where;
    /**
     * 表结构配置信息
     */
    private SchemaData schemaData;
    /**
     * 是否配置成功
     */
    private boolean success;

    public List<FieldItem> getFields() {
        return fields == null ? new ArrayList<>() : fields;
    }

    public void setFields(List<FieldItem> fields) {
        this.fields = fields;
    }

    public String getWhere() {
        return where == null ? "" : where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public SchemaData getSchemaData() {
        return schemaData == null ? new SchemaData() : schemaData;
    }

    public void setSchemaData(SchemaData schemaData) {
        this.schemaData = schemaData;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
