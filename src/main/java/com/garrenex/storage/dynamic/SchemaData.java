/*
 * Plain holder that pairs a dynamic table's name with the key of the database holding it; both
 * fields are nullable strings set only through the setters.
 */
package com.garrenex.storage.dynamic;

/**
 * 动态表的结构: 表名及所在数据库的标识(如internal、privacy)
 */
public class SchemaData {
    /**
     * 表名
     */
    private String tableName;
    /**
     * 数据库标识
     */
    private String databaseKey;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDatabaseKey() {
        return databaseKey;
    }

    public void setDatabaseKey(String databaseKey) {
        this.databaseKey = databaseKey;
    }
}
