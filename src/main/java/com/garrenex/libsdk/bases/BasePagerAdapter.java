/*
 * Adapts a list of data items to a ViewPager by passing every page operation to an inner
 * FragmentStatePagerAdapter, which asks the subclass's onBuildFragment for each item's Fragment.
 * Both adapters read the same items list, so they always report the same count. Callers add items
 * with addItem and may then register a one-shot action with setLimitPageInitializedAction.
 * instantiateItem records each position it builds, and finishUpdate runs the action once enough
 * positions are recorded.
 */
package com.garrenex.libsdk.bases;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.garrenex.libsdk.events.Action0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ViewPager的数据项适配器:每一项由onBuildFragment建成页面(Fragment);getItem返回数据项
 *
 * @param <T> 数据项类型
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    private List<T> items = new ArrayList<>();
    private FragmentStatePagerAdapter fragmentAdapter;

    private int limitPageCount;
    private int limitCurrentItem;
    private Action0 limitPageInitializedAction;
    private Set<Integer> initializedPages = new HashSet<>();

    protected BasePagerAdapter(FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the primary page resumed; the other
        // pages it builds stay merely started.
        fragmentAdapter = new FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return onBuildFragment(items.get(position), position);
            }

            @Override
            public int getCount() {
                return items.size();
            }
        };
    }

    /**
     * 建立第position项的页面
     */
    protected abstract Fragment onBuildFragment(T item, int position);

    /**
     * No notifyDataSetChanged is called here; the caller must notify an attached pager after
     * adding.
     */
    public void addItem(T item) {
        items.add(item);
    }

    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The action runs once, when the pages the pager first builds around currentItem (at most
     * limitCount of them, the pager's window) have all been initialized.
     */
    public void setLimitPageInitializedAction(int limitCount, int currentItem, Action0 action) {
        this.limitPageCount = limitCount;
        this.limitCurrentItem = currentItem;
        this.limitPageInitializedAction = action;
        // Clearing the recorded positions means a new registration counts only the pages built
        // after it.
        this.initializedPages.clear();
    }

    /**
     * Counts the positions expected around limitCurrentItem, clipped to the list. With limitCount
     * 3 (half 1), currentItem 0 and 5 items, start is 0 and end is 1, so 2 pages. With currentItem
     * 2, start is 1 and end is 3, so 3 pages.
     */
    private int expectedInitializedPages() {
        int half = Math.max(0, (limitPageCount - 1) / 2);
        int start = Math.max(0, limitCurrentItem - half);
        int end = Math.min(items.size() - 1, limitCurrentItem + half);
        return Math.max(0, end - start + 1);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Positions are recorded only while an action is pending; the set counts a rebuilt page
        // once.
        if (limitPageInitializedAction != null) {
            initializedPages.add(position);
        }
        return fragmentAdapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragmentAdapter.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragmentAdapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        fragmentAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        fragmentAdapter.finishUpdate(container);
        // The field is cleared before the action runs, so the action fires once even if it starts
        // another update; an empty list never fires it.
        if (limitPageInitializedAction != null && !items.isEmpty()
                && initializedPages.size() >= expectedInitializedPages()) {
            Action0 action = limitPageInitializedAction;
            limitPageInitializedAction = null;
            action.call();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return fragmentAdapter.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return fragmentAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        fragmentAdapter.restoreState(state, loader);
    }
}
