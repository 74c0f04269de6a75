/*
 * Declares one paged endpoint that lists purchased course materials, filtered by status and l2Flag
 * using the codes in its javadoc.
 */
package com.garrenex.ttschool.appcommon.apis;

import com.garrenex.nets.annotations.BaseUrlTypeName;
import com.garrenex.nets.annotations.DataParam;
import com.garrenex.nets.annotations.GET;
import com.garrenex.nets.annotations.Param;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.enums.RequestContentType;
import com.garrenex.ttschool.appcommon.beans.L2CourseListResponse;

/**
 * Results use L2CourseListResponse, the same type as the course list calls in CourseApi.
 */
@BaseUrlTypeName(value = 35437, contentType = RequestContentType.Json)
/**
 * 订单相关接口
 */
public interface OrderApi {

    /**
     * 查询具体教材结果
     *
     * @param status      1.购买未开始,2.购买未结课,3.购买已结课
     * @param l2Flag      0:未开通二级页，1 开通二级页
     */
    @GET("/api/v1/goodsOrder/list")
    @DataParam(L2CourseListResponse.class)
    RetrofitParams getCourseMaterials(@Param("status") int status,
                                      @Param("l2Flag") int l2Flag,
                                      @Param("currentPage") int currentPage,
                                      @Param("pageSize") int pageSize);

}
