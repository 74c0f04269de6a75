/*
 * Stores the chosen environment as its ordinal in LogicDataCache and reads it back. When nothing
 * is cached, getEnvironment picks the SystemInfo default, or test in debug builds, or else
 * release. It then writes that choice, so later reads come from the cache.
 */
package com.garrenex.environment.utils;

import android.text.TextUtils;

import com.garrenex.environment.SystemInfo;
import com.garrenex.environment.enums.Environment;
import com.garrenex.storage.LogicDataCache;

public class EnvironmentUtils {

    private static String environmentCacheKey ="33dc626fbad5445b9ae2ca9f97025668";

    /**
     * 切换到指定的环境
     * @param environment
     */
    public static void setEnvironment(int environment){
        // Out-of-range ints are normalised before storing, so 7 is stored as 2 (release).
        Environment targetEnvironment = Environment.getEnvironment(environment);
        LogicDataCache.getInstance().put(environmentCacheKey, targetEnvironment.ordinal());
    }

    /**
     * 切换到指定的环境
     * @param environment
     */
    public static void setEnvironment(Environment environment){
        if(environment == null){
            return;
        }
        LogicDataCache.getInstance().put(environmentCacheKey,  environment.ordinal());
    }

    public static boolean hasCacheEnvironment(){
        // Presence is judged by the cached string being non-empty, not by its int value.
        boolean exists = !TextUtils.isEmpty(LogicDataCache.getInstance().getValue(environmentCacheKey));
        return exists;
    }

    public static Environment getEnvironment(){
        Environment environment = null;
        if(hasCacheEnvironment()){
            int ordinal = LogicDataCache.getInstance().getIntValue(environmentCacheKey);
            environment = Environment.getEnvironment(ordinal);
            return environment;
        }
        int defaultEnvIndex = SystemInfo.getDefaultEnvironment();
        // Only 0 to 2 are valid ordinals; -1 or 3 falls through to the debug/release choice.
        if(defaultEnvIndex>=0 && defaultEnvIndex<3){
            environment = Environment.getEnvironment(defaultEnvIndex);
            // Persisting the default makes hasCacheEnvironment true from now on, so a later change
            // to SystemInfo's default no longer takes effect.
            setEnvironment(environment);
        }else if(SystemInfo.isDebug()){
            environment = Environment.test;
            setEnvironment(Environment.test);
        }else{
            environment = Environment.release;
            setEnvironment(Environment.release);
        }
        return environment;
    }
}
