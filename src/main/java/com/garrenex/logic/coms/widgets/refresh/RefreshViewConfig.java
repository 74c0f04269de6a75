/*
 * Sets the process-wide defaults for the refresh widgets: buildConfig assigns static label strings
 * on ClassicsHeader and ClassicsFooter. It then registers two defaults on SmartRefreshLayout, an
 * initializer that configures each layout and a creator that builds each footer. Because every
 * assignment goes through static fields or static setters, the settings apply globally rather than
 * to one layout. Calling buildConfig again resets the same values.
 */
package com.garrenex.logic.coms.widgets.refresh;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.widgets.refresh.api.DefaultRefreshFooterCreator;
import com.garrenex.logic.coms.widgets.refresh.api.DefaultRefreshInitializer;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshFooter;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;
import com.garrenex.logic.coms.widgets.refresh.constant.SpinnerStyle;
import com.garrenex.logic.coms.widgets.refresh.footer.ClassicsFooter;
import com.garrenex.logic.coms.widgets.refresh.header.ClassicsHeader;
import com.garrenex.logic.coms.widgets.refresh.header.CustomHeaderView;

public class RefreshViewConfig {
    public void buildConfig() {
        // These static labels supply the header's pull prompt and the footer's release,
        // refreshing, loading, finish, failure and no-more-data texts.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "松开可以刷新";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载";
        // An empty string leaves the finish state with no text of its own.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经全部加载完毕";

        // The initializer receives each RefreshLayout in turn and applies the settings below to
        // it.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                //刷新参数
                layout.setReboundDuration(200);//回弹时长
                // False keeps the list content usable while a load is in progress.
                layout.setDisableContentWhenLoading(false);//加载时不禁止内容视图的操作
                layout.setPrimaryColorsId(android.R.color.white);
                //加载更多参数
                layout.setEnableLoadMore(true);
                layout.setEnableAutoLoadMore(true);//自动加载更多
                // Allows loading more even when the content does not fill one page.
                layout.setEnableLoadMoreWhenContentNotFull(true); //当内容不满一页时，可以触发加载
                // False keeps the footer from following the content once no more data is set.
                layout.setEnableFooterFollowWhenNoMoreData(false);
                layout.setEnableOverScrollDrag(false);//禁止越界拖动
                layout.setDragRate(0.7f);//拖动比率
                layout.setFooterHeight(100);

                // A new CustomHeaderView is created for each layout, so layouts never share one
                // header instance.
                layout.setRefreshHeader(new CustomHeaderView(context));//更换刷新样式 下拉刷新logo
            }

            // The load-more and refresh callbacks here are empty, so loading behavior has to come
            // from each screen's own listeners.
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

            }
        });

        // The creator builds a new ClassicsFooter for each layout; the same animation drawable
        // serves as both arrow and progress image.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundColor(Color.TRANSPARENT);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Translate);
                classicsFooter.setDrawableArrowSize(24);
                classicsFooter.setDrawableProgressSize(24);
                classicsFooter.setArrowResource(R.drawable.cl_loading_anim);
                classicsFooter.setProgressResource(R.drawable.cl_loading_anim);
                // A finish duration of 0 means the footer's finished state is not held on screen
                // before it closes.
                classicsFooter.setFinishDuration(0);
                classicsFooter.setDrawableSize(20);
                classicsFooter.setTextSizeTitle(12);
                classicsFooter.setAccentColor(Color.parseColor("#FF999999"));
                return classicsFooter;
            }
        });

    }
}
