/*
 * Reads fields from the app's generated BuildConfig class, which is found through the project
 * package name from CdLibConfig. Values are converted to int, String or boolean through the
 * library's converters, and each named getter reads one fixed field.
 */
package com.garrenex.environment;

import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.ObjectJudge;

public class SystemInfo {
    // 获取build配置类，和配置内容
    public static Object getConfigValue(String columnName) {
        // A package name a.b gives the class path a.b.BuildConfig; the path is rebuilt on every
        // call.
        String buildConfigClassPath = String.format("%s.BuildConfig", CdLibConfig.getInstance().getBasicConfigItem().getProjectPackgeName());
        return GlobalUtils.getBuildConfigValue(buildConfigClassPath, columnName);
    }

    public static int getConfigIntValue(String columnName) {
        return ConvertUtils.toInt(getConfigValue(columnName));
    }

    public static String getConfigStringValue(String columnName) {
        return ConvertUtils.toString(getConfigValue(columnName));
    }

    public static boolean getConfigBooleanValue(String columnName) {
        return ObjectJudge.isTrue(getConfigValue(columnName));
    }

    public static int getVersionCode() {
        return getConfigIntValue("VERSION_CODE");
    }

    public static String getVersionName() {
        return getConfigStringValue("VERSION_NAME");
    }

    public static String getPackageName() {
        return CdLibConfig.getInstance().getBasicConfigItem().getProjectPackgeName();
    }

    public static boolean isDebug() {
        return getConfigBooleanValue("DEBUG");
    }

    /**
     * Unlike VERSION_CODE, VERSION_NAME and DEBUG, which are standard BuildConfig fields, this
     * reads a custom field that the build has to define.
     */
    public static int getDefaultEnvironment() {
        return getConfigIntValue("defaultEnvironment");
    }
}
