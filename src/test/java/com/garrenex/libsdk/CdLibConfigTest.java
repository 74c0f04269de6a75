/*
 * Exercises CdLibConfig's entry registry. Values registered through an OnEntryCall are produced by
 * that call when read. OnEntrySyncCall entries run as soon as they are added, plain values are not
 * handed out, and missing keys read as an empty string. The second test shows that registering a
 * key again replaces the earlier entry, even after that entry has been read.
 */
package com.garrenex.libsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrenex.libsdk.beans.BasicConfigItem;
import com.garrenex.libsdk.events.OnEntryCall;
import com.garrenex.libsdk.events.OnEntrySyncCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CdLibConfigTest {

    @Test
    public void entriesAreReadThroughTheirCallsAndSyncEntriesRunAtOnce() {
        CdLibConfig config = new CdLibConfig();
        final List<String> ran = new ArrayList<>();
        final BasicConfigItem item = new BasicConfigItem();
        item.setProjectPackgeName("com.example.app");

        // addConfig returns the config itself, so registrations chain. As the assertion below
        // expects, getBasicConfigItem returns the item registered under the first key.
        config.addConfig("28973265b1d045f0a57431548ce45eb0", (OnEntryCall) () -> item)
                .addConfig("k-int", (OnEntryCall) () -> " 42 ")
                .addConfig("k-sync", (OnEntrySyncCall) () -> ran.add("sync"))
                .addConfig("k-plain", "plain value");

        // The sync entry has already run exactly once by the time registration finishes, with no
        // read in between.
        assertEquals(java.util.Collections.singletonList("sync"), ran);
        assertEquals("com.example.app", config.getBasicConfigItem().getProjectPackgeName());
        // " 42 " is trimmed before use: getIntValue yields 42, and getStringValue yields "42"
        // without the spaces.
        assertEquals(42, config.getIntValue("k-int"));
        assertEquals("42", config.getStringValue("k-int"));
        // plain values are not handed out, missing ones read as empty
        assertNull(config.getConfigValue("k-plain"));
        assertEquals("", config.getStringValue("missing"));
    }

    @Test
    public void aReRegisteredEntryReplacesTheOneReadBefore() {
        CdLibConfig config = new CdLibConfig();
        config.addConfig("94942b4b261078fc", (OnEntryCall) () -> "http://a/");
        assertEquals("http://a/", config.getStringValue("94942b4b261078fc"));
        config.addConfig("94942b4b261078fc", (OnEntryCall) () -> "http://b/");
        // The second read gives the new URL, so the value produced by the first call is not kept
        // in place of the new registration.
        assertEquals("http://b/", config.getStringValue("94942b4b261078fc"));
    }
}
