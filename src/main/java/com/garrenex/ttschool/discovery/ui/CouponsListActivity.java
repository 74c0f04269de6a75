/*
 * Shows the user's coupons in three swipeable tabs: unused, used and expired. Each page is a
 * CouponsListFragment that learns its tab only from a "position" argument. initData fills the
 * adapter before bindCouponsView gives it to a ParallaxViewHelper. The helper links the indicator
 * strip (mineCouponsMi) to the pager (mineCouponsVp) and asks the listener callbacks to build the
 * underline and each tab title. After a 100 ms delay, a "position" extra in the launching intent
 * can move the pager to a starting tab.
 */
package com.garrenex.ttschool.discovery.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.garrenex.coms.options.beans.TabItem;
import com.garrenex.coms.sview.OnParallaxTabsViewListener;
import com.garrenex.coms.sview.ParallaxViewHelper;
import com.garrenex.libsdk.bases.BasePagerAdapter;
import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ActivityMineCouponsBinding;
import com.garrenex.ttschool.discovery.fragments.CouponsListFragment;

public class CouponsListActivity extends BaseActivity<ActivityMineCouponsBinding> {

    /**
     * Null until initData runs, so bindCouponsView and the delayed page switch depend on initData
     * having run first.
     */
    private EntryAdapter entryAdapter;
    /**
     * Receives its adapter and context in bindCouponsView before bind is called.
     */
    private ParallaxViewHelper parallaxViewHelper = new ParallaxViewHelper();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_coupons;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setTitle("优惠券");
        // A click anywhere on the title view closes the activity, not only on a back icon.
        mBinding.titleView.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        entryAdapter = new EntryAdapter(getSupportFragmentManager());
        entryAdapter.addItem(new TabItem("unused", "未使用"));
        entryAdapter.addItem(new TabItem("used", "已使用"));
        // The order of addItem calls sets the page index: unused is 0, used is 1 and expired is 2.
        entryAdapter.addItem(new TabItem("expired", "已过期"));

        bindCouponsView();
    }

    private class EntryAdapter extends BasePagerAdapter<TabItem> {

        protected EntryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment onBuildFragment(TabItem tabItem, int position) {
            // The page index is the only argument the fragment gets, so the second tab's fragment
            // receives "position" = 1.
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            CouponsListFragment couponsListFragment = new CouponsListFragment();
            couponsListFragment.setArguments(bundle);
            return couponsListFragment;
        }
    }

    private void bindCouponsView() {
        parallaxViewHelper.setPagerAdapter(entryAdapter);
        parallaxViewHelper.setContext(this);
        // The helper must already hold the adapter and context when bind runs, which is why both
        // setters come first.
        parallaxViewHelper.bind(mBinding.mineCouponsMi, mBinding.mineCouponsVp, new OnParallaxTabsViewListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public IPagerIndicator onNavIndicatorBuild(Context context) {
                // The underline uses the same accent colour as the selected title. It is 3 dp high
                // and gets a negative X offset of 4 dp.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.color_fd674f));
                LinePagerIndicator linePagerIndicator = indicator;
                linePagerIndicator.setMode(1);
                linePagerIndicator.setLineHeight(PixelUtils.dip2px(3.0F));
                linePagerIndicator.setXOffset(-PixelUtils.dip2px(4.0F));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView onTitleViewBuild(Context context, TabItem tabItem) {
                // The title shows the tab's name and switches between grey when unselected and the
                // accent colour when selected. It is bold only when selected.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabItem.getName());
                ColorTransitionPagerTitleView pagerTitleView = titleView;
                pagerTitleView.setBoldTextInSelected(true);
                pagerTitleView.setBoldTextInUnselected(false);
                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_fd674f));
                return pagerTitleView;
            }
        });


        // The starting tab is chosen 100 ms later through HandlerManager rather than inline in
        // this method.
        HandlerManager.getInstance().postDelayed(new RunnableParamsN<Object>() {
            @Override
            public void run(Object... objects) {
                int position = new BundleData(getIntent()).getIntBundle("position");
                // Only 0 or 1 is applied, with a smooth scroll. For example, an extra of 1 opens
                // the "used" tab, and any other value leaves the pager on its current page.
                if (position >= 0 && position <= 1) {
                    mBinding.mineCouponsVp.setCurrentItem(position, true);
                }
            }
        }, 100L);
    }
}
