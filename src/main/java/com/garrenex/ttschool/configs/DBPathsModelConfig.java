/*
 * Supplies the two database directories to the storage layer and returns an empty string when no
 * application context is available.
 */
package com.garrenex.ttschool.configs;

import android.content.Context;

import com.garrenex.storage.greens.AndroidDaoModel;

import java.io.File;

/**
 * 数据库目录：内部库在应用的databases目录，隐私库在应用files下的privacy目录
 */
public class DBPathsModelConfig extends AndroidDaoModel {

    @Override
    public String getInternal() {
        Context context = getApplicationContext();
        // The parent of the path for a database named internal is the app's databases directory
        // itself.
        return context == null ? "" : context.getDatabasePath("internal").getParent();
    }

    @Override
    public String getPrivacy() {
        Context context = getApplicationContext();
        if (context == null) {
            return "";
        }
        File dir = new File(context.getFilesDir(), "privacy");
        dir.mkdirs();
        return dir.getPath();
    }
}
