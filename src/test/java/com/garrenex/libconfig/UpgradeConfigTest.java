/*
 * Checks that the upgrade base URL set through UpgradeConfig is returned unchanged by its getter.
 */
package com.garrenex.libconfig;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeConfigTest {

    @Test
    public void upgradeUrlIsRegisteredInTheConfigRegistry() {
        UpgradeConfig.setUpgradeBaseUrl("http://127.0.0.1:8080/api/v1/upgrade");
        assertEquals("http://127.0.0.1:8080/api/v1/upgrade", UpgradeConfig.getUpgradeBaseUrl());
    }
}
