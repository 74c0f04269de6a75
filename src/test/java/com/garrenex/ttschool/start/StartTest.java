/*
 * Drives the app's start under Robolectric through StartHost: the class shares one server,
 * launches the app, waits until only the main tab activity remains, then taps each of the three
 * pager tabs and requires that tab's fragment view to become visible.
 */
package com.garrenex.ttschool.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.ttschool.activity.MainTabActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start as README's command runs it: from the launcher through the splash to the main tabs,
 * where each tab's fragment is shown when its tab is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHost.stopServer();
    }

    @Test
    public void launcherOpensMainTabsAndEachTabShowsItsFragment() throws Exception {
        StartHost host = new StartHost();
        host.launch();
        // The stack size check makes sure the splash has finished, not merely that the main tabs
        // sit above it.
        assertTrue(host.settle(() -> host.top() instanceof MainTabActivity && host.stack.size() == 1, 5000));

        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) host.find("view_pager")).getAdapter();
        assertEquals(3, tabs.getCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(host.tab(i));
            Fragment fragment = tabs.getItem(i);
            assertTrue(host.settle(() -> shown(fragment.getView()), 3000));
        }
    }

    private static boolean shown(View view) {
        // isShown also passes for a view that lies outside the window, so the visible rectangle
        // check is needed.
        return view != null && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }
}
