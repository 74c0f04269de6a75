/*
 * Describes the storage table for AuthLocalInfo. getSchemaData names the table and the database
 * that holds it, and getFields lists one column for each AuthLocalInfo field. Every call builds
 * new objects, so callers can change the results without affecting later calls. Column names use
 * the same spelling as the bean's fields, and the types are only "string" or "long".
 */
package com.garrenex.alioss.beans;

import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.dynamic.SchemaData;

import java.util.LinkedList;
import java.util.List;

public class AuthLocalInfoSchema {
    public SchemaData getSchemaData(){
        SchemaData schemaData = new SchemaData();
        schemaData.setTableName("rx_oss_auto_info");
        // The "privacy" key selects the database; BreakPointInfoSchema uses the same one.
        schemaData.setDatabaseKey("privacy"); //设置数据库
        return schemaData;
    }

    public List<FieldItem> getFields(){
        List<FieldItem> fieldItems = new LinkedList<>();
        // key is the only primary key and is unique and not autoincremented, so every record must
        // supply its own key.
        fieldItems.add(new FieldItem().setName("key").setDefineName("key").setLength(0).setPrimary(true).setAutoincrement(false).setUnique(true).setType("string"));
        fieldItems.add(new FieldItem().setName("nonceStr").setDefineName("nonceStr").setLength(0).setType("string"));
        fieldItems.add(new FieldItem().setName("folder").setDefineName("folder").setLength(0).setType("string"));
        fieldItems.add(new FieldItem().setName("expiration").setDefineName("expiration").setLength(0).setType("long"));
        fieldItems.add(new FieldItem().setName("bucketName").setDefineName("bucketName").setLength(0).setType("string"));
        fieldItems.add(new FieldItem().setName("keyId").setDefineName("keyId").setLength(0).setType("string"));
        fieldItems.add(new FieldItem().setName("secret").setDefineName("secret").setLength(0).setType("string"));
        fieldItems.add(new FieldItem().setName("endpoint").setDefineName("endpoint").setLength(0).setType("string"));
        fieldItems.add(new FieldItem().setName("token").setDefineName("token").setLength(0).setType("string"));
        fieldItems.add(new FieldItem().setName("updateTime").setDefineName("updateTime").setLength(0).setType("long"));
        return fieldItems;
    }
}
