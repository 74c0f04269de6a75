/*
 * Runs a phone-number and SMS-code screen in one of two modes chosen by the "token" intent extra:
 * the value "login" logs in with phone and code, and any other value is sent with the phone and
 * code to bindPhone. In either mode the user asks for a code, the server replies either that the
 * SMS was sent or with a captcha that must be solved first, and a 60-second countdown on a shared
 * Handler throttles further requests. The countdown value also gates whether the phone watcher may
 * re-enable the code button. A successful login or bind saves the user with its JWT, closes the
 * ShanYan flow, posts three EBus events and finishes the activity.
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

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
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
import com.garrenex.ttschooluser.helper.ShanYanHelper;

/**
 * 绑定或用其他账号登录
 */
public class BindAndOtherLoginAct extends BaseActivity<ActLoginPhoneBinding> {
    /**
     * Either the literal "login", which selects login mode, or a value forwarded to bindPhone as
     * its first argument.
     */
    String token;
    @Override
    protected int getLayoutResId() {
        return R.layout.act_login_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before setView, because setView and the submit button both branch on this value.
        token = new BundleData(getIntent()).getStringBundle("token");
        setView();
    }

    private void setView() {
        // In login mode the agreement links are shown. In bind mode the button and title texts
        // change and the rlOther block is hidden.
        if (token.equals("login")) {
            mBinding.tvTag.setVisibility(View.GONE);
            mBinding.ivWx.setVisibility(View.GONE);
            mBinding.tvAgreement.setVisibility(View.VISIBLE);
            initAgreement();
        } else {
            mBinding.ivBack.setImageResource(R.mipmap.icon_back);
            mBinding.tvAgreement.setVisibility(View.GONE);
            mBinding.tvGo.setText("绑定并登录");
            mBinding.tvType.setText("绑定手机号");
            mBinding.rlOther.setVisibility(View.GONE);
        }
        initListener();
    }

