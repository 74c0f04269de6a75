/*
 * Registers the app's working directory names with the shared DirectoryUtils and then has it
 * create them all in one step when the library config registry runs this synchronous call.
 */
package com.garrenex.ttschool.configs;

import com.garrenex.bundles.BundleUtils;
import com.garrenex.libsdk.events.OnEntrySyncCall;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.ttschool.appcommon.enums.DirNames;

/**
 * 扩展的文件目录必须在创建目录之前进行增加
 */
public class BuildDirectoryConfig implements OnEntrySyncCall {
    @Override
    public void onCall() {
        DirectoryUtils mDirectoryUtils= DirectoryUtils.getInstance();
        mDirectoryUtils.addDirectory(DirNames.cache_dir.name());
        mDirectoryUtils.addDirectory(DirNames.logs.name());
        mDirectoryUtils.addDirectory(BundleUtils.getInstance().getBundleDir());
        // The leading dot gives names such as .audios, which Unix-like file listings hide by
        // convention.
        mDirectoryUtils.addDirectory(String.format(".%s", DirNames.audios.name()));
        mDirectoryUtils.addDirectory(String.format(".%s", DirNames.learing.name()));
        mDirectoryUtils.addDirectory(DirNames.screenshots.name());
        mDirectoryUtils.addDirectory(DirNames.apks.name());
        mDirectoryUtils.addDirectory(DirNames.web.name());
        // Comes last so that every name added above is included in the build.
        mDirectoryUtils.buildDirectories();
    }
}
