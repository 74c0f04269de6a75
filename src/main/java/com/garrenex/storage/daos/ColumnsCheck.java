package com.garrenex.storage.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garrenex.storage.beans.ColumnProperty;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import java.util.HashSet;

/**
 * Adds to an existing table the columns that its entity (or dynamic schema) defines and the table
 * still lacks, so that a table created by an older version keeps working.
 */
public class ColumnsCheck {

    /**
     * @param databaseKey the database the table lives in (internal, privacy or a custom key)
     */
    public void addColumnIfNotExist(Database db, String databaseKey, String tableName, Property[] properties) {
        if (db == null || properties == null) {
            return;
        }
        HashSet<String> columns = getColumns(db.rawQuery(String.format("PRAGMA table_info(\"%s\")", tableName), null));
        for (Property property : properties) {
            if (columns.contains(property.columnName)) {
                continue;
            }
            db.execSQL(String.format("ALTER TABLE \"%s\" ADD COLUMN \"%s\" %s", tableName, property.columnName, getSqlType(property.type)));
        }
    }

    /**
     * Same check for a dynamic table, whose columns carry their declared type names.
     */
    public void addColumnIfNotExist(SQLiteDatabase db, String tableName, ColumnProperty[] properties) {
        if (db == null || properties == null) {
            return;
        }
        HashSet<String> columns = getColumns(db.rawQuery(String.format("PRAGMA table_info(\"%s\")", tableName), null));
        for (ColumnProperty property : properties) {
            if (columns.contains(property.getColumnName())) {
                continue;
            }
            db.execSQL(String.format("ALTER TABLE \"%s\" ADD COLUMN \"%s\" %s", tableName, property.getColumnName(), getSqlType(property.getColumnType())));
        }
    }

    private HashSet<String> getColumns(Cursor cursor) {
        HashSet<String> columns = new HashSet<>();
        if (cursor == null) {
            return columns;
        }
        try {
            int index = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(index));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private String getSqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class) {
            // a NOT NULL column added to a table with rows needs a default
            return "INTEGER NOT NULL DEFAULT 0";
        }
        if (type == float.class || type == double.class) {
            return "REAL NOT NULL DEFAULT 0";
        }
        if (type == Integer.class || type == Long.class || type == Short.class || type == Byte.class || type == Boolean.class || type == java.util.Date.class) {
            return "INTEGER";
        }
        if (type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    private String getSqlType(String type) {
        if (type == null) {
            return "TEXT";
        }
        switch (type) {
            case "num":
            case "int":
            case "integer":
            case "bool":
            case "date":
                return "integer";
            case "float":
            case "double":
                return "REAL";
            default:
                return "TEXT";
        }
    }
}
