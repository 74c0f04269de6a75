/*
 * Fetches the payment channels available for a device. The caller's listener is attached to a
 * BaseSubscriber bound to this service, and requestObject builds the PayApi call and delivers the
 * parsed PayChannels to that listener on success.
 */
package com.garrenex.ttschool.discovery.api.service;

import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.discovery.api.PayApi;
import com.garrenex.ttschool.discovery.model.PayChannels;
import com.garrenex.ttschooluser.apis.UrlsProvider;

@APIUrlInterfaceClass(UrlsProvider.class)
public class PayService extends BaseOkrxService {

    @ApiCheckAnnotation
    public void getPayChannel(final int device, OnSuccessfulListener<PayChannels> listener) {
        BaseSubscriber subscriber = new BaseSubscriber(this);
        subscriber.setOnSuccessfulListener(listener);
        // The lambda ignores its map argument and passes only the captured device value to PayApi.
        requestObject(PayApi.class, this, subscriber, (api, map) -> api.getPayChannel(device));
    }
}
