/*
 * Reads device info through DeviceUtils and checks four things: model and SDK level match Build,
 * the unique id is 32 uppercase hex digits, the same info is kept in a cache that parses back to
 * the same id, and a second read gives that id again.
 */
package com.garrenex.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.garrenex.environment.device.DeviceUtils;
import com.garrenex.libsdk.beans.DeviceInfo;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Test
    public void deviceInfoIsReadAndKeptInTheCache() {
        Application app = RuntimeEnvironment.getApplication();
        LauncherState.setApplicationContext(app);

        DeviceInfo info = DeviceUtils.getDeviceInfo(app);

        assertEquals(Build.MODEL, info.getModel());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), info.getSdkVersion());
        // The pattern allows exactly 32 characters from 0-9 and A-F, so lowercase hex or
        // separators would fail.
        assertTrue(info.getUnique().matches("[0-9A-F]{32}"));
        // The cache holds JSON text, which JsonUtils turns back into a DeviceInfo so the two ids
        // can be compared.
        DeviceInfo cached = JsonUtils.parseT(DeviceUtils.getCacheDeviceInfo(app), DeviceInfo.class);
        assertEquals(info.getUnique(), cached.getUnique());
        assertTrue(DeviceUtils.existsDeviceInfoCache(app));
        // the same device gives the same id again
        assertEquals(info.getUnique(), DeviceUtils.getDeviceInfo(app).getUnique());
    }
}
