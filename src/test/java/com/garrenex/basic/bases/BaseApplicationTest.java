/*
 * Runs a BaseApplication subclass as the Robolectric application and drives two plain activities
 * through their lifecycles. The test checks which activity the application reports as most
 * recently created, and the order in which it fires its created, front and back hooks. App records
 * each hook's name into a list, so one string comparison checks the whole sequence.
 */
package com.garrenex.basic.bases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class BaseApplicationTest {

    public static class App extends BaseApplication {
        /**
         * Hook names in call order. The test reads it through toString(), for example "[created,
         * front, back]".
         */
        final List<String> hooks = new ArrayList<>();

        @Override
        public void onApplicationCreated() {
            hooks.add("created");
        }

        @Override
        public void onAppSiwtchToBack() {
            hooks.add("back");
        }

        @Override
        public void onAppSiwtchToFront() {
            hooks.add("front");
        }

        /**
         * Left empty so intercepted log errors add nothing to the hook list.
         */
        @Override
        public void onLogIntercept(Throwable e) {
        }
    }

    @Test
    public void tracksActivitiesAndForegroundSwitches() {
        // The cast holds only because @Config names App as the application class.
        App app = (App) BaseApplication.getInstance();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // The second page is created and started but not resumed, so two pages are started at this
        // point.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        // The first page stops while the second is still started, so no switch to the back may
        // fire here.
        first.pause().stop();
        assertSame(second.get(), app.getRecentlyCreateActivity());

        second.stop().destroy();
        // Once the newest page is destroyed, the test expects the application to report the first
        // page again rather than a destroyed one.
        assertSame(first.get(), app.getRecentlyCreateActivity());
        first.destroy();
        // one switch to the front while either page is started, one to the back when none is
        assertEquals("[created, front, back]", app.hooks.toString());
    }
}
