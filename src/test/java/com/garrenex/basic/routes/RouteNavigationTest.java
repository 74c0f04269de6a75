/*
 * Registers paths against activity class names in RouteUtils, then navigates by path through
 * RouteNavigation. The intents the shadow application records show which activity was opened and
 * with which extras. Because both singletons live across tests, setUp points LauncherState at the
 * fresh Robolectric application and empties its activity list first.
 */
package com.garrenex.basic.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garrenex.basic.beans.RouteInfo;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.launchs.LauncherState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RouteNavigationTest {

    /**
     * The Robolectric application of the current test. Its shadow queues every started activity
     * intent.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Gives LauncherState this test's application, since the one from an earlier test is no
        // longer the running one.
        LauncherState.setApplicationContext(app);
        // pages of earlier tests are no pages of this one
        LauncherState.getInstance().getActivities().clear();
    }

    @Test
    public void navigationOpensTheActivityRegisteredForThePath() {
        // Paths are stored as given, with or without a leading slash.
        RouteUtils.getInstance().puts(Arrays.asList(
                new RouteInfo("/main/web", "com.garrenex.ttschool.activity.TrainingCampActivity"),
                new RouteInfo("main/verify", "com.garrenex.ttschool.activity.VerificationActivity")));
        // a later registration of the same path wins
        RouteUtils.getInstance().puts(Arrays.asList(
                new RouteInfo("/main/web", "com.garrenex.ttschool.activity.H5WebViewActivity")));

        // Each MapEntryItem is expected to become an intent extra with the same key and value
        // type: a String for "url" and a boolean for "isHideTitle".
        RouteNavigation.getInstance().navigation("/main/web", new MapEntryItem<>("url", "http://127.0.0.1/a.html"),
                new MapEntryItem<>("isHideTitle", true));

        // Takes the oldest queued started intent off the shadow. A navigation that starts nothing
        // leaves it null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The class name is the one from the second puts call, which shows that re-registering a
        // path replaces the earlier class.
        assertEquals("com.garrenex.ttschool.activity.H5WebViewActivity", intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.html", intent.getStringExtra("url"));
        assertEquals(true, intent.getBooleanExtra("isHideTitle", false));
    }

    @Test
    public void unknownPathOpensNothing() {
        // Nothing was registered for this path in this test, so no intent may be queued.
        RouteNavigation.getInstance().navigation("/nowhere");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
