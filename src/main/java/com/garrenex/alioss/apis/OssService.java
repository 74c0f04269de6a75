/*
 * Makes the two authorization-server calls declared in OssApi, one for the certificate and one for
 * OSS authorization, through the BaseOkrxService request helper. Each method wraps the caller's
 * success listener in a BaseSubscriber bound to this service. It then lets requestObject call the
 * matching OssApi method.
 */
package com.garrenex.alioss.apis;

import com.garrenex.alioss.beans.CertResponse;
import com.garrenex.alioss.beans.OssAuthResponse;
import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.events.OnSuccessfulListener;

/**
 * This annotation makes UrlsProvider the source of base addresses for this service's requests.
 */
@APIUrlInterfaceClass(UrlsProvider.class)
public class OssService extends BaseOkrxService {
    /**
     * 请求证书
     *
     * @param onSuccessfulListener
     */
    @ApiCheckAnnotation
    public void requestCert(final OnSuccessfulListener<CertResponse> onSuccessfulListener) {
        BaseSubscriber<CertResponse> baseSubscriber = new BaseSubscriber<CertResponse>(this);
        baseSubscriber.setOnSuccessfulListener(onSuccessfulListener);
        requestObject(OssApi.class, this, baseSubscriber, (api, paramsHasMap) -> api.requestCert());
    }


    /**
     * oss授权
     *
     * @param nonceStr             随机字符串
     * @param folderType           文件维度
     * @param onSuccessfulListener
     * @param extras               用户附加参数
     */
    @ApiCheckAnnotation
    public void ossAuth(final String nonceStr, final int folderType, final OnSuccessfulListener<OssAuthResponse> onSuccessfulListener, final Object... extras) {
        BaseSubscriber<OssAuthResponse> baseSubscriber = new BaseSubscriber<OssAuthResponse>(this);
        baseSubscriber.setOnSuccessfulListener(onSuccessfulListener);
        // The caller's extra values go with the subscriber; requestCert attaches none.
        baseSubscriber.setExtra(extras);
        // The lambda captures nonceStr and folderType and ignores the params map it is given.
        requestObject(OssApi.class, this, baseSubscriber, (api, paramsHasMap) -> api.ossAuth(nonceStr, folderType));
    }
}
