/*
 * Boots the app with the manifest's Application, lets the splash timer fire, and builds the
 * main-tab screen from the Intent the splash started. One StubServer serves the whole class and is
 * stopped after it. Before each test, routing is pointed at the current Application, so
 * router-driven starts are recorded where the shadow reads them.
 */
package com.garrenex.ttschool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garrenex.ttschool.ShellTestSupport;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.view.tabbar.TabBarView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StubServer;

/**
 * The app as the manifest starts it: the Application's init chain, the splash and its timer that
 * opens /app/main, the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Shared by the class-level start and stop hooks, so every test in the class talks to one
     * server.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShellTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ShellTestSupport.stopServer(server);
    }

    @Before
    public void setUp() {
        // Runs before each test because Robolectric gives each test a new Application, and started
        // activities are read from that Application's shadow.
        ShellTestSupport.routeFromThisApplication();
    }

    @Test
    public void splashOpensMainTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TTSchoolApplication);
        assertNotNull(TTSchoolApplication.getApplication());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the paused main looper by 1.6 seconds of virtual time so the splash's delayed
        // task runs without real waiting; the test relies on the splash delay being at most 1600
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        // getNextStartedActivity pops the oldest recorded start, so this is the splash's first
        // start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built from the splash's own Intent so any extras it carried reach the tabs.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        // Discovery, Training and Mine, each reached by its route
        assertEquals(3, main.mAdapter.getCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(main.mAdapter.getItem(i));
        }
        TabBarView tabBar = main.tabBarView;
        assertEquals("发现", ((TextView) tabBar.getChildAt(0)).getText().toString());
        // Clicking the third child and then reading getSelectedIndex checks that a child at
        // position 2 maps to selected index 2.
        tabBar.getChildAt(2).performClick();
        assertEquals(2, tabBar.getSelectedIndex());
    }
}
