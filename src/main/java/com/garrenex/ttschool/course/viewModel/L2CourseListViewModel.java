/*
 * Loads pages of the user's course list and the details of single lessons, delivering each through
 * its own LiveData. The extra info returned with each page is kept, and its order id string is
 * sent with the next request. Before delivery, every page is post-processed. On purchased lists,
 * items without a lesson id are removed, and only the first item of each calendar day shows its
 * open time and possibly the audit prompt. The day last seen is carried across pages and reset
 * when page 1 is loaded.
 */
package com.garrenex.ttschool.course.viewModel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garrenex.libsdk.utils.DateUtils;
import com.garrenex.logic.coms.presets.ModelParams;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.CourseService;
import com.garrenex.ttschool.appcommon.beans.BaseDataList;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.beans.ExtraInfo;
import com.garrenex.ttschool.appcommon.beans.L2CourseListResponse;
import com.garrenex.ttschool.appcommon.beans.LessonInfoResponse;
import com.garrenex.ttschool.appcommon.enums.CourseType;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class L2CourseListViewModel extends AndroidViewModel {

    private CourseService courseService;
    private MutableLiveData<ModelParams<BaseDataList<CourseListItem>>> courseListCall;
    /**
     * Keeps the open date of the last day seen, so a day that spans a page boundary is headed only
     * once.
     */
    private long preOpenClassTime;
    /**
     * Replaced on every successful list response; it also decides how items are processed.
     */
    private ExtraInfo extraInfo;
    private MutableLiveData<CourseListItem> lessonInfoCall;

    public L2CourseListViewModel(Application application) {
        super(application);
        courseService = new CourseService();
        courseListCall = new MutableLiveData<>();
        lessonInfoCall = new MutableLiveData<>();
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    /**
     * 绑定课程状态
     */
    private void bindCourseStatus(List<CourseListItem> courseListItems) {
        Set<Long> hasSign = new HashSet<>();
        Iterator<CourseListItem> iterator = courseListItems.iterator();
        while (iterator.hasNext()) {
            CourseListItem item = iterator.next();
            // Reads the data type of the response being processed, because onSuccessful assigns
            // extraInfo just before this call.
            if (extraInfo.getDataType() == 1) {
                //购买的课程
                if (item.getLessonId() == 0) {
                    // Removing through the iterator shrinks the response list itself, so the
                    // delivered data no longer contains lessonless items.
                    iterator.remove();
                    continue;
                }
                item.setCourseType(CourseType.buyCourse);
                // For items at Mon 9:00, Mon 14:00 and Tue 9:00, the first and third show their
                // open time and the second hides it.
                if (!DateUtils.isSameDay(preOpenClassTime, item.getOpenClassDate())) {
                    //与上一项不是同一天
                    preOpenClassTime = item.getOpenClassDate();
                    //处理是否显示上课时间
                    item.setHideOpenClassTime(false);
                    //判断是否已经签到
                    if (item.getAuditStatus() == 0) {
                        // The audit prompt is offered only on a day's first item, and only when
                        // its audit status is 0.
                        item.setShowAudit(true);
                    } else {
                        item.setShowAudit(false);
                    }
                } else {
                    item.setHideOpenClassTime(true);
                }
            } else {
                //展示课程
                item.setCourseType(CourseType.course);
            }
        }
    }

    /**
     * 获取我的课程
     */
    public MutableLiveData<ModelParams<BaseDataList<CourseListItem>>> requestCourseList(int page) {
        // The first request, made before any response, sends an empty extra-info string.
        String tExtraInfo = extraInfo == null ? "" : extraInfo.getOrderIdStr();
        courseService.getL2List(page, tExtraInfo, new OnSuccessfulListener<L2CourseListResponse>() {
            @Override
            public void onSuccessful(L2CourseListResponse o, DataType dataType, Object... objects) {
                BaseDataList<CourseListItem> data = o.getData();
                extraInfo = data.getData();
                // Loading page 1 restarts day grouping, so a refreshed list is not compared
                // against the old last day.
                if (page == 1) {
                    preOpenClassTime = 0;
                }
                List<CourseListItem> list = data.getList();
                bindCourseStatus(list);
                ModelParams<BaseDataList<CourseListItem>> params = new ModelParams<>();
                params.setSuccess(true);
                params.setValue(data);
                courseListCall.setValue(params);
            }

            @Override
            public void onError(L2CourseListResponse o, ErrorType errorType, Object... objects) {
                // A failure delivers an empty ModelParams that was never marked successful.
                courseListCall.setValue(new ModelParams<>());
            }
        });
        // The same LiveData is returned on every call, so observers receive the results of every
        // request.
        return courseListCall;
    }

    public void onCourseTableClick(View view) {
        RedirectUtils.startCourseTable();
    }

    public MutableLiveData<CourseListItem> getLessonInfo(int lessonId) {
        courseService.getLessonInfo(lessonId, new OnSuccessfulListener<LessonInfoResponse>() {
            @Override
            public void onSuccessful(LessonInfoResponse response, DataType dataType, Object... objects) {
                CourseListItem resultItem = response.getData();
                // Responses whose lesson id is not positive are dropped without notifying
                // observers.
                if (resultItem.getLessonId() <= 0) {
                    return;
                }
                lessonInfoCall.setValue(resultItem);
            }
        });
        return lessonInfoCall;
    }
}
