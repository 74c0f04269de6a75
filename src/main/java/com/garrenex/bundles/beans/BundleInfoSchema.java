/*
 * Describes the storage table for BundleInfo records. getSchemaData names the table and the
 * database key, and getFields lists one string column per BundleInfo property in insertion order.
 * Each call builds fresh objects, so a caller may change what it receives without affecting later
 * calls. Every column uses the same text for name and defineName, and all set length 0.
 */
package com.garrenex.bundles.beans;

import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.dynamic.SchemaData;

import java.util.LinkedList;
import java.util.List;

public class BundleInfoSchema {

    public SchemaData getSchemaData() {
        SchemaData schemaData = new SchemaData();
        schemaData.setTableName("rx_bundle_info");
        schemaData.setDatabaseKey("privacy");
        return schemaData;
    }

    public List<FieldItem> getFields() {
        List<FieldItem> items = new LinkedList<>();

        // bundleId is the only column flagged primary and unique, and autoincrement is explicitly
        // turned off for it.
        items.add(new FieldItem()
                .setName("bundleId")
                .setDefineName("bundleId")
                .setLength(0)
                .setPrimary(true)
                .setAutoincrement(false)
                .setUnique(true)
                .setType("string"));

        // The remaining columns set only name, defineName, length and type. Their primary, unique
        // and autoincrement flags stay at whatever FieldItem defaults to.
        items.add(new FieldItem()
                .setName("bundleName")
                .setDefineName("bundleName")
                .setLength(0)
                .setType("string"));

        items.add(new FieldItem()
                .setName("signature")
                .setDefineName("signature")
                .setLength(0)
                .setType("string"));

        items.add(new FieldItem()
                .setName("apiSignature")
                .setDefineName("apiSignature")
                .setLength(0)
                .setType("string"));

        items.add(new FieldItem()
                .setName("version")
                .setDefineName("version")
                .setLength(0)
                .setType("string"));

        items.add(new FieldItem()
                .setName("main")
                .setDefineName("main")
                .setLength(0)
                .setType("string"));

        items.add(new FieldItem()
                .setName("alias")
                .setDefineName("alias")
                .setLength(0)
                .setType("string"));

        items.add(new FieldItem()
                .setName("path")
                .setDefineName("path")
                .setLength(0)
                .setType("string"));

        items.add(new FieldItem()
                .setName("structures")
                .setDefineName("structures")
                .setLength(0)
                .setType("string"));

        return items;
    }
}
