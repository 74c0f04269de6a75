/*
 * Declares two user endpoints, both parsed into LoginResponse: a WeChat login that posts an
 * authorization code and a mobile login that posts a token. Both override the interface's default
 * JSON content type with form encoding.
 */
package com.garrenex.ttschooluser.apis;

import com.garrenex.nets.annotations.BaseUrlTypeName;
import com.garrenex.nets.annotations.DataParam;
import com.garrenex.nets.annotations.POST;
import com.garrenex.nets.annotations.Param;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.enums.RequestContentType;
import com.garrenex.ttschooluser.beans.LoginResponse;

@BaseUrlTypeName(value = 15308,contentType = RequestContentType.Json)
public interface UserApi {
    @POST(value = "/api/v1/login/wechat", contentType = RequestContentType.Form)
    @DataParam(LoginResponse.class)
    RetrofitParams wechatLogin(@Param("code") String code);

    @POST(value = "/api/v1/login/mobile", contentType = RequestContentType.Form)
    @DataParam(LoginResponse.class)
    RetrofitParams register(@Param("token") String token);
}
