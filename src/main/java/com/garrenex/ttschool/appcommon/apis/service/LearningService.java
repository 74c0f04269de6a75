/*
 * Reports lesson progress: it fetches a lesson's finished segments, reports segment state in two
 * forms and marks a lesson as started. Each method wraps the caller's listener and any extra
 * arguments in a BaseSubscriber bound to this service. It then lets requestObject run the matching
 * LearningApi call through a lambda that forwards the parameters unchanged.
 */
package com.garrenex.ttschool.appcommon.apis.service;

import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.LearningApi;
import com.garrenex.ttschool.appcommon.beans.ReportStuSegmentBridgeParams;
import com.garrenex.ttschool.appcommon.beans.SegmentFinishInfo;
import com.garrenex.ttschooluser.apis.UrlsProvider;

@APIUrlInterfaceClass(UrlsProvider.class)
public class LearningService extends BaseOkrxService {

    /**
     * The listener is typed for a String result rather than a bean, and stuSegment uses the same
     * type.
     */
    @ApiCheckAnnotation
    public void getFinishedSegment(int lessonId, OnSuccessfulListener<String> onSuccessfulListener, Object ... args) {
        BaseSubscriber<String> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        subscriber.setExtra(args);
        requestObject(LearningApi.class, this, subscriber, (api, headerMap) -> api.getFinishedSegment(lessonId));
    }

    @ApiCheckAnnotation
    public void stuSegment(ReportStuSegmentBridgeParams reportStuSegmentBridgeParams, OnSuccessfulListener<String> onSuccessfulListener, Object ... args) {
        BaseSubscriber<String> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        subscriber.setExtra(args);
        requestObject(LearningApi.class, this, subscriber, (api, headerMap) -> api.stuSegment(reportStuSegmentBridgeParams));
    }

    /**
     * No listener is attached, so the result of starting a lesson never reaches the caller.
     */
    @ApiCheckAnnotation
    public void startLesson(int lessonId) {
        requestObject(LearningApi.class, this, new BaseSubscriber<BaseBean>(this), (api, headerMap) -> api.startLesson(lessonId));
    }

    /**
     * Unlike stuSegment, this reports a SegmentFinishInfo and expects a BaseBean result.
     */
    @ApiCheckAnnotation
    public void segment(SegmentFinishInfo segmentFinishInfo, OnSuccessfulListener<BaseBean> onSuccessfulListener, Object ... args) {
        BaseSubscriber<BaseBean> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        subscriber.setExtra(args);
        requestObject(LearningApi.class, this, subscriber, (api, headerMap) -> api.segment(segmentFinishInfo));
    }
}
