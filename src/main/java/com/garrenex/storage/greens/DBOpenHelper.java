package com.garrenex.storage.greens;

import android.content.Context;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

import java.io.File;

/**
 * Opens one database file. The file is placed through DatabaseContext, so SQLiteOpenHelper
 * creates it at dbFile rather than under the app's default databases folder. Tables are created
 * by each entry or dynamic operation on first use (createTable ... IF NOT EXISTS), so onCreate
 * has nothing to do.
 */
public class DBOpenHelper extends DatabaseOpenHelper {

    private static final int DATABASE_VERSION = 1;

    private final String databaseKey;

    public DBOpenHelper(Context context, String databaseKey, File dbFile) {
        super(new DatabaseContext(context, dbFile), dbFile.getName(), DATABASE_VERSION);
        this.databaseKey = databaseKey;
        File parent = dbFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    public String getDatabaseKey() {
        return databaseKey;
    }
}
