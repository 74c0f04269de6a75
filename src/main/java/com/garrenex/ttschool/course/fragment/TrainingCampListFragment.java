/*
 * Shows a pull-to-refresh, paged list of training camps and fades the header bar in as the list
 * scrolls. The fragment is the list's refresh, load-more, placeholder and scroll-distance
 * listener. Refresh and load-more both ask the view model for a page, and every result lands in
 * the single trainingObserver, which fills the adapter. The "hasBackView" argument decides whether
 * the header's left view is drawn and whether tapping it closes the activity.
 */
package com.garrenex.ttschool.course.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.garrenex.basic.bases.BasicFragment;
import com.garrenex.basic.routes.bundle.RedirectUtils;
import com.garrenex.libsdk.utils.ColorUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.logic.coms.events.OnThemeViewClickListener;
import com.garrenex.logic.coms.presets.LiveDataUtils;
import com.garrenex.logic.coms.presets.ModelParams;
import com.garrenex.logic.coms.widgets.refresh.RefreshInitializeInfo;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshInitializeInfoListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshScrollDistanceListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnXListViewListener;
import com.garrenex.logic.coms.widgets.themes.ActionType;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.appcommon.beans.TrainingList;
import com.garrenex.ttschool.course.adapter.TrainingListAdapter;
import com.garrenex.ttschool.course.viewModel.TrainingListViewModel;
import com.garrenex.ttschool.databinding.LayoutTrainingCampListBinding;

/**
 * 提供一个外部加载的训练营列表
 */
public class TrainingCampListFragment extends BasicFragment implements OnXListViewListener, OnRefreshInitializeInfoListener,
        OnRefreshScrollDistanceListener, OnThemeViewClickListener {

    private TrainingListAdapter adapter;
    private LayoutTrainingCampListBinding binding;
    private TrainingListViewModel viewModel;
    private boolean hasBackView;

    //控制标题栏背景色渐变
    private int moveHeight;//最大恒定滑动距离

    /**
     * Shared by refresh and load-more results. Each result first calls initRL on the list. On
     * success, a first load replaces the adapter contents and later pages are appended, and
     * haveNext == 0 tells the list nothing more can load. On failure the adapter is left unchanged
     * and the list is only notified.
     */
    private Observer<ModelParams<TrainingList>> trainingObserver = new Observer<ModelParams<TrainingList>>() {
        @Override
        public void onChanged(ModelParams<TrainingList> params) {
            binding.trainingCampListXrrv.initRL();
            if (params.isSuccess()) {
                TrainingList trainingList = params.getValue();
                if(binding.trainingCampListXrrv.isFirstLoad()) {
                    adapter.clear();
                }
                adapter.addItems(trainingList.getList());
                binding.trainingCampListXrrv.notifyItemRangeChanged();
                if (trainingList.getHaveNext() == 0) {
                    binding.trainingCampListXrrv.finishLoadMoreWithNoMoreData();
                }
            } else {
                binding.trainingCampListXrrv.notifyItemRangeChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_training_camp_list, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = LiveDataUtils.bindViewModel(this,
                TTSchoolApplication.getApplication(), TrainingListViewModel.class);
        binding.headTtv.setOnThemeViewClickListener(this);
        binding.trainingCampListXrrv.setPullRefreshEnable(true);
        binding.trainingCampListXrrv.setPullLoadEnable(true);
        binding.trainingCampListXrrv.setXListViewListener(this);
        binding.trainingCampListXrrv.setOnRefreshInitializeInfoListener(this);
        binding.trainingCampListXrrv.setOnRefreshScrollDistanceListener(this);
        adapter = new TrainingListAdapter(getContext());
        binding.trainingCampListXrrv.setAdapter(adapter);
        // The listeners and adapter are all set before refresh(), so the list has its callbacks
        // and adapter when loading starts.
        binding.trainingCampListXrrv.refresh();
        // The header fade runs over 120 dp, and onRefreshScrollDistance treats this as 100
        // percent.
        moveHeight = PixelUtils.dip2px(120);
        hasBackView = getBooleanBundle("hasBackView");
        if (hasBackView) {
            // With a back view the left text is opaque dark grey. Colour 0 is fully transparent,
            // which hides it.
            binding.headTtv.setLeftViewTextColor(Color.parseColor("#ff333333"));
        } else {
            binding.headTtv.setLeftViewTextColor(0);
        }
    }

    @Override
    public void onThemeViewClick(View view, int position, ActionType actionType, String info) {
        // Left-view taps close the host activity only when the back view is shown; every other
        // action is ignored.
        if (hasBackView) {
            if (actionType == ActionType.leftView) {
                RedirectUtils.finishActivity(getActivity());
            }
        }
    }

    @Override
    public void onRefreshInitializeInfo(RefreshInitializeInfo refreshInitializeInfo) {
        // Sets a loading message, a no-content message for network errors and a tap-to-reload
        // message for other errors; both error states use the same image.
        refreshInitializeInfo.setFirstLoadText("加载中请稍候");
        refreshInitializeInfo.setNetworkErrorImage(com.garrenex.ttschool.course.R.mipmap.logo_no_net);
        refreshInitializeInfo.setNetworkErrorText("暂无内容，敬请期待");
        refreshInitializeInfo.setErrorImage(com.garrenex.ttschool.course.R.mipmap.logo_no_net);
        refreshInitializeInfo.setErrorText("点击屏幕重新加载");
    }

    @Override
    public void onRefreshScrollDistance(int scrollY) {
        //处理整个界面的滑动效果
        if (scrollY > moveHeight) {
            // Past moveHeight the header is solid white with an opaque dark title.
            binding.headTtv.setActionBarBackgroundColor(Color.WHITE);
            binding.headTtv.setTitleColor(Color.parseColor("#ff333333"));
            return;
        }
        double max = moveHeight;
        double dis = scrollY;
        // Scroll as a percentage of moveHeight: with moveHeight 360 px and scrollY 180, distance
        // is 50.
        double distance = dis * 1.0 / max * 100;
        // Percentages up to 6 snap to 0, so the background stays fully transparent near the top.
        // For example, scrollY 18 of 360 gives 5, which becomes 0.
        int distanceT = (int) distance <= 6 ? 0 : (int) distance;
        String back_format = distanceT == 0 ? "#00ffffff" : "#%sffffff";
        // A non-zero percentage becomes an alpha prefix from ColorUtils.getHexTransparency. It is
        // placed before ffffff, giving a white background of that opacity.
        String colorC = distanceT == 0 ? "00" : ColorUtils.getHexTransparency(distanceT);
        String colorCB = String.format(back_format, colorC);
        binding.headTtv.setActionBarBackgroundColor(Color.parseColor(colorCB));

        // The title uses the same percentage but is fully opaque from 94 upward. At 0 it still
        // goes through getHexTransparency rather than using "00".
        String colorF = distanceT < 94 ? ColorUtils.getHexTransparency(distanceT) : "ff";
        String title_format = "#%s333333";
        String colorFF = String.format(title_format, colorF);

        binding.headTtv.setTitleColor(Color.parseColor(colorFF));
    }

    @Override
    public void onRefresh(boolean reset, int currentPage) {
        // Each request attaches the shared observer, tied to this fragment's lifecycle, to the
        // LiveData returned for that page.
        viewModel.getTrainingList(currentPage).observe(this, trainingObserver);
    }

    @Override
    public void onLoadMore(int currentPage) {
        // Load-more takes the same path as refresh; the observer tells the two apart through
        // isFirstLoad.
        viewModel.getTrainingList(currentPage).observe(this, trainingObserver);
    }
}
