/*
 * Wraps a Context so that each database path lookup resolves to the single File given at
 * construction. Both openOrCreateDatabase overloads route through getDatabase, which opens that
 * file or creates it.
 */
package com.garrenex.storage.greens;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.garrenex.libsdk.utils.ObjectJudge;

import java.io.File;

 public class DatabaseContext extends ContextWrapper {

    private File dbFile = null;

    public DatabaseContext(Context base, File file) {
        super(base);
        dbFile = file;
    }

    /**
     * The name is ignored, so every database name maps to dbFile.
     */
    @Override
    public File getDatabasePath(String name) {
        return dbFile;
    }

    private SQLiteDatabase getDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        String[] dbNames = databaseList();
        String name1 = getDatabasePath(name).getPath();
        // databaseList delegates to the base context's default database directory. When the bare
        // name is found there, dbFile is opened with the caller's mode flags; otherwise it is
        // opened or created at dbFile.
        if (ObjectJudge.isContains(name,dbNames)){
            return SQLiteDatabase.openDatabase(name1, factory, mode);
        }else {
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        }
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return getDatabase(name, mode, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return getDatabase(name, mode, factory);
    }
}
