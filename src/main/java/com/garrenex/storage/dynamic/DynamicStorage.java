/*
 * Singleton entry point that turns entity objects into the args maps the dynamic operations
 * expect. The schema and field list come from getSchemaData and getFields, called by reflection.
 * insertOrReplace calls them on a separate class named after the entity's class with a "Schema"
 * suffix; every other operation calls them on the passed object itself. check rejects a missing
 * table name or an empty field list, in which case writes do nothing and reads return empty
 * results. Query rows come back as maps, or are converted to a given class through MapperEntry.
 */
package com.garrenex.storage.dynamic;

import android.text.TextUtils;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.mapper.MapperEntry;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.FieldItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class DynamicStorage {

    /**
     * volatile makes a fully built instance visible to threads that skip the lock in getInstance.
     */
    private static volatile DynamicStorage storage;

    private DynamicDataStorage dynamicStorage;

    private DynamicStorage() {
        if (dynamicStorage == null) {
            dynamicStorage = new DynamicDataStorage();
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DynamicStorage getInstance() {
        if (storage == null) {
            synchronized (DynamicStorage.class) {
                if (storage == null) {
                    storage = new DynamicStorage();
                }
            }
        }
        return storage;
    }

    // region[private methods]
    private HashMap<String, Object> getArguments(Object o, SchemaData schemaData, List<FieldItem> fields, SqlWhereBuilder sqlWhereBuilder) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("schema", JsonUtils.toJson(schemaData));
        args.put("fields", JsonUtils.toJson(fields));
        // A null builder becomes "1=1", which DeleteInTx treats as no condition and refuses.
        String where = sqlWhereBuilder == null ? "1=1" : sqlWhereBuilder.build();
        args.put("where", where);
        // Only insertOrReplace passes an object, so only inserts carry "data".
        if (o != null) {
            HashMap<String, Object> item = getEntityData(o, fields);
            args.put("data", item);
        }
        return args;
    }

    /**
     * Reads each property by the field's defineName and stores it under the column name, the key
     * InsertOrReplace looks up.
     */
    private HashMap<String, Object> getEntityData(Object o, List<FieldItem> fields) {
        HashMap<String, Object> map = new HashMap<>();
        for (FieldItem field : fields) {
            Object obj = GlobalUtils.getPropertiesValue(o, field.getDefineName());
            map.put(field.getName(), obj);
        }
        return map;
    }

    private SchemaEntry getSchemaEntry(Object o) {
        if (o == null) {
            return null;
        }
        // For an entity class com.x.User this loads com.x.UserSchema, which needs a no-arg
        // constructor. Any failure returns null, which check rejects.
        String clsName = String.format("%sSchema", o.getClass().getName());
        try {
            Class<?> cls = Class.forName(clsName);
            return getSchemaDataEntry(cls, cls.newInstance());
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * A missing method or any reflective error gives null. A return value of the wrong type leaves
     * that member null, and check rejects the entry.
     */
    private SchemaEntry getSchemaDataEntry(Class<?> cls, Object o) {
        try {
            SchemaEntry entry = new SchemaEntry();
            Object obj = cls.getMethod("getSchemaData").invoke(o);
            if (obj instanceof SchemaData) {
                entry.schemaData = (SchemaData) obj;
            }

            obj = cls.getMethod("getFields").invoke(o);
            if (obj instanceof List) {
                entry.fieldItems = (List<FieldItem>) obj;
            }

            return entry;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * True only when the schema and fields exist, the table name is non-empty and at least one
     * field is present.
     */
    private boolean check(SchemaEntry obj) {
        return !(obj == null || obj.schemaData == null || obj.fieldItems == null ||
                TextUtils.isEmpty(obj.schemaData.getTableName()) ||
                ObjectJudge.isNullOrEmpty(obj.fieldItems));
    }

    // endregion

    public void insertOrReplace(Object o, SqlWhereBuilder sqlWhereBuilder) {
        SchemaEntry schemaEntry = getSchemaEntry(o);
        if (!check(schemaEntry)) {
            return;
        }
        HashMap<String, Object> args = getArguments(o, schemaEntry.schemaData, schemaEntry.fieldItems, sqlWhereBuilder);
        dynamicStorage.insertOrReplace(LauncherState.getApplicationContext(), args);
    }

    public void insertOrReplace(Object o) {
        insertOrReplace(o, null);
    }

    public void deleteInTx(Object o, SqlWhereBuilder sqlWhereBuilder) {
        if (o == null) {
            return;
        }

        // Here the object itself must provide getSchemaData and getFields, unlike insertOrReplace,
        // which uses the Schema class.
        SchemaEntry schemaEntry = getSchemaDataEntry(o.getClass(), o);
        if (!check(schemaEntry)) {
            return;
        }

        HashMap<String, Object> args = getArguments(null, schemaEntry.schemaData, schemaEntry.fieldItems, sqlWhereBuilder);
        dynamicStorage.deleteInTx(LauncherState.getApplicationContext(), args);
    }

    public void deleteInTx(Object o) {
        deleteInTx(o, null);
    }

    public void deleteInTxAll(Object o) {
        if (o == null) {
            return;
        }

        SchemaEntry schemaEntry = getSchemaDataEntry(o.getClass(), o);
        if (!check(schemaEntry)) {
            return;
        }

        // A null builder is passed, so where is "1=1", which DeleteInTxAll ignores anyway.
        HashMap<String, Object> args = getArguments(null, schemaEntry.schemaData, schemaEntry.fieldItems, null);
        dynamicStorage.deleteInTxAll(LauncherState.getApplicationContext(), args);
    }

    public HashMap<String, Object> query(Object o, SqlWhereBuilder sqlWhereBuilder) {
        if (o == null) {
            return new HashMap<>();
        }
        SchemaEntry schemaEntry = getSchemaDataEntry(o.getClass(), o);
        if (!check(schemaEntry)) {
            return new HashMap<>();
        }

        HashMap<String, Object> args = getArguments(null, schemaEntry.schemaData, schemaEntry.fieldItems, sqlWhereBuilder);
        // With no matching row this returns an empty map.
        return dynamicStorage.query(LauncherState.getApplicationContext(), args);
    }

    public HashMap<String, Object> query(Object o) {
        return query(o, (SqlWhereBuilder) null);
    }


    public <T> T query(Object o, SqlWhereBuilder sqlWhereBuilder, Class<T> cls) {
        HashMap<String, Object> map = query(o, sqlWhereBuilder);
        return MapperEntry.toEntity(map, cls);
    }

    public <T> T query(Object o, Class<T> cls) {
        return query(o, null, cls);
    }

    public List<HashMap<String, Object>> queryList(Object o, SqlWhereBuilder sqlWhereBuilder) {
        if (o == null) {
            return new ArrayList<>();
        }

        SchemaEntry schemaEntry = getSchemaDataEntry(o.getClass(), o);
        if (!check(schemaEntry)) {
            return new ArrayList<>();
        }

        HashMap<String, Object> args = getArguments(null, schemaEntry.schemaData, schemaEntry.fieldItems, sqlWhereBuilder);
        return dynamicStorage.queryList(LauncherState.getApplicationContext(), args);


    }

    public List<HashMap<String, Object>> queryList(Object o) {
        return queryList(o, (SqlWhereBuilder) null);
    }


    public <T> List<T> queryList(Object o, SqlWhereBuilder sqlWhereBuilder, Class<T> cls) {
        List<HashMap<String, Object>> list = queryList(o, sqlWhereBuilder);
        List<T> data = new LinkedList<>();
        // Converts each row on its own and keeps the row order.
        for (HashMap<String, Object> item : list) {
            data.add(MapperEntry.toEntity(item, cls));
        }
        return data;
    }

    public <T> List<T> queryList(Object o, Class<T> cls) {
        return queryList(o, null, cls);
    }


    public int count(Object o, SqlWhereBuilder sqlWhereBuilder) {
        if (o == null) {
            return 0;
        }
        SchemaEntry schemaEntry = getSchemaDataEntry(o.getClass(), o);
        if (!check(schemaEntry)) {
            return 0;
        }

        HashMap<String, Object> args = getArguments(null, schemaEntry.schemaData, schemaEntry.fieldItems, sqlWhereBuilder);
        return dynamicStorage.count(LauncherState.getApplicationContext(), args);
    }

    public int count(Object o) {
        return count(o, null);
    }

    /**
     * Holds the reflected schema and field list; either member stays null when its method returned
     * something else.
     */
    private class SchemaEntry {
        public SchemaData schemaData;
        public List<FieldItem> fieldItems;
    }
}
