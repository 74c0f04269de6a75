/*
 * Shows a paged course list inside a pull-to-refresh list whose header is a title bar binding.
 * onViewCreated wires the view model, the list callbacks and the adapter, then starts loading.
 * onRefresh and onLoadMore both request a page and feed it to one shared observer. That observer
 * clears the adapter on a first load, styles the title and list background from the view model's
 * extra info, appends items and stops paging when there is no next page. The scroll distance fades
 * the title bar for one data type, and event bus handlers refresh the list, open a lesson or patch
 * a grade.
 */
package com.garrenex.ttschool.course.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrenex.basic.bases.BasicFragment;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.utils.ColorUtils;
import com.garrenex.logic.coms.presets.LiveDataUtils;
import com.garrenex.logic.coms.presets.ModelParams;
import com.garrenex.logic.coms.widgets.refresh.RefreshInitializeInfo;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshInitializeInfoListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshScrollDistanceListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnXListViewListener;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.appcommon.beans.BaseDataList;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.beans.ExtraInfo;
import com.garrenex.ttschool.appcommon.navigation.H5LearningRouteNavigation;
import com.garrenex.ttschool.course.adapter.CourseListAdapter;
import com.garrenex.ttschool.course.viewModel.L2CourseListViewModel;
import com.garrenex.ttschool.databinding.LayoutCourseTitleBinding;
import com.garrenex.ttschool.databinding.LayoutL2CourseListBinding;

/**
 * @ClassName: L2CourseListFragment
 * @Description: 课程列表
 **/
public class L2CourseListFragment extends BasicFragment implements OnXListViewListener, OnRefreshInitializeInfoListener, OnRefreshScrollDistanceListener {
    /**
     * Set in onCreateView; the title binding is the list's header, so it lives as long as this
     * binding.
     */
    private LayoutL2CourseListBinding binding;
    private LayoutCourseTitleBinding title2Binding;
    private L2CourseListViewModel viewModel;
    private CourseListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root to its
        // container.
        binding = DataBindingUtil.inflate(inflater, com.garrenex.ttschool.R.layout.layout_l2_course_list, null, false);
        // The cast assumes the list widget's header view is a course title binding.
        title2Binding = (LayoutCourseTitleBinding) binding.courseListXrrv.getHeaderView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewModel
        viewModel = LiveDataUtils.bindViewModel(this, TTSchoolApplication.getApplication(), L2CourseListViewModel.class);
        // The view model must exist before the header binding receives it and before any page
        // request is made.
        title2Binding.setVm(viewModel);

        binding.courseListXrrv.setPullRefreshEnable(true);
        binding.courseListXrrv.setPullLoadEnable(true);

        // 监听
        binding.courseListXrrv.setXListViewListener(this);
        binding.courseListXrrv.setOnRefreshInitializeInfoListener(this);
        binding.courseListXrrv.setOnRefreshScrollDistanceListener(this);

        adapter = new CourseListAdapter(getContext());

        binding.courseListXrrv.setAdapter(adapter);

