/*
 * Shows four favourite lists as tabs: playlists, songs, audio lessons and video lessons. Each list
 * is a CollectListFragment in a ViewPager, and the ViewPager is linked to the sliding tab bar.
 * setSort builds the titles and fragments in the same order, so tab i shows fragment i.
 */
package com.garrenex.ttschool.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrenex.ttschool.common.adapter.CustomViewPagerAdapter;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.CollectListFragment;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.databinding.ActMyCollectBinding;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyCollectAct extends BaseActivity<ActMyCollectBinding> {
    private List<Fragment> mFragmentList=new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private CustomViewPagerAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_my_collect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleBar.setTitle("我的收藏");
        mBinding.titleBar.setBackClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                finish();
            }
        });
        //标签切换监听
        mBinding.slideBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab listener only returns. Switching pages is handled by the ViewPager link
                // set up in setSort.
                if (mTitleList == null || position > mTitleList.size()) {
                    return;
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {
        setSort();
    }

    private void setSort() {
        String[] arrays = {"歌单", "歌曲","音频课节","视频课节"};
        // Titles and fragments must be added in the same order and number, because the adapter
        // pairs them by index.
        for (int i = 0; i < 4; i++) {
            mTitleList.add(arrays[i]);
        }
        for (int i = 0; i < 4; i++) {
            // Each fragment receives its tab index, 0 to 3, in title order.
            CollectListFragment fragment = new CollectListFragment(i);
            mFragmentList.add(fragment);
        }
        mAdapter = new CustomViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mBinding.vpContent.setAdapter(mAdapter);
        // The tab bar is linked only after the adapter is set, so it can read the page titles.
        mBinding.slideBar.setViewPager(mBinding.vpContent);
        // With the limit equal to the page count, all four fragments stay alive, so switching tabs
        // does not recreate them.
        mBinding.vpContent.setOffscreenPageLimit(mAdapter.getCount());
        mBinding.vpContent.setCurrentItem(0);
        mBinding.slideBar.setCurrentTab(0);
    }


}
