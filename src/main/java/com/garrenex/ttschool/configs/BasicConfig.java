/*
 * Supplies the basic settings item the library config registry asks for: debug off, a fixed
 * project package name and a cache root directory on external storage, returned as a plain Object.
 */
package com.garrenex.ttschool.configs;

import android.content.Context;
import android.os.Environment;

import com.garrenex.libsdk.beans.BasicConfigItem;
import com.garrenex.libsdk.events.OnEntryCall;
import com.garrenex.libsdk.utils.PathsUtils;
import com.garrenex.ttschool.TTSchoolApplication;

import java.io.File;

public class BasicConfig implements OnEntryCall {

    @Override
    public Object onEntryResult() {
        BasicConfigItem item = new BasicConfigItem();
        item.setDebug(false);
        item.setProjectPackgeName("com.garrenex.ttschool");
        // Reads the context from the application singleton, so this works only once the
        // application object exists. The path below uses the runtime package name, not the fixed
        // string passed to setProjectPackgeName.
        Context mContext = TTSchoolApplication.getInstance().getApplicationContext();
        // Builds a path such as "<external storage>/Android/data/com.garrenex.ttschool/cache/".
        String dataRootPath= PathsUtils.combine(Environment.getExternalStorageDirectory().getPath()
                , String.format("Android/data/%s/cache/", mContext.getPackageName()));
        item.setCacheRootDir(new File(dataRootPath));
        return item;
    }
}