        // 启动加载
        binding.courseListXrrv.refresh();
    }

    @Override
    public void onRefreshInitializeInfo(RefreshInitializeInfo refreshInitializeInfo) {
        // Supplies the texts and images that the list shows for the first load, a network error
        // and other errors.
        refreshInitializeInfo.setFirstLoadText("加载中请稍候");
        refreshInitializeInfo.setNetworkErrorImage(com.garrenex.ttschool.course.R.mipmap.logo_no_net);
        refreshInitializeInfo.setNetworkErrorText("暂无内容，敬请期待");
        refreshInitializeInfo.setErrorImage(com.garrenex.ttschool.course.R.mipmap.logo_no_net);
        refreshInitializeInfo.setErrorText("点击屏幕重新加载");
    }

    @Override
    public void onRefreshScrollDistance(int distance) {
        ExtraInfo info = viewModel.getExtraInfo();
        // Only dataType 1 gets the fading bar; null info or any other type leaves the bar as it
        // is.
        if (info != null && info.getDataType() == 0x01) {
            // Beyond a distance of 300, the bar is solid white with dark text and a fully opaque
            // gray arrow.
            if (distance > 300) {
                title2Binding.courseTitleRl.setBackgroundColor(0xFFFFFFFF);
                title2Binding.courseTitleTv.setTextColor(0xFF333333);
                title2Binding.courseTableTv.setTextColor(0xFF333333);
                title2Binding.courseTableIv.setImageResource(com.garrenex.ttschool.R.drawable.gray_right_arrow2);
                title2Binding.courseTableIv.setAlpha(1F);
            } else {
                // Gives the percent of the 0 to 300 range, truncated; for example, distance 150
                // gives transparency 50 and rate 0.5.
                int transparency = (int) ((distance * 1.0 / 300) * 100);
                float rate = distance * 1.0F / 300;
                if (rate > 1.0F) {
                    rate = 1.0F;
                }
                // Values up to 6 snap to 0 so the bar stays fully clear near the top; for example,
                // distance 15 gives 5 and thus a 00 alpha.
                transparency = transparency <= 6 ? 0 : transparency;
                // The percent becomes the alpha pair of an #AARRGGBB string over white, so the
                // background grows more opaque as the list scrolls.
                String color = String.format("#%sffffff", transparency == 0 ? "00" : ColorUtils.getHexTransparency(transparency));
                title2Binding.courseTitleRl.setBackgroundColor(Color.parseColor(color));
                // Above 20, the text turns dark and the gray arrow fades in with rate. At 20 or
                // below, the text stays white with alpha from 100 minus the percent, and the white
                // arrow fades out as 1 minus rate.
                if (transparency > 20) {
                    // From 94 up, the text alpha is forced to ff, so it is fully opaque before the
                    // 300 cutoff.
                    String transparentColor = String.format("#%s333333", transparency < 94? ColorUtils.getHexTransparency(transparency) : "ff");
                    title2Binding.courseTitleTv.setTextColor(Color.parseColor(transparentColor));
                    title2Binding.courseTableTv.setTextColor(Color.parseColor(transparentColor));
                    title2Binding.courseTableIv.setImageResource(com.garrenex.ttschool.R.drawable.gray_right_arrow2);
                    title2Binding.courseTableIv.setAlpha(rate);
                } else {
                    String transparentColor = String.format("#%sffffff", ColorUtils.getHexTransparency(100 - transparency));
                    title2Binding.courseTitleTv.setTextColor(Color.parseColor(transparentColor));
                    title2Binding.courseTableTv.setTextColor(Color.parseColor(transparentColor));
                    title2Binding.courseTableIv.setImageResource(com.garrenex.ttschool.R.drawable.white_right_arrow2);
                    title2Binding.courseTableIv.setAlpha(1F - rate);
                }
            }
        }
    }

    @Override
    public void onRefresh(boolean isFirst, int page) {
        // Refresh and load more share courseObserver; each call observes the LiveData returned for
        // that page, tied to this fragment's lifecycle.
        viewModel.requestCourseList(page).observe(this, courseObserver);
    }

    @Override
    public void onLoadMore(int page) {
        // The page number comes from the list widget, so the view model only fetches what it is
        // asked for.
        viewModel.requestCourseList(page).observe(this, courseObserver);
    }

    /**
     * 刷新列表
     */
    @SubscribeEBus(receiveKey = "40d452189bec2bf5")
    public void onEventRefreshCourseList() {
        // Reloads through the same path as the initial load when the matching event key is posted.
        binding.courseListXrrv.refresh();
    }

    private void bindCourseBg() {
        ExtraInfo extraInfo = viewModel.getExtraInfo();
        // DataType 1 gets a transparent title with white text over a background image. Any other
        // type gets a white bar, dark text, a hidden table entry and a near-white list.
        if (extraInfo.getDataType() == 0x01) {
            title2Binding.courseTitleRl.setBackgroundColor(Color.TRANSPARENT);
            title2Binding.courseTitleTv.setTextColor(Color.WHITE);

            title2Binding.courseTableLl.setVisibility(View.VISIBLE);
            // An empty image address falls back to the bundled course background drawable.
            if (TextUtils.isEmpty(extraInfo.getL2LessonBgImg())) {
                binding.courseListXrrv.setListBackgroundResource(com.garrenex.ttschool.R.drawable.course_selected_bg2);
            } else {
                // Glide loads into a custom target, so the drawable becomes the list's background
                // instead of an image view's content. It shows the gray placeholder while loading
                // and caches the source data on disk.
                Glide.with(getContext()).load(extraInfo.getL2LessonBgImg())
                        .placeholder(com.garrenex.ttschool.course.R.drawable.bg_gray)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        binding.courseListXrrv.setListBackgroundResource(drawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        } else {
            title2Binding.courseTitleRl.setBackgroundColor(Color.WHITE);
            title2Binding.courseTitleTv.setTextColor(Color.parseColor("#333333"));
            // INVISIBLE keeps the table entry's space, so the title layout does not shift between
            // types.
            title2Binding.courseTableLl.setVisibility(View.INVISIBLE);
            binding.courseListXrrv.setListBackgroundColor(Color.parseColor("#fefefe"));
        }
    }

    private Observer<ModelParams<BaseDataList<CourseListItem>>> courseObserver =
            new Observer<ModelParams<BaseDataList<CourseListItem>>>() {
                @Override
                public void onChanged(ModelParams<BaseDataList<CourseListItem>> params) {
                    // initRL runs before the success check, so it also runs for failed results; a
                    // failure then stops without touching items.
                    binding.courseListXrrv.initRL();
                    if (!params.isSuccess()) {
                        return;
                    }
                    BaseDataList<CourseListItem> dataList = params.getValue();
                    // 首页加载清除缓存重新加载
                    if (binding.courseListXrrv.isFirstLoad()) {
                        adapter.clear();
                    }
                    // 课程类绑定背景
                    bindCourseBg();

                    adapter.addItems(dataList.getList());
                    binding.courseListXrrv.notifyItemRangeChanged();
                    // 没有下一页时，设置加载更多没有数据
                    if (dataList.getHaveNext() == 0) {
                        binding.courseListXrrv.finishLoadMoreWithNoMoreData();
                    }
                }
            };

    /**
     * 前往课程学习页面
     */
    @SubscribeEBus(receiveKey = "ec74093994c697da")
    public void onEventGoL2Course(BundleSegmentInfo segmentInfo) {
        ExtraInfo extraInfo = viewModel.getExtraInfo();
        // The lesson screen gets the L2 background image, or an empty string when no extra info is
        // available yet.
        segmentInfo.setDownloadBackgroundImage(extraInfo == null ? "" : extraInfo.getL2BgImg());
        H5LearningRouteNavigation.startLearningActivity(getActivity(), segmentInfo);
    }

    /**
     * 课程分数
     */
    @SubscribeEBus(receiveKey = "12a4fc8989e6e10e")
    public void onEventLessonGrade(int segmentId) {
        // Copies the grade into the first listed item with the same lesson id, then refreshes the
        // list; with no match, only the refresh happens.
        viewModel.getLessonInfo(segmentId).observe(this, item -> {
            for (CourseListItem listItem : adapter.getDataList()) {
                if (listItem.getLessonId() == item.getLessonId()) {
                    listItem.setGrade(item.getGrade());
                    break;
                }
            }
            binding.courseListXrrv.notifyItemRangeChanged();
        });
    }
}
