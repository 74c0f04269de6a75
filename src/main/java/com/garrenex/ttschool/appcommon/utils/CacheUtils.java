/*
 * Measures and deletes a fixed set of the app's cache-like directories: cache, logs, the bundle
 * directory, the dotted audios and learing directories, screenshots, apks and web. getCacheSize
 * resolves each directory through DirectoryUtils, sums their sizes, and formats the total as
 * megabyte text. clear force-deletes the same directories. Both lists must stay in step, or the
 * shown size will not match what is cleared.
 */
package com.garrenex.ttschool.appcommon.utils;

import com.garrenex.bundles.BundleUtils;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.storage.files.StorageUtils;
import com.garrenex.ttschool.appcommon.enums.DirNames;

import java.text.DecimalFormat;

public class CacheUtils {

    public static String getCacheSize() {
        double sizes = StorageUtils.getFileOrDirSize(DirectoryUtils.getInstance().getDirectory(DirNames.cache_dir.name()));
        sizes += StorageUtils.getFileOrDirSize(DirectoryUtils.getInstance().getDirectory(DirNames.logs.name()));
        sizes += StorageUtils.getFileOrDirSize(DirectoryUtils.getInstance().getDirectory(BundleUtils.getInstance().getBundleDir()));

        // These two directory names get a leading dot, so audios resolves as .audios.
        sizes += StorageUtils.getFileOrDirSize(DirectoryUtils.getInstance().getDirectory(String.format(".%s", DirNames.audios.name())));
        sizes += StorageUtils.getFileOrDirSize(DirectoryUtils.getInstance().getDirectory(String.format(".%s", DirNames.learing.name())));
        sizes += StorageUtils.getFileOrDirSize(DirectoryUtils.getInstance().getDirectory(DirNames.screenshots.name()));
        sizes += StorageUtils.getFileOrDirSize(DirectoryUtils.getInstance().getDirectory(DirNames.apks.name()));
        sizes += StorageUtils.getFileOrDirSize(DirectoryUtils.getInstance().getDirectory(DirNames.web.name()));
        DecimalFormat format = new DecimalFormat("0.#");
        // Divides by 1,000,000 and keeps at most one decimal. A total of 1,234,567 becomes
        // 1.234567 and prints as 1.2M, and a total of 0 prints 0M.
        sizes = sizes * 1.0d / 1000 / 1000;
        return String.format("%sM", format.format(sizes));
    }

    public static void clear() {
        StorageUtils.forceDelete(DirectoryUtils.getInstance().getDirectory(DirNames.cache_dir.name()));

        StorageUtils.forceDelete(DirectoryUtils.getInstance().getDirectory(DirNames.logs.name()));
        StorageUtils.forceDelete(DirectoryUtils.getInstance().getDirectory(BundleUtils.getInstance().getBundleDir()));

        StorageUtils.forceDelete(DirectoryUtils.getInstance().getDirectory(String.format(".%s", DirNames.audios.name())));
        StorageUtils.forceDelete(DirectoryUtils.getInstance().getDirectory(String.format(".%s", DirNames.learing.name())));
        StorageUtils.forceDelete(DirectoryUtils.getInstance().getDirectory(DirNames.screenshots.name()));
        StorageUtils.forceDelete(DirectoryUtils.getInstance().getDirectory(DirNames.apks.name()));
        StorageUtils.forceDelete(DirectoryUtils.getInstance().getDirectory(DirNames.web.name()));
    }
}
