/*
 * Declares the user endpoints: SMS login and verification codes, captcha refresh and check,
 * binding a phone or bindWechat account, profile and address management, coupon lists and logout.
 * A phone login pairs getCode for the mobile number with login using the received code. login,
 * bindPhone and bindWechat all return LoginResponse, while getCode, refreshCaptcha and
 * checkCaptcha all return VerifyCodeResponse. GET calls pass query parameters, and POST calls send
 * a form, a JSON body or nothing.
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
import com.garrenex.ttschool.appcommon.beans.AddressResponse;
import com.garrenex.ttschool.appcommon.beans.CouponsListResponse;
import com.garrenex.ttschool.appcommon.beans.SaveAddressResponse;
import com.garrenex.ttschool.appcommon.beans.UploadUserInfoRequest;
import com.garrenex.ttschool.appcommon.beans.UserInfoResponse;
import com.garrenex.ttschool.appcommon.beans.VerifyCodeResponse;
import com.garrenex.ttschooluser.beans.LoginResponse;

/**
 * JSON is the default content type here, but login, bindPhone, bindWechat and saveAddress override
 * it with Form, so their parameters go out as form fields. requestUserDetail, getAddressList and
 * logout POST with no parameters at all. saveAddress takes addressId as a boxed Integer, so it
 * accepts null, while defaultFlag is a plain int.
 */
@BaseUrlTypeName(value = 15308, contentType = RequestContentType.Json)
/**
 * 用户相关接口
 */
public interface UserApi {
    /**
     * 发送验证码接口
     *
     * @param phone 手机号
     * @return 返回的是一个网络连接
     */
    @GET("/api/v1/login/code")
    @DataParam(VerifyCodeResponse.class)
    RetrofitParams getCode(@Param(value = "mobile") String phone);

    /**
     * 手机号登陆
     *
     * @param phone 手机号
     * @param code  验证码
     * @return 网络代理对象
     */
    @POST(value = "/api/v1/login/sms", contentType = RequestContentType.Form)
    @DataParam(LoginResponse.class)
    RetrofitParams login(@Param(value = "code") String code, @Param(value = "mobile") String phone);

    /**
     * 绑定手机号接口
     */
    @POST(value = "/api/v1/login/bindMobile", contentType = RequestContentType.Form)
    @DataParam(LoginResponse.class)
    RetrofitParams bindPhone(@Param("bindId") String bindId, @Param("code") String code,
                             @Param("mobile") String mobile);

    /**
     * 绑定微信接口
     */
    @POST(value = "/api/v1/user/bindOther", contentType = RequestContentType.Form)
    @DataParam(LoginResponse.class)
    RetrofitParams bindWechat(@Param("code") String code, @Param("type") String type);


    /**
     * 保存地址接口
     */
    @POST(value = "/api/v1/user/saveAddress", contentType = RequestContentType.Form)
    @DataParam(SaveAddressResponse.class)
    RetrofitParams saveAddress(@Param(value = "addressId") Integer addressId,
                               @Param(value = "defaultFlag") int defaultFlag,
                               @Param(value = "phone") String phone,
                               @Param(value = "province") String province,
                               @Param(value = "city") String city,
                               @Param(value = "county") String county,
                               @Param(value = "address") String address,
                               @Param(value = "userName") String userName);

    /**
     * With no content type override, the interface's JSON default applies and the whole
     * UploadUserInfoRequest is sent as the body; the profile comes back as UserInfoResponse, the
     * same type requestUserDetail returns.
     */
    @POST(value = "/api/v1/user/saveProfile")
    @DataParam(UserInfoResponse.class)
    RetrofitParams saveProfile(@Param(isJson = true) UploadUserInfoRequest userInfoRequest);

    /**
     * 请求用户详情
     */
    @POST("/api/v1/user/getDetail")
    @DataParam(UserInfoResponse.class)
    RetrofitParams requestUserDetail();

    /**
     * 获取地址列表
     */
    @POST("/api/v1/user/listAddress")
    @DataParam(AddressResponse.class)
    RetrofitParams getAddressList();

    /**
     * 优惠券列表
     *
     * @param status      1完全可用；2部分可用；3已使用；4已过期
     */
    @GET("/api/v1/coupon/list")
    @DataParam(CouponsListResponse.class)
    RetrofitParams getCouponsList(@Param(value = "status") int status,
                                  @Param(value = "currentPage") int currentPage,
                                  @Param(value = "pageSize") int pageSize);

    /**
     * 登出接口
     */
    @POST(value = "/api/v1/login/out")
    @DataParam(value = BaseBean.class)
    RetrofitParams logout();

    /**
     * 刷新验证码
     */
    @GET(value = "/api/v1/login/refreshCaptcha")
    @DataParam(VerifyCodeResponse.class)
    RetrofitParams refreshCaptcha(@Param("captchaId") String captchaId);

    /**
     * 验证验证码
     *
     */
    @GET(value = "/api/v1/login/checkCaptcha")
    @DataParam(VerifyCodeResponse.class)
    RetrofitParams checkCaptcha(@Param("captchaId") String captchaId,@Param("code") String code,@Param("mobile") String mobile);
}
