/*
 * Static helpers for media playback: building a user-agent string, checking connectivity, and
 * choosing and creating a local directory for listening files. getListenCachePath picks a base
 * directory through getCachePath, appends a listen folder and passes it to makeDirsIfNoExist,
 * which creates it on disk if it is absent. No state is kept between calls.
 */
package com.garrenex.ttschool.exoplayer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class ExoPlayerUtil {

    /**
     * Produces applicationName/version (Linux;Android release) ExoPlayerLib/2.11.3, e.g. App/1.2
     * (Linux;Android 10) ExoPlayerLib/2.11.3; if the package lookup fails, the version stays ?.
     */
    public static String getUserAgent(Context context, String applicationName) {
        // 取得应用版本号
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.3";
    }

    /**
     * 判断是否有网络
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            }
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return false;
    }

    private static String getCachePath(Context context) {
        // From API 29 upward the app-private external files directory is preferred; on older
        // versions, or when that directory is null, the storage-state checks below decide, and the
        // result can be empty when no directory is available.
        if (Build.VERSION.SDK_INT > 28) {
            File appPrivateExternalDir = context.getExternalFilesDir(null);
            if (appPrivateExternalDir != null)
                return appPrivateExternalDir.getAbsolutePath();
        }
        String path = "";
        String status = Environment.getExternalStorageState();
        if (status != null && status.equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                File cDir = context.getExternalCacheDir();
                if (cDir != null)
                    path = cDir.getAbsolutePath();
                if (TextUtils.isEmpty(path)) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
            } else {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        } else {
            // Without mounted external storage the internal cache directory is used.
            if (context.getCacheDir() != null)
                path = context.getCacheDir().getAbsolutePath();
        }

        return path;
    }

    public static String getListenCachePath(Context _context) {
        String cachePath = getCachePath(_context);

        // An empty base path yields an empty result instead of a relative listen folder.
        if (!TextUtils.isEmpty(cachePath)) {
            return makeDirsIfNoExist(cachePath + File.separator + "listen");
        }
        return "";
    }

    public static String makeDirsIfNoExist(String path) {
        // The path is returned whether or not mkdirs succeeds; an empty path skips creation
        // entirely.
        if (path.length() > 0) {
            File fileDirs = new File(path);
            if (!fileDirs.exists()) {
                fileDirs.mkdirs();
            }
        }
        return path;
    }


}
