/*
 * Runs a phone-number login screen: the user enters a phone number, requests an SMS code, types
 * the four-digit code and submits, or signs in through WeChat authorization instead. Listeners on
 * the phone field, the code field and the buttons enable or disable the code and submit buttons,
 * while getCode and login call the user service behind a HUD that onCompleted dismisses. A
 * successful login stores the user with its token in UserCache, posts three EBus events and
 * finishes the activity. The shared countDownTime field and loginHandler run the resend countdown,
 * which starts after a direct code send or when the verification-success EBus event arrives.
 * initData registers with EBus, and onDestroy unregisters and stops the countdown.
 */
package com.garrenex.ttschool.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.beans.CaptchaInfo;
import com.garrenex.ttschool.appcommon.beans.VerifyCodeResponse;
import com.garrenex.ttschool.appcommon.helper.VerifyBase64ToFileHelper;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.user.R;
import com.garrenex.ttschool.user.databinding.ActLoginPhoneBinding;
import com.garrenex.ttschool.user.view.PhoneEditText;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.LoginInfo;
import com.garrenex.ttschooluser.beans.LoginResponse;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.configs.UrlsConfig;
import com.garrenex.ttschooluser.enums.UrlTagAndPath;
import com.garrenex.ttschooluser.utils.PlatformDetection;

public class LoginPhoneAct extends BaseActivity<ActLoginPhoneBinding> {

    /**
     * Used for the SMS code request and the phone login; WeChat login uses a separately created
     * UserService from another package.
     */
    private UserService userService = new UserService();

    final int CODE_REQUEST_CODE = 0x01;


    @Override
    protected int getLayoutResId() {
        return R.layout.act_login_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initAgreement();  //设置用户协议
        setView();
    }

    private void setView() {
        initListener();
    }

