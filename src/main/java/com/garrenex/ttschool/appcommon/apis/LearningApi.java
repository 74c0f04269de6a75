/*
 * Declares the lesson study endpoints: starting a lesson, fetching finished segments, reporting
 * playback progress and posting training question data. startLesson sends a form instead of the
 * interface's default JSON, and the two JSON POSTs, segment and stuSegment, set isFailureRetry.
 */
package com.garrenex.ttschool.appcommon.apis;

import com.garrenex.nets.annotations.BaseUrlTypeName;
import com.garrenex.nets.annotations.DataParam;
import com.garrenex.nets.annotations.GET;
import com.garrenex.nets.annotations.POST;
import com.garrenex.nets.annotations.Param;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.enums.RequestContentType;
import com.garrenex.ttschool.appcommon.beans.ReportStuSegmentBridgeParams;
import com.garrenex.ttschool.appcommon.beans.SegmentFinishInfo;

/**
 * 学习
 */
@BaseUrlTypeName(value = 36769, contentType = RequestContentType.Json)
public interface LearningApi {

    /**
     * 开始学习
     *
     * @param lessonId 视频id
     * @return 网络连接
     */
    @POST(value = "/api/v1/stu/startLesson", contentType = RequestContentType.Form)
    @DataParam(BaseBean.class)
    RetrofitParams startLesson(@Param("lessonId") int lessonId);

    /**
     * Like stuSegment, this declares String rather than a bean class as its data type, and it
     * takes only the lessonId.
     */
    @GET("/api/v1/stu/stuSegments")
    @DataParam(String.class)
    RetrofitParams getFinishedSegment(@Param("lessonId") int lessonId);

    /**
     * 上報视频播放进度
     */
    @POST(value = "/api/v1/stu/segment", isFailureRetry = true)
    @DataParam(BaseBean.class)
    RetrofitParams segment(@Param(isJson = true) SegmentFinishInfo bean);


    /**
     * 训练题目列表
     */
    @POST(value = "/api/v1/stu/question", isFailureRetry = true)
    @DataParam(String.class)
    RetrofitParams stuSegment(@Param(isJson = true) ReportStuSegmentBridgeParams bean);
}