    final int CODE_REQUEST_CODE = 1;
    private void initListener() {

        mBinding.etPhone.setListener(new PhoneEditText.PhoneWatcherListener() {
            @Override
            public void onComplete() {
                // The code button comes back only when no countdown is running. countDownTime is
                // exactly 60 only before the first tick or after a reset, so a phone finished
                // mid-countdown leaves the button disabled.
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
            public void onAntiDoubleClick(View view) {
                // A disabled button still receives clicks here, so the only feedback for a
                // disabled state is the empty-phone toast. Other disabled cases, such as a running
                // countdown, are silently ignored.
                if (mBinding.tvCode.isEnabled()) {
                    getCode();
                } else {
                    MLog.i("fancy", "不可点击状态");
                    if (mBinding.etPhone.getPhone().length() <= 0) {
                        ToastUtils.show("手机号不能为空!");
                        return;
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
                // Starts disabled and enables only for a 4-character code together with an
                // 11-digit phone. A 3-character code, for example, leaves submit off even with a
                // complete phone.
                mBinding.tvGo.setEnabled(false);
                if (mBinding.etCode.getText().toString().length() == 4 && mBinding.etPhone.getPhone().length() == 11) {
                    mBinding.tvGo.setEnabled(true);
                }
            }
        });
        mBinding.ivBack.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                finish();
            }
        });
        mBinding.tvGo.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                // The same mode test as setView, so the button runs the flow that matches the
                // texts shown.
                if (token.equals("login")) {
                    login();
                } else {
                    bindPhone();
                }
            }
        });
    }


    private void login() {
        // The HUD is dismissed in onCompleted. That callback is the one place it is cleared,
        // whatever the response code.
        HUD.showHUD(this);
        UserService userService = new UserService();
        userService.login(mBinding.etCode.getText().toString().trim(), mBinding.etPhone.getPhone(),
                new OnSuccessfulListener<LoginResponse>() {
                    @Override
                    public void onSuccessful(LoginResponse bean, DataType dataType, Object... params) {
                        // Only the string code "0" counts as success; any other code shows the
                        // server's message and keeps the screen open.
                        if (TextUtils.equals(bean.getCode(), "0")) {
                            LoginInfo ownLoginInfo = bean.getData();
                            UserInfo userInfo = ownLoginInfo.getUserInfo();
                            // The JWT arrives beside the user object, not inside it, so it is
                            // copied onto UserInfo before caching so that the cached user carries
                            // its token.
                            userInfo.setToken(ownLoginInfo.getJwtToken());
                            UserCache.getInstance().saveUserInfo(userInfo);
                            ShanYanHelper.getInstance().finishShanYan();
                            // Only the first of the three events carries the user object; the
                            // other two are posted with no payload.
                            EBus.getInstance().post("07c418e8d717f975", userInfo);

                            EBus.getInstance().post("40d452189bec2bf5");
                            EBus.getInstance().post("7c7466caba2bd734");
                            finish();
                        } else {
                            ToastUtils.show(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted(Object... params) {
                        HUD.dismissHUD();
                    }
                }
        );
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        UserService userService = new UserService();
        String check = mBinding.etCode.getText().toString();
        String phone = mBinding.etPhone.getPhone();
        // Success handling mirrors login(): the same cache write, ShanYan close and three events,
        // then the activity finishes.
        userService.bindPhone(token, check, phone, new OnSuccessfulListener<LoginResponse>() {
            @Override
            public void onSuccessful(LoginResponse bean, DataType dataType, Object... params) {
                if (TextUtils.equals(bean.getCode(), "0")) {
                    LoginInfo ownLoginInfo = bean.getData();
                    com.garrenex.ttschooluser.beans.UserInfo userInfo = ownLoginInfo.getUserInfo();
                    userInfo.setToken(ownLoginInfo.getJwtToken());
                    UserCache.getInstance().saveUserInfo(userInfo);
                    ShanYanHelper.getInstance().finishShanYan();
                    EBus.getInstance().post("07c418e8d717f975", userInfo);
                    EBus.getInstance().post("40d452189bec2bf5");
                    EBus.getInstance().post("7c7466caba2bd734");
                    finish();
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            }

            @Override
            public void onCompleted(Object... params) {
                HUD.dismissHUD();
            }
        });
    }

    /**
     * Instance shared by getCode. login and bindPhone each create their own.
     */
    UserService userService = new UserService();

    private void getCode() {
        HUD.showHUD(this);
        String phone = mBinding.etPhone.getPhone();
        userService.getCode(phone, new OnSuccessfulListener<VerifyCodeResponse>() {
            @Override
            public void onSuccessful(VerifyCodeResponse response, DataType dataType, Object... params) {
                // On "0" the countdown starts and focus moves to the code field. The null check
                // skips this after onDestroy has cleared the handler, for example when the
                // response arrives after the screen has closed.
                if (TextUtils.equals(response.getCode(), "0")) {
                    ToastUtils.show("短信已发送，请注意查收！");
                    if (loginHandler != null) {
                        loginHandler.sendEmptyMessage(1);
                        mBinding.etCode.setFocusable(true);
                        mBinding.etCode.setFocusableInTouchMode(true);
                        mBinding.etCode.requestFocus();
                    }
                } else if (TextUtils.equals(response.getCode(), "1009")) {
                    // On "1009" the response data is handed to VerifyBase64ToFileHelper. When it
                    // finishes, the typed phone is attached to the captcha info and the verify
                    // screen opens. No countdown starts until onEventCheckVerifySuccess fires.
                    new VerifyBase64ToFileHelper() {
                        @Override
                        protected void onVerifyImageTransFinished(CaptchaInfo info) {
                            info.setPhone(mBinding.etPhone.getPhone());
                            RedirectUtils.startVerifyActivity(info);
                        }
                    }.build(response.getData());
                } else {
                    ToastUtils.show(response.getMessage());
                }
            }

            @Override
            public void onCompleted(Object... params) {
                HUD.dismissHUD();
            }

        });
    }

    /**
     * Fired after the captcha flow succeeds and repeats the "0" branch of getCode: toast, start
     * the countdown, focus the code field.
     */
    @SubscribeEBus(receiveKey = "de949f985b3ca034")
    public void onEventCheckVerifySuccess() {
        ToastUtils.show("短信已发送，请注意查收！");
        if (loginHandler != null) {
            loginHandler.sendEmptyMessage(1);
            mBinding.etCode.setFocusable(true);
            mBinding.etCode.setFocusableInTouchMode(true);
            mBinding.etCode.requestFocus();
        }
    }

    /**
     * Seconds left before another code may be requested. 60 doubles as the "idle" marker read by
     * the phone watcher.
     */
    int countDownTime = 60;
    /**
     * Each message with what 1 shows the current value and reschedules itself one second later.
     * From 60 the labels run 60s down to 0s over 61 ticks; the next tick sees -1 and resets.
     */
    Handler loginHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Reset branch: the button is enabled only if the phone still has 11 digits, then
                // the label is restored and the counter goes back to the idle value 60.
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
                    // The self-posted delayed message drives the loop; removing pending messages
                    // with what 1 is enough to stop it.
                    loginHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            return false;
        }
    });

    @Override
    protected void initData() {
        // Registration is needed for onEventCheckVerifySuccess to receive its event. It is undone
        // in onDestroy.
        EBus.getInstance().registered(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
        // Pending ticks are dropped before the handler is cleared, so no tick runs against a
        // destroyed screen. The null then makes the guarded callbacks skip starting a new
        // countdown.
        loginHandler.removeMessages(1);
        loginHandler = null;
    }

    public void initAgreement() {
        // Each link's range is found with indexOf on its bracketed title, so renaming a title
        // means editing both this sentence and the matching span code below.
        String s = "登录代表您已同意" + "《用户服务协议》" + "、" + "《用户隐私保护政策》" + "和" + "《儿童个人信息保护协议》";
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        int indexService = s.indexOf("《用户服务协议》");
        int indexPrivacy = s.indexOf("《用户隐私保护政策》");
        int indexProtection = s.indexOf("《儿童个人信息保护协议》");

        ClickableSpan spanService = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the service agreement page in H5Navigation with its URL from UrlsConfig
                // and X5 turned off. The other two spans differ only in title and UrlTagAndPath
                // entry.
                H5Navigation.startActivity(H5Navigation.getArguments()
                        .setTitle("婷婷大语文用户服务协议")
                        .setUrl(UrlsConfig.getUrl(UrlTagAndPath.use))
                        .setBridgeKey("1954b3ba10c6326d")
                        .setX5(false));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // updateDrawState is called when the span is drawn; it colours the link with the
                // main theme colour and removes the default underline.
                ds.setColor(getResources().getColor(R.color.tt_main)); // 设置文本颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        // The end index is start plus the title length, so the span covers the title including its
        // 《》 brackets. EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
        // either edge.
        style.setSpan(spanService, indexService, indexService + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5Navigation.startActivity(H5Navigation.getArguments()
                        .setTitle("婷婷大语文用户隐私保护政策")
                        .setUrl(UrlsConfig.getUrl(UrlTagAndPath.privacy))
                        .setBridgeKey("1954b3ba10c6326d")
                        .setX5(false));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tt_main)); // 设置文本颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        style.setSpan(spanPrivacy, indexPrivacy, indexPrivacy + "《用户隐私保护政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan spanProtection = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5Navigation.startActivity(H5Navigation.getArguments()
                        .setTitle("儿童个人信息保护协议")
                        .setUrl(UrlsConfig.getUrl(UrlTagAndPath.protection))
                        .setBridgeKey("1954b3ba10c6326d")
                        .setX5(false));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tt_main)); // 设置文本颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        style.setSpan(spanProtection, indexProtection, indexProtection + "《儿童个人信息保护协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the background flash that LinkMovementMethod would
        // otherwise draw on a pressed link.
        mBinding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mBinding.tvAgreement.setText(style);
        // Without this movement method the ClickableSpans would render but never receive clicks.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());


        mBinding.tvAgreement.setVisibility(View.VISIBLE);
        // tvAgreement is shown in place of tvAgreement2, which stays hidden on this screen.
        mBinding.tvAgreement2.setVisibility(View.GONE);
    }

}
