/*
 * Fetches course materials through OrderApi and delivers the result to the caller's listener as an
 * L2CourseListResponse, the same response type CourseService uses for its course lists.
 */
package com.garrenex.ttschool.appcommon.apis.service;

import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.OrderApi;
import com.garrenex.ttschool.appcommon.beans.L2CourseListResponse;
import com.garrenex.ttschooluser.apis.UrlsProvider;

@APIUrlInterfaceClass(UrlsProvider.class)
public class OrderService extends BaseOkrxService {
    @ApiCheckAnnotation
    public void getCourseMaterials(OnSuccessfulListener<L2CourseListResponse> onSuccessfulListener) {
        BaseSubscriber<L2CourseListResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // All four arguments are fixed values, so every call sends the same query and the caller
        // can vary nothing.
        requestObject(OrderApi.class, this, subscriber, (api, headerMap) -> api.getCourseMaterials(2, 1, 1, 1000));
    }
}
