/*
 * Describes how UpgradeInfo is stored: getSchemaData returns a new SchemaData naming the
 * rx_upgrade_info table under the same database key RouteInfoSchema uses, and getFields returns a
 * fresh list with one FieldItem for each UpgradeInfo property, in declaration order.
 */
package com.garrenex.basic.beans;

import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.dynamic.SchemaData;

import java.util.LinkedList;
import java.util.List;

public class UpgradeInfoSchema
{

    public SchemaData getSchemaData(){
        SchemaData schemaData = new SchemaData();
        schemaData.setTableName("rx_upgrade_info");
        schemaData.setDatabaseKey("privacy");
        return schemaData;
    }

    public List<FieldItem> getFields(){
        List<FieldItem> fields = new LinkedList<>();
        // id is the unique primary key and is not autoincremented, so the id carried by each
        // UpgradeInfo is the value stored as its key.
        fields.add(new FieldItem().setName("id").setDefineName("id").setLength(0).setPrimary(true).setAutoincrement(false).setUnique(true).setType("int"));
        fields.add(new FieldItem().setName("build").setDefineName("build").setLength(0).setType("int"));
        fields.add(new FieldItem().setName("latestVersion").setDefineName("latestVersion").setLength(0).setType("string"));
        fields.add(new FieldItem().setName("forceUpdate").setDefineName("forceUpdate").setLength(0).setType("int"));
        fields.add(new FieldItem().setName("features").setDefineName("features").setLength(0).setType("string"));
        fields.add(new FieldItem().setName("downloadUrl").setDefineName("downloadUrl").setLength(0).setType("string"));
        return fields;

    }
}
