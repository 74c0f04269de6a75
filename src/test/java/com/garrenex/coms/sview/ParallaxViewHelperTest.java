/*
 * Drives ParallaxViewHelper end to end in a Robolectric activity. An indicator and a pager are
 * laid out, a three-tab adapter is supplied, and bind wires them together with a listener that
 * builds a line indicator and colored title views. The test then checks the link in both
 * directions: the current page colors its title red and the others gray, and clicking a title
 * moves the pager. After each step the main looper is idled so that any work posted to it runs
 * before the assertions.
 */
package com.garrenex.coms.sview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garrenex.coms.magicindicator.MagicIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.garrenex.coms.options.beans.TabItem;
import com.garrenex.libsdk.bases.BasePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParallaxViewHelperTest {

    /**
     * Minimal adapter that gives every tab an empty Fragment, because the test only looks at
     * titles and the current page index.
     */
    private static class EntryAdapter extends BasePagerAdapter<TabItem> {
        EntryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment onBuildFragment(TabItem tabItem, int position) {
            return new Fragment();
        }
    }

    @Test
    public void tabsFollowThePagerAndSwitchIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MagicIndicator indicator = new MagicIndicator(activity);
        ViewPagerSkip viewPager = new ViewPagerSkip(activity);
        viewPager.setId(View.generateViewId());
        root.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        // A zero height with weight 1 lets the pager fill the space left below the 120-pixel
        // indicator.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        activity.setContentView(root);

        EntryAdapter adapter = new EntryAdapter(activity.getSupportFragmentManager());
        adapter.addItem(new TabItem("unused", "未使用"));
        adapter.addItem(new TabItem("used", "已使用"));
        adapter.addItem(new TabItem("expired", "已过期"));
        ParallaxViewHelper helper = new ParallaxViewHelper();
        helper.setPagerAdapter(adapter);
        helper.setContext(activity);
        helper.bind(indicator, viewPager, new OnParallaxTabsViewListener() {
            @Override
            public IPagerIndicator onNavIndicatorBuild(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return line;
            }

            @Override
            public IPagerTitleView onTitleViewBuild(Context context, TabItem tabItem) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabItem.getName());
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(Color.RED);
                return titleView;
            }
        });
        // Runs pending main-thread work so the navigator's title views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each title view is used as a TextView because ColorTransitionPagerTitleView is one here;
        // index 2 is the last of the three tabs.
        TextView first = (TextView) indicator.getNavigator().getPagerTitleView(0);
        TextView last = (TextView) indicator.getNavigator().getPagerTitleView(2);
        assertEquals("已过期", last.getText().toString());
        // No page switch has happened yet, so page 0 is current and its title shows the selected
        // color.
        assertEquals(Color.RED, first.getCurrentTextColor());

        // Passing false asks for no smooth scroll, so the page changes at once.
        viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, last.getCurrentTextColor());
        assertEquals(Color.GRAY, first.getCurrentTextColor());

        // Clicking a title should work the other way: it moves the pager back to page 0 and
        // recolors that title.
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, viewPager.getCurrentItem());
        assertEquals(Color.RED, first.getCurrentTextColor());
    }
}
