/*
 * Sends a single play report to the server: playReport wraps the caller's listener in a
 * BaseSubscriber bound to this service, then hands requestObject the CommonApi interface and a
 * lambda that calls its playReport with the given object.
 */
package com.garrenex.ttschool.appcommon.apis.service;

import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.CommonApi;
import com.garrenex.ttschooluser.apis.UrlsProvider;

@APIUrlInterfaceClass(UrlsProvider.class)
public class CommonService extends BaseOkrxService {
    @ApiCheckAnnotation
    public void playReport(Object object, OnSuccessfulListener<BaseBean> onSuccessfulListener) {
        BaseSubscriber<BaseBean> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // The object is forwarded as is, with no check or conversion on the way.
        requestObject(CommonApi.class, this, subscriber, (api, headerMap) -> api.playReport(object));
    }
}
