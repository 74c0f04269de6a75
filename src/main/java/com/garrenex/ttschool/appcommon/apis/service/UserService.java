/*
 * Performs user-account requests: addresses, coupons, profile fetch and save, login and logout,
 * WeChat and phone binding, and verification codes and captchas. Each method builds a
 * BaseSubscriber bound to this service and attaches the caller's listener. Several methods also
 * attach extra arguments via setExtra. Each then calls requestObject with UserApi and a lambda
 * that performs the matching call. Most lambdas pass parameters straight through. The exceptions
 * are saveAddress, which unpacks a bean into fields, getCouponsList, which reorders and adds a
 * page size, bindWechat, which adds a fixed value, and bindPhone, which maps a sentinel id to
 * null.
 */
package com.garrenex.ttschool.appcommon.apis.service;

import android.text.TextUtils;

import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.UserApi;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.appcommon.beans.AddressResponse;
import com.garrenex.ttschool.appcommon.beans.CouponsListResponse;
import com.garrenex.ttschool.appcommon.beans.SaveAddressResponse;
import com.garrenex.ttschool.appcommon.beans.UploadUserInfoRequest;
import com.garrenex.ttschool.appcommon.beans.UserInfoResponse;
import com.garrenex.ttschool.appcommon.beans.VerifyCodeResponse;
import com.garrenex.ttschooluser.apis.UrlsProvider;
import com.garrenex.ttschooluser.beans.LoginResponse;

@APIUrlInterfaceClass(UrlsProvider.class)
public class UserService extends BaseOkrxService {
    @ApiCheckAnnotation
    public void getAddressList(OnSuccessfulListener<AddressResponse> onSuccessfulListener) {
        BaseSubscriber<AddressResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.getAddressList());
    }

    /**
     * The bean is flattened into eight separate arguments in a fixed order: id, default flag,
     * phone, province, city, county, address, user name. A new AddressItem field has no effect on
     * the request unless it is passed here too. addressItem is dereferenced only inside the
     * lambda, so a null item fails there rather than at the call.
     */
    @ApiCheckAnnotation
    public void saveAddress(AddressItem addressItem, OnSuccessfulListener<SaveAddressResponse> onSuccessfulListener) {
        BaseSubscriber<SaveAddressResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.saveAddress(addressItem.getId(), addressItem.getDefaultFlag(), addressItem.getPhone(), addressItem.getProvince(), addressItem.getCity(), addressItem.getCounty(), addressItem.getAddress(), addressItem.getUserName()));
    }

    @ApiCheckAnnotation
    public void getCouponsList(int status, int page, OnSuccessfulListener<CouponsListResponse> onSuccessfulListener) {
        BaseSubscriber<CouponsListResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // The caller's order is status then page, but the API receives page, status and a fixed
        // page size of 20: getCouponsList(s, p, l) becomes api.getCouponsList(p, s, 20).
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.getCouponsList(page, status, 20));
    }

    @ApiCheckAnnotation
    public void requestUserDetail(OnSuccessfulListener<UserInfoResponse> onSuccessfulListener) {
        BaseSubscriber<UserInfoResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.requestUserDetail());
    }

    @ApiCheckAnnotation
    public void logout(OnSuccessfulListener<BaseBean> onSuccessfulListener) {
        BaseSubscriber<BaseBean> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.logout());
    }

    @ApiCheckAnnotation
    public void login(String userName, String password, OnSuccessfulListener<LoginResponse> onSuccessfulListener) {
        BaseSubscriber<LoginResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // userName and password are forwarded unchanged, with no trimming or empty check here.
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.login(userName, password));
    }

    @ApiCheckAnnotation
    public void bindWechat(String code, OnSuccessfulListener<LoginResponse> onSuccessfulListener) {
        BaseSubscriber<LoginResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // The second argument is always the constant "1", so only the code varies between calls.
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.bindWechat(code, "1"));
    }

    /**
     * A null wechatOpenId is not equal to "0" under TextUtils.equals, so it is passed on as null
     * as well. phone and captcha are forwarded unchanged.
     */
    @ApiCheckAnnotation
    public void bindPhone(String wechatOpenId, String phone, String captcha, OnSuccessfulListener<LoginResponse> onSuccessfulListener) {
        BaseSubscriber<LoginResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // "0" is sent as no id at all
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.bindPhone(TextUtils.equals(wechatOpenId, "0") ? null : wechatOpenId, phone, captcha));
    }

    @ApiCheckAnnotation
    public void saveProfile(UploadUserInfoRequest uploadUserInfoRequest, OnSuccessfulListener<UserInfoResponse> onSuccessfulListener, Object ... args) {
        BaseSubscriber<UserInfoResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        // Extra arguments ride on the subscriber via setExtra, as in getCode, refreshCaptcha and
        // checkCaptcha. The profile save returns UserInfoResponse, the same type requestUserDetail
        // uses.
        subscriber.setExtra(args);
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.saveProfile(uploadUserInfoRequest));
    }

    @ApiCheckAnnotation
    public void getCode(String phone, OnSuccessfulListener<VerifyCodeResponse> onSuccessfulListener, Object ... args) {
        BaseSubscriber<VerifyCodeResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        subscriber.setExtra(args);
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.getCode(phone));
    }

    /**
     * Sends only the key; the listener receives a VerifyCodeResponse, the same type getCode and
     * checkCaptcha deliver.
     */
    @ApiCheckAnnotation
    public void refreshCaptcha(String key, OnSuccessfulListener<VerifyCodeResponse> onSuccessfulListener, Object ... args) {
        BaseSubscriber<VerifyCodeResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        subscriber.setExtra(args);
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.refreshCaptcha(key));
    }

    @ApiCheckAnnotation
    public void checkCaptcha(String key, String captcha, String phone, OnSuccessfulListener<VerifyCodeResponse> onSuccessfulListener, Object ... args) {
        BaseSubscriber<VerifyCodeResponse> subscriber = new BaseSubscriber<>(this);
        subscriber.setOnSuccessfulListener(onSuccessfulListener);
        subscriber.setExtra(args);
        // The arguments go out as key, captcha, phone, the same order as the parameters, unlike
        // getCouponsList.
        requestObject(UserApi.class, this, subscriber, (api, headerMap) -> api.checkCaptcha(key, captcha, phone));
    }

}
