package com.garrenex.storage.greens;

import android.content.Context;
import android.text.TextUtils;

import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.launchs.LauncherState;

import java.io.File;
import java.util.HashMap;

/**
 * Hands out one DBOpenHelper per database key (internal, privacy or a custom key). Each
 * getHelper must be paired with close: the helper's database is closed when its last user
 * closes it, and the next getHelper opens the file again.
 */
public class DBManager {

    /**
     * CdLibConfig key of the database paths model (an AndroidDaoModel registered at start).
     */
    private static final String DB_PATHS_CONFIG_KEY = "367e47288880453e88597f539e90334a";

    private static volatile DBManager dbManager;

    private Context applicationContext;
    private final HashMap<String, DBOpenHelper> helpers = new HashMap<>();
    private final HashMap<DBOpenHelper, Integer> users = new HashMap<>();

    private DBManager() {
    }

    public static DBManager getInstance() {
        if (dbManager == null) {
            synchronized (DBManager.class) {
                if (dbManager == null) {
                    dbManager = new DBManager();
                }
            }
        }
        return dbManager;
    }

    /**
     * 注册数据库; context为空时使用LauncherState中的应用上下文
     */
    public DBManager build(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        return this;
    }

    /**
     * @param context     null uses the context given to build, else LauncherState's
     * @param databaseKey empty means internal
     * @return null when no context can be had
     */
    public synchronized DBOpenHelper getHelper(Context context, String databaseKey) {
        String key = TextUtils.isEmpty(databaseKey) ? DatabaseTagKey.internalTagKey : databaseKey;
        DBOpenHelper helper = helpers.get(key);
        if (helper == null) {
            Context ctx = context != null ? context : (applicationContext != null ? applicationContext : LauncherState.getApplicationContext());
            if (ctx == null) {
                return null;
            }
            helper = new DBOpenHelper(ctx, key, getDatabaseFile(ctx, key));
            helpers.put(key, helper);
        }
        Integer count = users.get(helper);
        users.put(helper, count == null ? 1 : count + 1);
        return helper;
    }

    public synchronized void close(DBOpenHelper helper) {
        if (helper == null) {
            return;
        }
        Integer count = users.get(helper);
        if (count != null && count > 1) {
            users.put(helper, count - 1);
            return;
        }
        users.remove(helper);
        helpers.remove(helper.getDatabaseKey());
        helper.close();
    }

    /**
     * The file is <dir>/<key>.db, dir being the path the paths model gives for the key
     * (getInternal or getPrivacy); without one, the app's databases folder.
     */
    private File getDatabaseFile(Context context, String key) {
        String fileName = String.format("%s.db", key);
        String dir = "";
        Object model = CdLibConfig.getInstance().getConfigValue(DB_PATHS_CONFIG_KEY);
        if (model instanceof AndroidDaoModel) {
            AndroidDaoModel daoModel = (AndroidDaoModel) model;
            if (TextUtils.equals(key, DatabaseTagKey.internalTagKey)) {
                dir = daoModel.getInternal();
            } else if (TextUtils.equals(key, DatabaseTagKey.privacyTagkey)) {
                dir = daoModel.getPrivacy();
            }
        }
        if (TextUtils.isEmpty(dir)) {
            return context.getDatabasePath(fileName);
        }
        return new File(dir, fileName);
    }
}
