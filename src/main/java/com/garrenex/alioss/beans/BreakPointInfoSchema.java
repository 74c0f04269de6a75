/*
 * Table description for BreakPointInfo in the same "privacy" database as the authorization table,
 * with filePath and recordDir as plain string columns.
 */
package com.garrenex.alioss.beans;

import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.dynamic.SchemaData;

import java.util.LinkedList;
import java.util.List;

public class BreakPointInfoSchema {
    public SchemaData getSchemaData(){
        SchemaData schemaData = new SchemaData();
        schemaData.setTableName("rx_oss_point_info");
        schemaData.setDatabaseKey("privacy"); //设置数据库
        return schemaData;
    }

    public List<FieldItem> getFields(){
        List<FieldItem> fieldItems = new LinkedList<>();
        // objectKey is primary and unique, so one object key maps to at most one stored entry.
        fieldItems.add(new FieldItem().setName("objectKey").setDefineName("objectKey").setLength(0).setPrimary(true).setAutoincrement(false).setUnique(true).setType("string"));
        fieldItems.add(new FieldItem().setName("filePath").setDefineName("filePath").setLength(0).setType("string"));
        fieldItems.add(new FieldItem().setName("recordDir").setDefineName("recordDir").setLength(0).setType("string"));
        return fieldItems;
    }
}
