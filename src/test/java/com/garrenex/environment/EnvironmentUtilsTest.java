package com.garrenex.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrenex.environment.enums.Environment;
import com.garrenex.environment.utils.EnvironmentUtils;
import com.garrenex.libsdk.launchs.LauncherState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentUtilsTest {

    @Test
    public void aSwitchedEnvironmentIsKept() {
        LauncherState.setApplicationContext(RuntimeEnvironment.getApplication());

        EnvironmentUtils.setEnvironment(Environment.pre);
        assertTrue(EnvironmentUtils.hasCacheEnvironment());
        assertEquals(Environment.pre, EnvironmentUtils.getEnvironment());
        // an index outside the constants switches to release
        EnvironmentUtils.setEnvironment(7);
        assertEquals(Environment.release, EnvironmentUtils.getEnvironment());
    }
}
