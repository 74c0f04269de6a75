/*
 * Describes how RouteInfo is stored: getSchemaData names the table and database key, getFields
 * gives one FieldItem per RouteInfo property, each call building new objects.
 */
package com.garrenex.basic.beans;

import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.dynamic.SchemaData;

import java.util.LinkedList;
import java.util.List;

public class RouteInfoSchema
{
    public SchemaData getSchemaData()
    {
        SchemaData schemaData = new SchemaData();
        schemaData.setTableName("rx_route_info");
        schemaData.setDatabaseKey("privacy");
        return schemaData;
    }

    public List<FieldItem> getFields()
    {
        List<FieldItem> fields = new LinkedList<>();
        // routeUri is the unique, non-autoincrementing primary key, so each stored route needs a
        // distinct URI.
        fields.add(new FieldItem().setName("routeUri").setDefineName("routeUri").setLength(0).setPrimary(true).setAutoincrement(false).setUnique(true).setType("string"));
        fields.add(new FieldItem().setName("className").setDefineName("className").setLength(0).setType("string"));
        return fields;
    }
}
