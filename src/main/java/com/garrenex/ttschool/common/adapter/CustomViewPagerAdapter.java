/*
 * Serves a list of fragments to a ViewPager, with optional tab titles taken from a parallel list.
 * Each fragment's id comes from its hashCode and every position reports POSITION_NONE, so after
 * notifyDataSetChanged the pager drops its pages and rebuilds them from the current list.
 */
package com.garrenex.ttschool.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CustomViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mFragmentTitle;

    public CustomViewPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.mFragmentList = fragments;
    }

    public CustomViewPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> title) {
        super(manager);
        this.mFragmentList = fragments;
        this.mFragmentTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when the list is non-empty and has exactly one entry per fragment;
        // otherwise the base class default is returned.
        if (mFragmentTitle != null && mFragmentTitle.size() > 0 && mFragmentTitle.size() == mFragmentList.size()) {
            return mFragmentTitle.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // 获取当前Fragment的hashCode作为当前Item的id
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
