/*
 * Checks that ActiveParamsUtils stores a Bundle per owner name and returns its values by key with
 * their types, or a given default for a missing key. After activeDestory, only the parameters of
 * the ten latest owners remain.
 */
package com.garrenex.libsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActiveParamsUtilsTest {

    @Test
    public void pageParametersComeBackWithTheirTypes() {
        Bundle bundle = new Bundle();
        bundle.putString("apTitle", "课程");
        bundle.putInt("apPosition", 3);
        bundle.putBoolean("apShare", true);
        // 9000000000 is beyond the int range, so it comes back correctly only when read as a long.
        bundle.putLong("apLessonId", 9000000000L);
        ActiveParamsUtils params = new ActiveParamsUtils();
        params.putParams("com.example.CourseAct", bundle);

        assertEquals("课程", params.getStringBundle("apTitle"));
        assertEquals(3, params.getIntBundle("apPosition"));
        assertTrue(params.getBooleanBundle("apShare"));
        assertEquals(9000000000L, params.getLongBundle("apLessonId"));
        // The two-argument form returns the given default for a key that no stored bundle holds.
        assertEquals("none", params.getStringBundle("apMissing", "none"));
    }

    @Test
    public void onlyTheTenLatestPagesKeepTheirParameters() {
        ActiveParamsUtils params = new ActiveParamsUtils();
        for (int i = 0; i < 12; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("apPage" + i, i);
            params.putParams("owner" + i, bundle);
        }
        params.activeDestory();

        // Twelve owners were stored and ten are kept, so owner0 and owner1, the oldest, lose their
        // values and read -1, while owner2 and owner11 keep theirs.
        assertEquals(-1, params.getIntBundle("apPage0", -1));
        assertEquals(-1, params.getIntBundle("apPage1", -1));
        assertEquals(2, params.getIntBundle("apPage2", -1));
        assertEquals(11, params.getIntBundle("apPage11", -1));
    }
}
