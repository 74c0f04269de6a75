/*
 * Shared names: the registry key for the API address, an authorization key, and the upload record
 * directory name.
 */
package com.garrenex.alioss;

public class Constants {
    public static String ossResumableUrlKey = "b174c5f83b501e47";
    public static String authInfoKey = "9c6ab2962ed74898a70253a969f342be";
    public static String ossRecord = "oss_record";
}
