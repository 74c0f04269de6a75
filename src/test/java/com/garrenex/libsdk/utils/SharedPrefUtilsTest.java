/*
 * Checks a round trip through SharedPrefUtils on the Robolectric application context. Each typed
 * setter must report success, and each getter must return the value stored under its key. A
 * missing int key falls back to the given default, and a removed key is no longer reported as
 * present. All calls share one preference store, so each read depends on the writes above it in
 * the same method.
 */
package com.garrenex.libsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefUtilsTest {

    @Test
    public void valuesAreStoredReadAndRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(SharedPrefUtils.setPrefString(context, "token", "abc"));
        assertTrue(SharedPrefUtils.setPrefInt(context, "count", 5));
        assertTrue(SharedPrefUtils.setPrefBoolean(context, "flag", true));
        assertTrue(SharedPrefUtils.setPrefValues(context, "set", Collections.singleton("x")));
        assertTrue(SharedPrefUtils.setPrefDouble(context, "price", 0.1));

        assertEquals("abc", SharedPrefUtils.getPrefString(context, "token"));
        assertEquals(5, SharedPrefUtils.getPrefInt(context, "count"));
        assertTrue(SharedPrefUtils.getPrefBoolean(context, "flag"));
        assertEquals(Collections.singleton("x"), SharedPrefUtils.getPrefValues(context, "set"));
        // Nothing was written under this key, so the three-argument getter must return its
        // default, 7.
        assertEquals(7, SharedPrefUtils.getPrefInt(context, "missing", 7));
        // a double reads back as it was stored, not as the nearest float
        assertEquals(0.1, SharedPrefUtils.getPrefDouble(context, "price"), 0);

        SharedPrefUtils.remove(context, "token");
        assertFalse(SharedPrefUtils.contains(context, "token"));
    }
}
