/*
 * Shared helpers for the dynamic-table operations, which receive an args map with "schema"
 * (SchemaData as JSON), "fields" (a FieldItem array as JSON), "where" and "data". getResult parses
 * the schema and fields and marks the entry successful only when both are usable. Subclasses then
 * build a CREATE TABLE statement and column descriptions from the fields. Each field's type string
 * drives its SQL column type, its literal form in generated SQL and how it is read back from a
 * cursor: num/int/integer/bool/date map to integer, float/double to REAL, anything else to TEXT.
 */
package com.garrenex.storage.dynamic;

import android.database.Cursor;
import android.text.TextUtils;

import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.ColumnProperty;
import com.garrenex.storage.beans.FieldItem;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

class BasicStorage {

    /**
     * Success stays false when the table name is empty or no fields parse; the where value itself
     * is not validated here.
     */
    protected ResultEntry getResult(HashMap<String, Object> args) {
        ResultEntry entry = new ResultEntry();
        SchemaData schemaData = getSchema(args);
        if (TextUtils.isEmpty(schemaData.getTableName())) {
            return entry;
        }
        entry.setSchemaData(schemaData);
        entry.setFields(getFields(args));

        if (ObjectJudge.isNullOrEmpty(entry.getFields())) {
            return entry;
        }

        // String.valueOf turns a missing or null "where" into the text "null", not an empty
        // string.
        entry.setWhere(String.valueOf(args.get("where")));

        entry.setSuccess(true);
        return entry;
    }

    /**
     * Example: fields id (int, primary, autoincrement) and name (text) on table t give "CREATE
     * TABLE IF NOT EXISTS t(id integer PRIMARY KEY  AUTOINCREMENT,name TEXT);". Field names are
     * not quoted here.
     */
    protected String getCreateTableSql(ResultEntry entry) {
        SchemaData schemaData = entry.getSchemaData();
        List<FieldItem> fields = entry.getFields();

        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ");
        sql.append(schemaData.getTableName());
        sql.append("(");

        for (int i = 0; i < fields.size(); i++) {
            FieldItem fi = fields.get(i);
            sql.append(fi.getName());
            sql.append(" ");
            sql.append(getSqlType(fi.getType()));
            if (fi.isPrimary()) {
                sql.append(" PRIMARY KEY ");
            }
            if (fi.isAutoincrement()) {
                sql.append(" AUTOINCREMENT");
            }
            if (fi.isUnique()) {
                sql.append(" UNIQUE");
            }
            // Adds a comma only between fields, never after the last one.
            if ((i + 1) < fields.size()) {
                sql.append(",");
            }
        }

        sql.append(");");
        return sql.toString();
    }

    /**
     * One ColumnProperty per field in the same order, carrying the raw type string and not the SQL
     * type.
     */
    protected ColumnProperty[] getColumns(ResultEntry entry) {
        List<FieldItem> fields = entry.getFields();
        ColumnProperty[] array = new ColumnProperty[fields.size()];

        for (int i = 0; i < fields.size(); i++) {
            FieldItem fi = fields.get(i);
            ColumnProperty cp = new ColumnProperty();
            cp.setColumnName(fi.getName());
            cp.setColumnType(fi.getType());
            array[i] = cp;
        }
        return array;
    }

    /**
     * "data" may be one map or a list of maps; anything else, or no key, gives an empty list. List
     * elements are cast without checking.
     */
    protected List<HashMap<String, Object>> getDataMap(HashMap<String, Object> args) {
        List<HashMap<String, Object>> list = new LinkedList<>();

        Object obj = args.get("data");
        if (obj instanceof HashMap) {
            list.add((HashMap<String, Object>) obj);
        } else if (obj instanceof List) {
            list.addAll((List<HashMap<String, Object>>) obj);
        }

        return list;
    }

    /**
     * Builds one map per row keyed by field name. Fields whose column is not in the cursor are
     * left out of the map, and the cursor is closed here, so callers must not use it afterwards.
     */
    protected List<HashMap<String, Object>> getQueryList(Cursor cursor, List<FieldItem> fields) {
        List<HashMap<String, Object>> list = new LinkedList<>();
        if (cursor == null) {
            return list;
        }

        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<>();

            for (FieldItem item : fields) {
                int index = cursor.getColumnIndex(item.getName());
                if (index < 0) {
                    continue;
                }
                Object obj = getCursorValue(cursor, item.getType(), index);
                map.put(item.getName(), obj);
            }
            list.add(map);
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        return list;
    }

    /**
     * A missing, null or unparsable schema gives an empty SchemaData, and getResult then rejects
     * it through its table-name check.
     */
    protected SchemaData getSchema(HashMap<String, Object> args) {
        if (ObjectJudge.isNullOrEmpty(args) || !args.containsKey("schema")) {
            return new SchemaData();
        }
        Object obj = args.get("schema");
        if (obj == null) {
            return new SchemaData();
        }
        SchemaData data = JsonUtils.parseT(String.valueOf(obj), SchemaData.class);
        if (data == null) {
            data = new SchemaData();
        }

        return data;
    }

    /**
     * A missing, null or unparsable "fields" value gives an empty list, which getResult treats as
     * failure.
     */
    protected List<FieldItem> getFields(HashMap<String, Object> args) {
        if (ObjectJudge.isNullOrEmpty(args) || !args.containsKey("fields")) {
            return new LinkedList<>();
        }

        Object obj = args.get("fields");
        if (obj == null) {
            return new LinkedList<>();
        }

        List<FieldItem> list = JsonUtils.parseArray(String.valueOf(obj), FieldItem.class);
        if (list == null) {
            list = new LinkedList<>();
        }
        return list;
    }

    /**
     * Switching on a String throws if s is null, so every FieldItem needs a type.
     */
    private String getSqlType(String s) {
        String value = "TEXT";

        switch (s) {
            case "num":
            case "int":
            case "integer":
            case "bool":
            case "date":
                value = "integer";
                break;

            case "float":
            case "double":
                value = "REAL";
                break;
        }

        return value;
    }

    /**
     * Numeric types are written bare, so 5 becomes 5 and null becomes an empty string. Other types
     * are quoted, so null becomes '' and O'Neil becomes 'O''Neil'.
     */
    protected String getSqlValue(String type, Object value) {
        String s = "''";
        switch (type) {
            case "num":
            case "int":
            case "integer":
            case "bool":
            case "date":
            case "float":
            case "double":
                s = value == null ? "" : String.valueOf(value);
                break;

            default:
                // single quotes are doubled so the value stays inside the SQL string literal
                s = value == null ? "''" : String.format("'%s'", String.valueOf(value).replace("'", "''"));
                break;
        }
        return s;
    }

    /**
     * num, int, integer, bool and date are read as 32-bit Integer, float and double as Double, and anything
     * else as String.
     */
    private Object getCursorValue(Cursor cursor, String s, int index) {
        Object value = null;
        switch (s) {
            case "num":
                value = cursor.getInt(index);
                break;

            case "int":
            case "integer":
                value = cursor.getInt(index);
                break;

            case "bool":
                value = cursor.getInt(index);
                break;

            case "date":
                value = cursor.getInt(index);
                break;

            case "float":
                value = cursor.getDouble(index);
                break;

            case "double":
                value = cursor.getDouble(index);
                break;

            default:
                // Unknown type strings fall back to String, matching TEXT in getSqlType.
                value = cursor.getString(index);
                break;
        }
        return value;
    }
}
