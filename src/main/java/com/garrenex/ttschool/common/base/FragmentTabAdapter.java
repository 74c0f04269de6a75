/*
 * Supplies a pager with a fixed list of fragments, one per tab, looked up by index.
 */
package com.garrenex.ttschool.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab页的Fragment适配器，页面按列表顺序排列
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the fragment of the tab on screen is resumed; the others stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives 0 tabs, so the pager asks getItem for no position.
        return fragments == null ? 0 : fragments.size();
    }
}
