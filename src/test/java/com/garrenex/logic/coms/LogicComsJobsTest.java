/*
 * Drives shared list and title widgets inside a Robolectric activity: a pull-to-refresh list that
 * pages through a fake two-page server, a data-binding adapter with placeholder header and footer
 * rows, a themed title bar and a horizontal list. The helpers build pages of empty items, force a
 * fixed 480 by 800 layout so RecyclerView creates children, and advance the main looper so posted
 * work runs. Each test wires a listener that records what the widget reports, then asserts on that
 * record.
 */
package com.garrenex.logic.coms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.logic.coms.beans.AdapterEntry;
import com.garrenex.logic.coms.beans.BaseItem;
import com.garrenex.logic.coms.databinding.LayoutEnvironmentItemViewBinding;
import com.garrenex.logic.coms.presets.BaseRecycleAdapter;
import com.garrenex.logic.coms.widgets.refresh.RefreshViewConfig;
import com.garrenex.logic.coms.widgets.refresh.XRefreshRecyclerView;
import com.garrenex.logic.coms.widgets.refresh.constant.RefreshState;
import com.garrenex.logic.coms.widgets.refresh.listener.OnXListViewListener;
import com.garrenex.logic.coms.widgets.sview.BaseHSListViewAdapter;
import com.garrenex.logic.coms.widgets.sview.HSListView;
import com.garrenex.logic.coms.widgets.themes.ActionType;
import com.garrenex.logic.coms.widgets.themes.ThemeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogicComsJobsTest {

    /**
     * A fresh activity is built in setUp for every test, and each widget is created against it.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** An adapter the way the app's list adapters build theirs: item layout, variable, placeholder header and footer. */
    private static class ItemAdapter extends BaseRecycleAdapter<BaseItem, LayoutEnvironmentItemViewBinding> {
        /**
         * The heights go into the entry before initialize is called. The header test passes 72 and
         * 100 and expects the first and last rows to take exactly those heights; the refresh test
         * passes 0 for both.
         */
        ItemAdapter(Activity activity, int topHeight, int bottomHeight) {
            AdapterEntry entry = new AdapterEntry();
            entry.setLayoutItemId(R.layout.layout_environment_item_view);
            entry.setVariableId(BR.model);
            entry.setTopViewHeight(topHeight);
            entry.setBottomViewHeight(bottomHeight);
            initialize(activity, entry);
        }

        /**
         * Supplies the item bound to the header placeholder row. The test checks only that row's
         * id and height, so an empty BaseItem is enough.
         */
        @Override
        protected BaseItem getTopViewItem() {
            return new BaseItem();
        }

        @Override
        protected BaseItem getBottomViewItem() {
            return new BaseItem();
        }
    }

    /**
     * Builds size new, empty items. The refresh listener adds 20 per page, so two pages give the
     * 40 data rows asserted at the end.
     */
    private static List<BaseItem> page(int size) {
        List<BaseItem> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(new BaseItem());
        }
        return items;
    }

    /**
     * Measures and lays out at exactly 480 by 800 pixels. Without a layout pass RecyclerView
     * attaches no children, so child counts would be 0 and scrolling could not reach the last row.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Runs main-looper tasks due within two seconds of virtual time, so work the widgets post with
     * a delay has run before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void refreshListAsksPageOneThenNextPagesAndStopsAtNoMoreData() {
        new RefreshViewConfig().buildConfig();
        XRefreshRecyclerView list = new XRefreshRecyclerView(activity, null);
        activity.setContentView(list);
        ItemAdapter adapter = new ItemAdapter(activity, 0, 0);
        List<Integer> pages = new ArrayList<>();
        // answers each request as a page screen answers its view model: 20 rows a page, two pages on the server
        list.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh(boolean isXPullRefreshing, int page) {
                // Refresh and load-more both append their page number, so the final list shows the
                // order in which pages were requested.
                pages.add(page);
                answer(page);
            }

            @Override
            public void onLoadMore(int page) {
                pages.add(page);
                answer(page);
            }

            private void answer(int page) {
                list.initRL();
                if (list.isFirstLoad()) {
                    adapter.clear();
                }
                adapter.addItems(page(20));
                list.notifyItemRangeChanged();
                // Once page 2 has been answered the list is told there is no more data, so the
                // second scroll to the end must not ask for page 3.
                if (page >= 2) {
                    list.finishLoadMoreWithNoMoreData();
                }
            }
        });
        list.setAdapter(adapter);
        list.setPullLoadEnable(true);
        // refresh is expected to reach onRefresh with page 1. Idling runs that work, and the
        // layout pass then creates rows for the 20 items.
        list.refresh();
        idle();
        layout(list);

        RecyclerView recycler = list.getRecyclerView();
        // Scrolling far past the end reaches the last row, which is expected to trigger onLoadMore
        // for page 2. The second scroll after page 2 checks that no further request follows.
        recycler.scrollBy(0, 100000);
        idle();
        layout(list);
        recycler.scrollBy(0, 100000);
        idle();

        // Only pages 1 and 2 were requested: a page 3 request would have added a third entry here
        // and 20 more rows. The refresh view must be back in state None.
        assertEquals(Arrays.asList(1, 2), pages);
        assertEquals(40, adapter.getDataCount());
        assertEquals(RefreshState.None, list.getRefreshView().getState());
    }

    @Test
    public void bindingAdapterShowsHeaderItemsAndFooter() {
        ItemAdapter adapter = new ItemAdapter(activity, 72, 100);
        adapter.addItems(page(3));
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        layout(recycler);

        // The header placeholder, three data rows and the footer placeholder make five children,
        // while getDataCount counts only the three data items.
        assertEquals(5, recycler.getChildCount());
        assertEquals(R.id.holder_view_v, recycler.getChildAt(0).getId());
        assertEquals(72, recycler.getChildAt(0).getHeight());
        // Rows 1 to 3 come from the item layout, so each of them holds the text view.
        for (int i = 1; i <= 3; i++) {
            assertNotNull(recycler.getChildAt(i).findViewById(R.id.text_tv));
        }
        assertEquals(R.id.holder_view_v, recycler.getChildAt(4).getId());
        assertEquals(100, recycler.getChildAt(4).getHeight());
        assertEquals(3, adapter.getDataCount());
    }

    @Test
    public void themeTitleBarShowsTitleAndReportsLeftAndRightClicks() {
        // The title and the right-side text arrive as XML attributes, just as a layout file would
        // supply them.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ttv_title, "我的课程")
                .addAttribute(R.attr.ttv_rightViewText, "保存")
                .build();
        ThemeTextView titleBar = new ThemeTextView(activity, attrs);
        List<ActionType> clicks = new ArrayList<>();
        // Only the action type is kept, so the list records which side was tapped, in tap order.
        titleBar.setOnThemeViewClickListener((view, position, actionType, tag) -> clicks.add(actionType));

        assertEquals("我的课程", ((TextView) titleBar.findViewById(R.id.cl_theme_text_tv)).getText().toString());
        titleBar.findViewById(R.id.title_bar_left_itv).performClick();
        titleBar.findViewById(R.id.title_bar_right_itv).performClick();
        assertEquals(Arrays.asList(ActionType.leftView, ActionType.rightView), clicks);
    }

    @Test
    public void horizontalListShowsItemsAndReportsClickedPosition() {
        // Built with null attributes, as when the view is created in code.
        HSListView hsListView = new HSListView(activity, null);
        List<String> names = Arrays.asList("唐诗", "宋词", "元曲");
        hsListView.setAdapter(new BaseHSListViewAdapter<String>() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public Object getItem(int position) {
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = new TextView(parent.getContext());
                textView.setText(names.get(position));
                return textView;
            }
        });
        List<Integer> clicked = new ArrayList<>();
        hsListView.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));

        // getListView returns the row holding one child per adapter position. Each child comes
        // from the adapter's getView, so child 1 carries the second name.
        ViewGroup row = hsListView.getListView();
        assertEquals(3, row.getChildCount());
        assertEquals("宋词", ((TextView) row.getChildAt(1)).getText().toString());
        // A click on the third child must report position 2 to the item click listener.
        row.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), clicked);
    }
}
