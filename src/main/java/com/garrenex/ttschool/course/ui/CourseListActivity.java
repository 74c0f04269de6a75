/*
 * Shows the timetable of one chosen course as a paged list, with a course selector header above
 * it. initData registers for bus events and has the popup load the selectable courses. When a
 * course is picked, bindSelectedCourseView rebuilds the header, stores the course as selectItem
 * and requests its first page; later pages go through onQueryData for that same course. Each page
 * response replaces extraInfo and goes to the base class, and onAssociateItems wraps its lesson
 * groups as view-holder items. POST_DATA item events open the learning screen for a lesson, and a
 * lesson-grade bus event pushes the updated lesson to the listed groups.
 */
package com.garrenex.ttschool.course.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.CourseService;
import com.garrenex.ttschool.appcommon.beans.BaseDataList;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.beans.CourseSelectItem;
import com.garrenex.ttschool.appcommon.beans.CourseTableGroupItem;
import com.garrenex.ttschool.appcommon.beans.CourseTableGroupResponse;
import com.garrenex.ttschool.appcommon.beans.CourseTableItem;
import com.garrenex.ttschool.appcommon.beans.ExtraInfo;
import com.garrenex.ttschool.appcommon.beans.LessonInfoResponse;
import com.garrenex.ttschool.appcommon.navigation.H5LearningRouteNavigation;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.viewholder.OnEventProcessor;
import com.garrenex.ttschool.course.R;
import com.garrenex.ttschool.course.databinding.LayoutCourseTypeSelectBinding;
import com.garrenex.ttschool.course.viewHolder.CourseTableViewHolder;
import com.garrenex.ttschool.course.widgets.CourseSelectPopupWindow;

import java.util.List;

public class CourseListActivity extends DataListActivity {

    /**
     * The only event code onEventProcessor handles; its data[0] must be a CourseTableItem.
     */
    public final static int POST_DATA = 0x53d1;

