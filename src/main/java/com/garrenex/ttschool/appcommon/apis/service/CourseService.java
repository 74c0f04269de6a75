/*
 * Issues course requests: home and category course lists, the monthly schedule, purchase checks,
 * course, lesson and original-course details, and training lists and reports. Each method follows
 * the same steps. It creates a BaseSubscriber tied to this service and attaches the caller's
 * success listener, sometimes with extra arguments. It then calls requestObject with CourseApi and
 * a lambda that maps its parameters onto the matching CourseApi call. Several methods reorder
 * parameters or add a fixed page size of 20 on the way, so a service signature and its CourseApi
 * call do not line up one to one.
 */
package com.garrenex.ttschool.appcommon.apis.service;

import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.CourseApi;
import com.garrenex.ttschool.appcommon.beans.CourseInfoOriginalResponse;
import com.garrenex.ttschool.appcommon.beans.CourseInfoResponse;
import com.garrenex.ttschool.appcommon.beans.CourseTableGroupResponse;
import com.garrenex.ttschool.appcommon.beans.L2CourseListResponse;
import com.garrenex.ttschool.appcommon.beans.LessonInfoResponse;
import com.garrenex.ttschool.appcommon.beans.TrainingItem;
import com.garrenex.ttschool.appcommon.beans.TrainingResponse;
import com.garrenex.ttschooluser.apis.UrlsProvider;

@APIUrlInterfaceClass(UrlsProvider.class)
public class CourseService extends BaseOkrxService {

    @ApiCheckAnnotation
    public void getHomeL2List(int page, int l2ClassType, OnSuccessfulListener<L2CourseListResponse> onSuccessfulListener) {
        BaseSubscriber<L2CourseListResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // page and l2ClassType go through in the same order and as an int, unlike getL2List, which
        // takes the type as a String.
        requestObject(CourseApi.class, this, subscriber, (api, headerMap) -> api.getHomeL2List(page, l2ClassType));
    }

    @ApiCheckAnnotation
    public void getL2List(int page, String l2ClassType, OnSuccessfulListener<L2CourseListResponse> onSuccessfulListener) {
        BaseSubscriber<L2CourseListResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // Arguments are reordered here: the type comes first, then page, then a fixed page size of
        // 20, so a caller cannot choose the page size.
        requestObject(CourseApi.class, this, subscriber, (api, headerMap) -> api.getL2List(l2ClassType, page, 20));
    }

    @ApiCheckAnnotation
    public void getScheduleList(int page, int pageSize, int year, int month, OnSuccessfulListener<CourseTableGroupResponse> onSuccessfulListener) {
        BaseSubscriber<CourseTableGroupResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // year and month are moved ahead of page and pageSize: getScheduleList(p, s, y, m, l)
        // becomes api.getScheduleList(y, m, p, s).
        requestObject(CourseApi.class, this, subscriber, (api, headerMap) -> api.getScheduleList(year, month, page, pageSize));
    }

    @ApiCheckAnnotation
    public void checkBuy(long clientCourseId, OnSuccessfulListener<BaseBean> onSuccessfulListener, Object ... args) {
        BaseSubscriber<BaseBean> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // The varargs are stored on the subscriber via setExtra; when a caller passes no trailing
        // arguments, Java supplies an empty array here, not null.
        subscriber.setExtra(args);
        requestObject(CourseApi.class, this, subscriber, (api, headerMap) -> api.checkBuy(clientCourseId));
    }

    @ApiCheckAnnotation
    public void getCourseInfo(int courseId, OnSuccessfulListener<CourseInfoResponse> onSuccessfulListener) {
        BaseSubscriber<CourseInfoResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        requestObject(CourseApi.class, this, subscriber, (api, headerMap) -> api.getCourseInfo(courseId));
    }

    @ApiCheckAnnotation
    public void getLessonInfo(int lessonId, OnSuccessfulListener<LessonInfoResponse> onSuccessfulListener) {
        BaseSubscriber<LessonInfoResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        requestObject(CourseApi.class, this, subscriber, (api, headerMap) -> api.getLessonInfo(lessonId));
    }

    @ApiCheckAnnotation
    public void getTrainingList(int page, OnSuccessfulListener<TrainingResponse> onSuccessfulListener) {
        BaseSubscriber<TrainingResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // Page size is fixed at 20, as in getL2List.
        requestObject(CourseApi.class, this, subscriber, (api, headerMap) -> api.getTrainingList(page, 20));
    }

    /**
     * The subscriber gets no success listener, so the caller receives no callback for this report.
     */
    @ApiCheckAnnotation
    public void reportTraining(TrainingItem trainingItem) {
        requestObject(CourseApi.class, this, new BaseSubscriber<BaseBean>(this), (api, headerMap) -> api.reportTraining(trainingItem));
    }

    @ApiCheckAnnotation
    public void getOriginalCourseInfo(long sellCode, long clientCourseId, OnSuccessfulListener<CourseInfoOriginalResponse> onSuccessfulListener) {
        BaseSubscriber<CourseInfoOriginalResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        requestObject(CourseApi.class, this, subscriber, (api, headerMap) -> api.getOriginalCourseInfo(sellCode, clientCourseId));
    }
}
