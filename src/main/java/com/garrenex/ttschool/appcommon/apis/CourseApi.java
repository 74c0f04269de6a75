/*
 * Declares the course endpoints as annotated methods. Each method pairs an HTTP method and path
 * with named parameters and a @DataParam response type, and returns a RetrofitParams for the
 * request. Most are GET queries keyed by goodsId, courseId or lessonId. The list calls page
 * through results with currentPage and pageSize, and reportTraining is the only one that POSTs,
 * sending a TrainingItem as a JSON body.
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
import com.garrenex.ttschool.appcommon.beans.CourseInfoOriginalResponse;
import com.garrenex.ttschool.appcommon.beans.CourseInfoResponse;
import com.garrenex.ttschool.appcommon.beans.CourseTableGroupResponse;
import com.garrenex.ttschool.appcommon.beans.L2CourseListResponse;
import com.garrenex.ttschool.appcommon.beans.LessonInfoResponse;
import com.garrenex.ttschool.appcommon.beans.TrainingItem;
import com.garrenex.ttschool.appcommon.beans.TrainingResponse;

/**
 * The number and JSON content type here apply to the whole interface, and no method overrides the
 * content type; getHomeL2List and getL2List both return L2CourseListResponse, and only getL2List
 * adds the orderStr sort string.
 */
@BaseUrlTypeName(value = 20745, contentType = RequestContentType.Json)
/**
 * 课程相关接口
 */
public interface CourseApi {

    /**
     * 请求一级页列表，分页
     */
    @GET("/api/v1/goods/homeL2List")
    @DataParam(L2CourseListResponse.class)
    RetrofitParams getHomeL2List(@Param("currentPage") int currentPage, @Param("pageSize") int pageSize);

    /**
     * 请求一级页列表，分页
     *
     * @param orderStr    排序
     */
    @GET("/api/v1/goods/l2List")
    @DataParam(L2CourseListResponse.class)
    RetrofitParams getL2List(@Param("orderStr") String orderStr, @Param("currentPage") int currentPage, @Param("pageSize") int pageSize);

    /**
     * 检查是否可以直接购买接口
     */
    @GET("/api/v1/goodsOrder/checkBuy")
    @DataParam(BaseBean.class)
    RetrofitParams checkBuy(@Param("goodsId") long goodsId);

    /**
     * 查询二级页信息
     */
    @GET("/api/v1/goods/info")
    @DataParam(CourseInfoResponse.class)
    RetrofitParams getCourseInfo(@Param("goodsId") long goodsId);

    /**
     * 访问运营给出的教程信息接口
     */
    @GET("/api/v1/course/info")
    @DataParam(CourseInfoOriginalResponse.class)
    RetrofitParams getOriginalCourseInfo(@Param("courseId") long courseId, @Param("goodsId") long goodsId);

    /**
     * 查询课程更新计划
     */
    @GET("/api/v1/schedule/list")
    @DataParam(CourseTableGroupResponse.class)
    RetrofitParams getScheduleList(@Param("courseId") int courseId, @Param("goodsPlanId") int goodsPlanId, @Param("currentPage") int currentPage, @Param("pageSize") int pageSize);

    /**
     * 查询课时信息接口
     */
    @GET("/api/v1/stu/lesson")
    @DataParam(LessonInfoResponse.class)
    RetrofitParams getLessonInfo(@Param("lessonId") int lessonId);

    /**
     * 获取热门解答接口
     */
    @GET("/api/v1/training/list")
    @DataParam(TrainingResponse.class)
    RetrofitParams getTrainingList(@Param("currentPage") int currentPage,@Param("pageSize") int pageSize );

    /**
     * 热门解答阅读量上報接口
     */
    @POST("/api/v1/training/report")
    @DataParam(BaseBean.class)
    RetrofitParams reportTraining(@Param(isJson = true) TrainingItem bean);
}