    private void initListener() {
        // The phone field reports when the number becomes complete or incomplete, and both buttons
        // follow that state.
        mBinding.etPhone.setListener(new PhoneEditText.PhoneWatcherListener() {
            @Override
            public void onComplete() {
                // countDownTime holds 60 only while no countdown runs; during one it holds 59 down
                // to -1. Completing the number mid-countdown therefore leaves the code button
                // disabled.
                mBinding.tvCode.setEnabled(countDownTime == 60);
                if (mBinding.etCode.getText().toString().length() == 4) {
                    mBinding.tvGo.setEnabled(true);
                } else {
                    mBinding.tvGo.setEnabled(false);
                }
            }

            @Override
            public void onInComplete() {
                mBinding.tvCode.setEnabled(false);
                mBinding.tvGo.setEnabled(false);
            }

        });

        mBinding.tvCode.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // A code is requested only while the button is enabled; otherwise the click is
                // logged, with a toast only when the phone is empty.
                if (mBinding.tvCode.isEnabled()) {
                    getCode();
                } else {  //不能点击
                    MLog.i("fancy", "不可点击状态");
                    if (mBinding.etPhone.getPhone().length() <= 0) {
                        ToastUtils.show("手机号不能为空!");
                    }
                }
            }
        });

        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is reset first, then re-enabled only for a four-character code with an
                // 11-digit phone; a 3-character code or a 10-digit phone leaves it disabled.
                mBinding.tvGo.setEnabled(false);
                if (mBinding.etCode.getText().toString().length() == 4 && mBinding.etPhone.getPhone().length() == 11) {
                    mBinding.tvGo.setEnabled(true);
                }
            }
        });

        mBinding.ivBack.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                finish();
            }
        });

        mBinding.tvGo.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                login();
            }
        });

        mBinding.ivWx.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // WeChat must be installed before shareService is asked to authorize. Result 0
                // passes the returned string to getLoginData, -1101 shows a failure toast, and any
                // other code is only logged.
                PlatformDetection platformDetection = new PlatformDetection();
                boolean isWxApp = platformDetection.hasWechat();
                if (!isWxApp) {
                    ToastUtils.show("未安装微信，请先安装!");
                    return;
                }
                ServiceImpl.shareService().wxAuthorize((code, obj) -> {
                    if (code == 0) {
                        getLoginData(obj);
                    } else if (code == -1101) {
                        ToastUtils.show("授权失败！");
                    } else {
                        MLog.i("fancy", "用户取消，或者失败！" + code);
                    }
                });
            }
        });

    }

    /**
     * Exchanges the WeChat authorization string for a login. On response code "0" the cached user
     * gets the JWT token. A user with a bound mobile receives the same three EBus posts as a phone
     * login; otherwise the app routes to /user/bindAndOtherLogin, passing the bind id under
     * "token". Both branches finish the activity, and other codes toast the server message.
     */
    private void getLoginData(String auth) {
        com.garrenex.ttschooluser.apis.UserService apis = new com.garrenex.ttschooluser.apis.UserService();
        apis.wechatLogin(auth, new OnSuccessfulListener<LoginResponse>() {
            @Override
            public void onSuccessful(LoginResponse response, DataType dataType, Object... obj) {
                if (TextUtils.equals(response.getCode(), "0")) {
                    LoginInfo loginInfo = response.getData();
                    UserInfo userInfo = loginInfo.getUserInfo();
                    // The token is set before saveUserInfo, so the cached record carries it.
                    userInfo.setToken(loginInfo.getJwtToken()); //保存token
                    UserCache.getInstance().saveUserInfo(userInfo);
                    if (userInfo.isBindMobile()) {
                        EBus.getInstance().post("07c418e8d717f975", userInfo);
                        EBus.getInstance().post("40d452189bec2bf5");
                        EBus.getInstance().post("7c7466caba2bd734");
                        LoginPhoneAct.this.finish();
                    } else {
                        RouteNavigation.getInstance().navigation("/user/bindAndOtherLogin", new MapEntryItem<>("token", userInfo.getBindId()));
                        LoginPhoneAct.this.finish();
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
            }

            @Override
            public void onCompleted(Object... obj) {
                HUD.dismissHUD();
            }
        });
    }

    /**
     * Sends the trimmed code and the phone number; the HUD shown here is dismissed in onCompleted.
     */
    private void login() {
        HUD.showHUD(this);
        String code = mBinding.etCode.getText().toString().trim();
        String phone = mBinding.etPhone.getPhone();
        userService.login(code, phone, new OnSuccessfulListener<LoginResponse>() {
            @Override
            public void onSuccessful(LoginResponse response, DataType dataType, Object... args) {

                if (TextUtils.equals(response.getCode(), "0")) {
                    LoginInfo loginInfo = response.getData();
                    UserInfo userInfo = loginInfo.getUserInfo();
                    userInfo.setToken(loginInfo.getJwtToken()); //保存token
                    UserCache.getInstance().saveUserInfo(userInfo);
                    // Posted only after the user is cached; the first event carries the user info
                    // and the other two carry no payload.
                    EBus.getInstance().post("07c418e8d717f975", userInfo);
                    EBus.getInstance().post("40d452189bec2bf5");
                    EBus.getInstance().post("7c7466caba2bd734");
                    LoginPhoneAct.this.finish();

                } else {
                    ToastUtils.show(response.getMessage());
                }
            }

            @Override
            public void onCompleted(Object... args) {
                HUD.dismissHUD();
            }
        });
    }

    /**
     * Requests an SMS code for the current phone. Response "0" starts the countdown. Response
     * "1009" converts the response data into a CaptchaInfo, adds the phone and opens the verify
     * screen, returning without a toast. Any other code toasts the server message.
     */
    private void getCode() {
        HUD.showHUD(this);
        String phone = mBinding.etPhone.getPhone();
        userService.getCode(phone, new OnSuccessfulListener<VerifyCodeResponse>() {
            @Override
            public void onSuccessful(VerifyCodeResponse response, DataType dataType, Object... args) {

                if (!TextUtils.equals(response.getCode(), "0")) {
                    if (TextUtils.equals(response.getCode(), "1009")) {
                        new VerifyBase64ToFileHelper() {
                            @Override
                            protected void onVerifyImageTransFinished(CaptchaInfo captchaInfo) {//获取验证图片
                                captchaInfo.setPhone(mBinding.etPhone.getPhone());
                                RedirectUtils.startVerifyActivity(captchaInfo);//跳转验证码界面
                            }
                        }.build(response.getData());
                        return;
                    }

                    ToastUtils.show(response.getMessage());
                } else {
                    ToastUtils.show("短信已发送，请注意查收！");
                    // The null check skips the countdown when the response arrives after onDestroy
                    // has cleared the handler; message 1 starts the countdown and focus moves to
                    // the code field.
                    if (loginHandler != null) {
                        loginHandler.sendEmptyMessage(1);
                        mBinding.etCode.setFocusable(true);
                        mBinding.etCode.setFocusableInTouchMode(true);
                        mBinding.etCode.requestFocus();
                    }
                }

            }

            @Override
            public void onCompleted(Object... args) {
                HUD.dismissHUD();
            }
        });
    }

    /**
     * Does the same countdown start and focus move as a direct successful send, but is triggered
     * by this EBus key instead.
     */
    @SubscribeEBus(receiveKey = "de949f985b3ca034")
    public void onEventCheckVerifySuccess() {//验证码验证通过
        ToastUtils.show("短信已发送，请注意查收！");
        if (loginHandler != null) {
            loginHandler.sendEmptyMessage(1);
            mBinding.etCode.setFocusable(true);
            mBinding.etCode.setFocusableInTouchMode(true);
            mBinding.etCode.requestFocus();
        }
    }

    @Override
    protected void initData() {
        // Without this registration onEventCheckVerifySuccess is never delivered; onDestroy undoes
        // it.
        EBus.getInstance().registered(this);
    }


    //验证码时间
    int countDownTime = 60;

    /**
     * Each message 1 either shows the remaining seconds, decrements and reposts itself one second
     * later, or, once the counter is below zero, restores the text, enables the button only for an
     * 11-digit phone and resets to 60. For example, the first message shows "60s后重发", later ones
     * show 59 down to 0, and the 62nd message finds -1 and resets, so the button stays locked for
     * about 61 seconds.
     */
    Handler loginHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (countDownTime < 0) {
                    if (mBinding.etPhone.getPhone().length() != 11) {
                        mBinding.tvCode.setEnabled(false);
                    } else {
                        mBinding.tvCode.setEnabled(true);
                    }
                    mBinding.tvCode.setText("获取验证码");
                    countDownTime = 60;
                } else {
                    mBinding.tvCode.setEnabled(false);
                    mBinding.tvCode.setText(countDownTime + "s后重发");
                    countDownTime--;
                    loginHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
        // Removing pending messages stops the self-reposting loop, and nulling the field makes the
        // null checks in getCode and the event handler skip any late start.
        loginHandler.removeMessages(1);
        loginHandler = null;
    }


    /**
     * Builds the consent sentence and turns each of the three bracketed titles into a clickable
     * span. Each span opens its agreement page in the H5 screen and is drawn in the main colour
     * without an underline.
     */
    public void initAgreement() {
        String agreementStr = "登录代表您已同意" + "《用户服务协议》" + "、" + "《用户隐私保护政策》" + "和" + "《儿童个人信息保护协议》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementStr);
        int start1 = agreementStr.indexOf("《用户服务协议》");   //获取后的索引从0 开始
        int start2 = agreementStr.indexOf("《用户隐私保护政策》");   //获取后的索引从0 开始
        int start3 = agreementStr.indexOf("《儿童个人信息保护协议》");   //获取后的索引从0 开始


        // The end offsets 8, 10 and 12 are the title lengths including the 《》 marks; for example,
        // start1 is 8 (the length of the prefix), so the first span covers characters 8 to 16.
        // Changing a title's wording means changing its length here.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View v) {
                H5Navigation.startActivity(H5Navigation.getArguments().setTitle("婷婷大语文用户服务协议").setUrl(UrlsConfig.getUrl(UrlTagAndPath.use)).setBridgeKey("1954b3ba10c6326d").setX5(false));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tt_main));
                ds.setUnderlineText(false);
            }
        }, start1, start1 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                H5Navigation.startActivity(H5Navigation.getArguments().setTitle("婷婷大语文用户隐私保护政策").setUrl(UrlsConfig.getUrl(UrlTagAndPath.privacy)).setBridgeKey("1954b3ba10c6326d").setX5(false));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tt_main));
                ds.setUnderlineText(false);
            }
        }, start2, start2 + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View v) {
                H5Navigation.startActivity(H5Navigation.getArguments().setTitle("儿童个人信息保护协议").setUrl(UrlsConfig.getUrl(UrlTagAndPath.protection)).setBridgeKey("1954b3ba10c6326d").setX5(false));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tt_main));
                ds.setUnderlineText(false);
            }
        }, start3, start3 + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));//去除点击后的高亮显示
        mBinding.tvAgreement.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not respond to taps.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvAgreement.setVisibility(View.VISIBLE);
        // Only tvAgreement is shown on this screen; tvAgreement2 is hidden.
        mBinding.tvAgreement2.setVisibility(View.GONE);
    }
}
