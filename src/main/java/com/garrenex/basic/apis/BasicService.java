/*
 * Runs the update check. It builds a subscriber bound to this service, attaches the caller's
 * success listener, and hands requestObject a lambda that builds BasicApi's request with the
 * platform fixed to "android". Base URLs come from UrlsProvider.
 */
package com.garrenex.basic.apis;

import com.garrenex.basic.bases.UpgradeResponse;
import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.events.OnSuccessfulListener;

@APIUrlInterfaceClass(value = UrlsProvider.class)
public class BasicService extends BaseOkrxService {
    @ApiCheckAnnotation
    public void checkUpdate(OnSuccessfulListener<UpgradeResponse> successfulListener) {
        BaseSubscriber<UpgradeResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(successfulListener);
        requestObject(BasicApi.class, this, subscriber, (homeApi, parsedAnnotations) -> homeApi.checkUpdate("android"));
    }
}
