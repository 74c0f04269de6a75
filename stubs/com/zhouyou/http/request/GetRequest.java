/*
 * Stand-in for RxEasyHttp (com.zhouyou.http, not served): GET, with the common and given params in
 * the query.
 */
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() throws IOException {
        LinkedHashMap<String, String> query = new LinkedHashMap<>(EasyHttp.getInstance().getCommonParams().urlParamsMap);
        query.putAll(params.urlParamsMap);
        return requestBuilder(buildUrl(query)).get().build();
    }
}