    /**
     * Set by bindSelectedCourseView and read by onQueryData and doClicked, so a course must be
     * selected before either runs.
     */
    private CourseSelectItem selectItem;
    private CourseService courseService = new CourseService();
    private LayoutCourseTypeSelectBinding courseTypeSelectBinding;
    /**
     * Selecting a course rebuilds the header for it. Dismissing the popup swaps the selector arrow
     * back to pointing down, undoing the up arrow set when the popup opened.
     */
    private CourseSelectPopupWindow selectPopupWindow = new CourseSelectPopupWindow() {
        @Override
        protected void onSelectedCourse(CourseSelectItem item) {
            bindSelectedCourseView(item);
        }

        @Override
        protected void onDismissDialog() {
            Drawable d2 = getResources().getDrawable(R.drawable.select_course_arrow_down);
            // Compound drawables need explicit bounds; here they are the drawable's minimum size.
            d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
            courseTypeSelectBinding.l2CourseSelectTv.setCompoundDrawables(null, null, d2, null);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        this.useTitleBar("课程表");
        mBinding.titlebar.setBackClickListener(v -> finish());
        mBinding.contentCotainer.setBackgroundColor(Color.parseColor("#f6f6f6"));
        // The list is made transparent so the light grey container colour shows behind the rows.
        this.getListController().getRecyclerView().setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Replaces the selector header in topContainer for the chosen course and loads its first page of
     * 20 rows.
     */
    private void bindSelectedCourseView(CourseSelectItem item) {
        // The old header is removed first, so repeated selections do not stack headers in
        // topContainer.
        if (courseTypeSelectBinding != null) {
            mBinding.topContainer.removeView(courseTypeSelectBinding.getRoot());
        }
        View topView = View.inflate(this, R.layout.layout_course_type_select, null);
        //绑定课程选择的相关事件
        courseTypeSelectBinding = DataBindingUtil.bind(topView);
        courseTypeSelectBinding.l2CourseSelectTv.setText(item.getCourseName());
        courseTypeSelectBinding.l2CourseSelectTv.setOnClickListener(v -> {
            // The arrow flips up only when show reports that the popup opened.
            if (selectPopupWindow.show(CourseListActivity.this, mBinding.titlebar)) {
                Drawable d2 = getResources().getDrawable(R.drawable.select_course_arrow_up);
                d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
                courseTypeSelectBinding.l2CourseSelectTv.setCompoundDrawables(null, null, d2, null);
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header is fixed at 65 dp high.
        layoutParams.height = PixelUtils.dip2px(65);
        topView.setLayoutParams(layoutParams);
        mBinding.topContainer.addView(topView);

        this.selectItem = item;
        this.requestCourseList(1, 20, item.getCid(), item.getGoodsPlanId());
    }

    @Override
    protected void initData() {
        //注册事件
        EBus.getInstance().registered(this);
        // The course choices come from the popup; the list requests nothing until onSelectedCourse
        // fires.
        selectPopupWindow.requestCourseList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so onEventLessonGrade is delivered only between
        // the two calls.
        EBus.getInstance().unregister(this);
    }

    @Override
    protected void handleRetry() {
        queryFirstPage();
    }

    private void requestCourseList(int pageNo, int pageSize, int cid, int goodsPlanId) {
        // The full-screen loading view appears only while nothing is listed, so paging keeps the
        // current rows visible.
        if (getListController().getVoList().size() == 0) {
            getController().showLoadingView();
        }
        this.courseService.getScheduleList(pageNo, pageSize, cid, goodsPlanId, new OnSuccessfulListener<CourseTableGroupResponse>() {
            @Override
            public void onSuccessful(CourseTableGroupResponse data, DataType originalType, Object... params) {
                getController().dismissLoadingView();
                BaseDataList<CourseTableGroupItem> dataList = data.getData();
                // Each successful page overwrites extraInfo, so doClicked uses the most recent
                // page's extra data.
                extraInfo = dataList.getData();
                // haveNext of 0 means no further page; any other value lets the list load more.
                finishLoadDataWithSuccess(dataList.getList(), dataList.getHaveNext() != 0);
            }

            @Override
            public void onError(CourseTableGroupResponse data, ErrorType errorType, Object... params) {
                getController().dismissLoadingView();
                // A null response body gives an empty error message.
                finishLoadDataWithError(data != null ? data.getMessage() : "");
            }
        });
    }

    private ExtraInfo extraInfo;

    @Override
    protected void onQueryData(int pageNo, int pageSize) {
        // Later and reloaded pages use the ids of the currently selected course.
        this.requestCourseList(pageNo, pageSize, selectItem.getCid(), selectItem.getGoodsPlanId());
    }

    @Override
    protected void onAssociateItems(boolean isHeader, List headerOrFooter, List items) {
        //处理数据转录
        for (Object item : items) {
            if (!(item instanceof CourseTableGroupItem)) {
                return;
            }
            CourseTableGroupItem groupItem = (CourseTableGroupItem) item;
            // Groups with a null or empty lesson list get no item.
            if (ObjectJudge.isNullOrEmpty(groupItem.getL2LessonVoList())) {
                continue;
            }
            CourseTableViewHolder.ItemVO itemVO = new CourseTableViewHolder.ItemVO(groupItem);
            headerOrFooter.add(new CourseTableViewHolder.ItemVO(groupItem));
        }
        // The collected items are registered with the view-holder creator, together with the
        // processor that handles their events.
        this.getViewHolderCreator().registerViewHolders(headerOrFooter);
        this.getViewHolderCreator().setOnEventProcessor(this.onEventProcessor);
    }

    /**
     * Returns true for POST_DATA even when no data is attached, so that code always counts as
     * handled; every other code returns false.
     */
    OnEventProcessor onEventProcessor = (eventCode, data) -> {
        switch (eventCode) {
            case CourseListActivity.POST_DATA: {
                //处理POST_DATA 的状态请求
                if (data != null && data.length > 0) {
                    //具体回调处理，跳转页面
                    CourseTableItem tableItem = (CourseTableItem) data[0];
                    doClicked(tableItem);
                }
            }
            return true;
        }
        return false;
    };

    private void doClicked(CourseTableItem tableItem) {
        // Builds the learning-screen arguments mostly from the lesson row. The course id comes
        // from the selected course, and the background image comes from the latest page's extra
        // info, or "" when no page has loaded.
        BundleSegmentInfo info = new BundleSegmentInfo();
        info.setCourseName(tableItem.getLessonTitle());
        info.setChapterId(tableItem.getChapterId());
        info.setCourseId(selectItem.getCid());
        info.setLessonId(tableItem.getLessonId());
        info.setGoodsPlanId(tableItem.getGoodsPlanId());
        info.setCourseImage(tableItem.getLessonCover());
        info.setSegmentFile(tableItem.getSegmentFile());
        info.setSignature(tableItem.getSegmengtFildMD5());
        info.setOpenClassTime(tableItem.getOpenClassDate());
        info.setWeek(tableItem.getWeek());
        info.setDownloadBackgroundImage(extraInfo == null ? "" : extraInfo.getL2BgImg());
        info.setGoodsId(tableItem.getGoodsId());
        H5LearningRouteNavigation.startLearningActivity(this, info);
    }

    /**
     * Receives a lesson id over the bus, fetches that lesson again and passes its info to the
     * listed groups.
     */
    @SubscribeEBus(receiveKey = "12a4fc8989e6e10e")
    public void onEventLessonGrade(int lessonId) {
        this.courseService.getLessonInfo(lessonId, new OnSuccessfulListener<LessonInfoResponse>() {
            @Override
            public void onSuccessful(LessonInfoResponse data, DataType originalType, Object... objects) {
                CourseListItem courseItem = data.getData();
                // A response whose lesson id is 0 or less is ignored.
                if (courseItem.getLessonId() <= 0) {
                    return;
                }
                List vos = getListController().getVoList();
                if (vos == null) {
                    return;
                }
                // Only ItemVO entries that carry a grade-status callback are notified, and each
                // one receives the same CourseListItem.
                for (Object vo : vos) {
                    if (!(vo instanceof CourseTableViewHolder.ItemVO)) {
                        continue;
                    }
                    CourseTableViewHolder.ItemVO itemVO = (CourseTableViewHolder.ItemVO) vo;
                    Action1<CourseListItem> listAction1 = itemVO.getNoticeGradeStatusCall();
                    if (listAction1 == null) {
                        continue;
                    }
                    listAction1.call(courseItem);
                }
            }
        });
    }
}
