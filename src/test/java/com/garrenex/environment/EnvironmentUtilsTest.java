/*
 * Checks how EnvironmentUtils chooses the current environment. An explicit switch is cached and
 * returned, and an out-of-range index falls back to release. With no switch, the value comes from
 * the app's BuildConfig default, which is also cached.
 */
package com.garrenex.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrenex.environment.enums.Environment;
import com.garrenex.environment.utils.EnvironmentUtils;
import com.garrenex.ttschool.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentUtilsTest {

    @Test
    public void aSwitchedEnvironmentIsKept() {
        // Setting by enum constant both stores the choice and makes hasCacheEnvironment report a
        // cached value.
        EnvironmentUtils.setEnvironment(Environment.pre);
        assertTrue(EnvironmentUtils.hasCacheEnvironment());
        assertEquals(Environment.pre, EnvironmentUtils.getEnvironment());
        // an index outside the constants switches to release
        EnvironmentUtils.setEnvironment(7);
        assertEquals(Environment.release, EnvironmentUtils.getEnvironment());
    }

    @Test
    public void withoutASwitchTheAppBuildConfigDecides() {
        // the app's start names its package (BasicConfig) and, with no switch made, picks and keeps the default
        assertEquals(BuildConfig.VERSION_NAME, SystemInfo.getVersionName());
        assertEquals(BuildConfig.VERSION_CODE, SystemInfo.getVersionCode());
        assertEquals(BuildConfig.DEBUG, SystemInfo.isDebug());
        assertTrue(EnvironmentUtils.hasCacheEnvironment());
        // The default is BuildConfig.defaultEnvironment mapped to a constant through
        // Environment.getEnvironment, and it is the same value EnvironmentUtils now returns.
        assertEquals(Environment.getEnvironment(BuildConfig.defaultEnvironment), EnvironmentUtils.getEnvironment());
    }
}
