/*
 * Turns an API id into a base address: ApiKeys.ossAuthApi maps to the address set through
 * AliOssConfig, and any other id gets an empty string.
 */
package com.garrenex.alioss.apis;

import com.garrenex.alioss.AliOssConfig;
import com.garrenex.nets.events.OnRequestApiUrl;

/**
 * 地址服务提供者
 */
public class UrlsProvider implements OnRequestApiUrl {
    @Override
    public String onBaseUrl(Integer urlTypeValue) {
        if (urlTypeValue == ApiKeys.ossAuthApi) {
            return AliOssConfig.getOssApiBaseUrl();
        } else {
            return "";
        }
    }
}
