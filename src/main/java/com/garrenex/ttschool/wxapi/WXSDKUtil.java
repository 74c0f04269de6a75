/*
 * Wraps the WeChat open SDK for login, payment, and sharing or launching mini programs. auth and
 * pay each store one pending listener and then send a request through an IWXAPI that is created
 * and registered on first use. WeChat later returns to WXEntryActivity, which passes its intent to
 * handleIntent, and the SDK then calls onResp. onResp maps the error code to a kWxRespResult
 * value, notifies the matching listener once and clears it. A failed send or an unparsable order
 * clears the listener straight away, so no callback follows.
 */
package com.garrenex.ttschool.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.common.utils.MLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXSDKUtil implements IWXAPIEventHandler {
    final static String APPID = "YOUR_WX_APP_ID";

    /**
     * Result codes given to listeners: 0 means success, -1100 means the user cancelled, and -1101
     * covers every other error code.
     */
    public static final int kWxRespResultSuccess = 0;
    public static final int kWxRespResultCanceled = -1100;
    public static final int kWxRespResultFailed = -1101;
    private IWXAPI wxAPI;
    /**
     * At most one login and one payment listener are pending at a time; a new auth or pay call
     * replaces the previous one.
     */
    WXSDKAuthListener authListener;
    WXSDKPayListener payListener;

    private static class SingletonHolder {
        private static final WXSDKUtil instance = new WXSDKUtil();
    }

    /**
     * The holder class builds the single instance on first use, so WXEntryActivity and the callers
     * of auth and pay share the same pending listeners.
     */
    public static synchronized WXSDKUtil getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Created once with the application context and registered with the app id before its first
     * use; later calls reuse the same object.
     */
    private IWXAPI getWxAPI() {
        if (wxAPI == null) {
            wxAPI = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APPID);
            wxAPI.registerApp(APPID);
        }
        return wxAPI;
    }

    boolean handleIntent(Intent intent) {
        // Passing this object as the event handler is what routes WeChat's replies to onResp.
        return getWxAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Example: errCode 0 gives success with the returned code; ERR_USER_CANCEL gives cancelled
        // with an empty code; any other code gives failed, also with an empty code.
        if (resp instanceof SendAuth.Resp) {
            String code = "";
            int result = kWxRespResultCanceled;
            SendAuth.Resp authResponse = (SendAuth.Resp) resp;
            if (authResponse.errCode == 0) {
                code = authResponse.code;
                result = kWxRespResultSuccess;
            } else if (authResponse.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                result = kWxRespResultFailed;
            }

            if (authListener != null) {
                authListener.onWxLoginResult(result, code);
                // Cleared after one call, so a later response with no new auth call reaches no
                // one.
                authListener = null;
            }
        } else if (resp instanceof PayResp){
            PayResp payResp = (PayResp) resp;
            int result = kWxRespResultCanceled;

            if (payResp.errCode == 0) {
                result = kWxRespResultSuccess;
            } else if (payResp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                result = kWxRespResultFailed;
            }

            if (payListener != null) {
                payListener.onWxPayResult(result, "");
                payListener = null;
            }
        }
    }

    /**
     * Drops both pending listeners; responses that arrive afterwards are still parsed but notify
     * no one.
     */
    public void cleanup() {
        authListener = null;
        payListener = null;
    }

    public void auth(WXSDKAuthListener listener) {
        // Set before sending so that onResp can find the listener when WeChat replies.
        authListener = listener;
        //构造Req
        SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态，授权请求或原样带回
        req.state = "wechat_sdk_login";
        //调起微信授权，结果由WXEntryActivity接收
        if (!getWxAPI().sendReq(req)) {
            // A false return means the request was not handed to WeChat, so no response and no
            // callback will follow.
            authListener = null;
        }
    }

    public void pay(String orderParams, WXSDKPayListener listener) {
        try {
            // orderParams must be a JSON object; missing keys become empty strings through
            // optString, while invalid JSON jumps to the catch before any request is built.
            JSONObject wxAppSign = new JSONObject(orderParams);
            payListener = listener;
            PayReq request = new PayReq();
            request.appId = APPID;
            request.partnerId = wxAppSign.optString("partnerid");
            request.prepayId = wxAppSign.optString("prepayid");
            // The package value is fixed rather than read from the order JSON.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wxAppSign.optString("noncestr");
            request.timeStamp = wxAppSign.optString("timestamp");
            request.sign = wxAppSign.optString("sign");
            if (!getWxAPI().sendReq(request)) {
                payListener = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Because the new listener is only stored after parsing succeeds, this clears any
            // earlier pending pay listener, and the caller gets no callback at all.
            payListener = null;
        }
    }

    // userName：   小程序原始id
    // webpageUrl： 兼容低版本的网页链接
    // path：       分享到的小程序页面路径
    // title：      分享标题，为空时使用空字符串
    // thumbImage： 分享缩略图
    public void shareWXMiniProgram(String userName, String webpageUrl, String path, String title, Bitmap thumbImage) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = "";
        msg.mediaObject = miniProgramObj;
        msg.setThumbImage(thumbImage);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Shares into a chat session; no listener is kept and the send result is ignored, so the
        // caller learns nothing about the outcome.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        getWxAPI().sendReq(req);
    }

    // userName：   小程序原始id
    // path：       小程序页面路径
    public void launchWXMiniProgram(String userName, String path) {
        try {
            // Without the WeChat client installed, the method logs, shows a toast and sends
            // nothing.
            if (!getWxAPI().isWXAppInstalled()) {
                MLog.e("", "请先安装微信客户端");
                ToastUtils.show("请先安装微信客户端！");
                return;
            }
            if (TextUtils.isEmpty(userName)) {
                MLog.e("", "小程序参数异常");
                ToastUtils.show("小程序参数异常！");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            if (!TextUtils.isEmpty(path)) {
                req.path = path;  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            getWxAPI().sendReq(req);
        } catch (Exception e) {

        }
    }
}
