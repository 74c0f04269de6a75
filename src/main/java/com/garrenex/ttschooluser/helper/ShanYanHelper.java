/*
 * Runs one-key phone-number login through the ShanYan SDK's OneKeyLoginManager from a lazily
 * created singleton. init configures the SDK; openLoginActivity installs a page config built by
 * getCJSConfig, opens the auth page, and hands a code-1000 token to startResultActivity, which
 * calls UserService.register, saves the user to UserCache and calls onRegisterSuccess. The page's
 * WeChat row only calls onWxAuthorizeCall; the host then passes the WeChat code to getLoginData,
 * which calls wechatLogin and reports through onWechatLoginSuccess and onFinishedCall. One
 * listener field receives every callback, so each setOnShanYanListener replaces the previous
 * listener.
 */
package com.garrenex.ttschooluser.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.coms.dialogs.LoadingDialog;
import com.garrenex.environment.SystemInfo;
import com.garrenex.libsdk.ClickEvent;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschooluser.R;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.apis.UserService;
import com.garrenex.ttschooluser.beans.LoginInfo;
import com.garrenex.ttschooluser.beans.LoginResponse;
import com.garrenex.ttschooluser.beans.ShanYanInfo;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.configs.UrlsConfig;
import com.garrenex.ttschooluser.constants.UserRouteUris;
import com.garrenex.ttschooluser.enums.UrlTagAndPath;
import com.garrenex.ttschooluser.events.OnShanYanListener;
import com.garrenex.ttschooluser.utils.PlatformDetection;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.google.gson.Gson;

/**
 * 闪验一键登录工具
 */
public class ShanYanHelper {

    /**
     * Base vertical offset of the auth page; the number field, slogan and button offsets add to
     * it, giving 175, 215 and 263 with the value 60.
     */
    private int logMarginTop = 60;
    /**
     * One dialog shared by the singleton: startResultActivity shows it before the register
     * request, and that request's onCompleted dismisses it.
     */
    private LoadingDialog loading = new LoadingDialog();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ShanYanHelper shanYanHelper;
    public static ShanYanHelper getInstance(){
        if(shanYanHelper == null){
            synchronized (ShanYanHelper.class){
                // Checked again under the lock, so two threads that both saw null at the first
                // check create only one instance.
                if(shanYanHelper == null){
                    shanYanHelper = new ShanYanHelper();
                }
            }
        }
        return shanYanHelper;
    }

    /**
     * May be null; every call site checks it first, so callbacks fired while no listener is set
     * are dropped.
     */
    private OnShanYanListener onShanYanListener;
    public void setOnShanYanListener(OnShanYanListener onShanYanListener){
        this.onShanYanListener = onShanYanListener;
    }

    public void init(Context context){
        // Debug logging follows SystemInfo.isDebug(); the init completion callback does nothing
        // with its code or result, so the outcome of init is not passed to the listener.
        OneKeyLoginManager.getInstance().setDebug(SystemInfo.isDebug());
        //初始化SDK
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", (code, result) -> {
        });
    }


    /**
     * 获取授权页配置
     */
    private ShanYanUIConfig getCJSConfig(Context context) {
        ShanYanUIConfig uiConfig;
        // Inflated hidden and handed to setLoadingView, so the SDK, not this class, decides when
        // it appears.
        RelativeLayout loadingLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_dialog_layout, null);
        loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingLayout.setVisibility(View.GONE);

        Drawable logoImg = context.getResources().getDrawable(R.mipmap.icon_logo);
        Drawable dialogGradientBtn = context.getResources().getDrawable(R.drawable.bg_main_color_fillet_22);


        // Row of alternative login options, 100dp high, attached to the auth page through
        // setRelativeCustomView with zero offsets.
        LinearLayout ln_other = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_other_login_item, null);
        LinearLayout.LayoutParams ln_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(100));
        ln_other.setLayoutParams(ln_params);
        // setClick runs through the row's postDelayed 500 ms later, so taps on the row or its
        // WeChat icon do nothing until then.
        ln_other.postDelayed(new Runnable() {
            @Override
            public void run() {
                setClick(ln_other,context);
            }
        },500);

        // Text link placed 320dp from the top, 60dp tall and full width with centred text; its
        // addCustomView handler routes to the other-login page.
        TextView textView = new TextView(context);
        textView.setText("其他手机号登录");
        textView.setTextColor(0xFFFD674F);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(60));
        layoutParams.setMargins(0, PixelUtils.dip2px(320), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);

        // Every vertical offset chains from logMarginTop; the three privacy links come from
        // UrlsConfig, which returns "" for a page whose domain does not resolve.
        uiConfig = new ShanYanUIConfig.Builder()
                //导航栏颜色
                .setNavColor(0x33FFFFFF)
                .setNavText("")//导航栏标题内容
                .setNavReturnBtnWidth(35)  //导航栏返回按钮的宽高
                .setNavReturnBtnHeight(35)
                .setDialogDimAmount(0.0f)
                .setFullScreen(false)
                .setStatusBarHidden(false)
                .setLogoImgPath(logoImg)
                .setLogoWidth(100)
                .setLogoHeight(100)
                .setLogoHidden(false)
                .setLogoOffsetY(logMarginTop)
                .setNumberColor(0xFF333333)
                .setNumFieldOffsetY(logMarginTop + 115)
                .setNumberSize(24)
                .setNumFieldHeight(50)
                .setSloganHidden(false)
                .setSloganTextColor(0xFF919498)
                .setSloganOffsetY(logMarginTop + 115 + 40)
                .setSloganTextSize(13)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(dialogGradientBtn)
                .setLogBtnTextSize(18)
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(logMarginTop + 115 + 40 + 48)
                .setLogBtnWidth(295)
                .setAppPrivacyOne("悦学用户服务协议", UrlsConfig.getUrl(UrlTagAndPath.use))
                .setAppPrivacyTwo("悦学用户隐私保护政策", UrlsConfig.getUrl(UrlTagAndPath.privacy))
                .setAppPrivacyThree("儿童个人信息保护协议", UrlsConfig.getUrl(UrlTagAndPath.protection))

                .setAppPrivacyColor(Color.parseColor("#919498"), Color.parseColor("#FD674F"))
                .setPrivacyText("登录代表您已同意", "和", "、", "、", "")
                .setPrivacyOffsetBottomY(15)
                .setPrivacyState(true)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetX(26)
                .setShanYanSloganHidden(true)
                .setLoadingView(loadingLayout)
                .setCheckBoxHidden(true)
                .addCustomView(textView, false, false, (ctx, view)->{
                    // Opens the other-login route with a token entry whose value is "login"; this
                    // handler does not close the auth page itself.
                    RouteNavigation.getInstance().navigation(UserRouteUris.BindAndOtherLogin,
                            new MapEntryItem<>("token","login"));
                })
                .setRelativeCustomView(ln_other, false, 0, 0, 0, 0, null)
                .build();

        return uiConfig;
    }

    /**
     * Gives the WeChat icon and the whole row the same handler: drop fast repeat clicks, show a
     * toast, stop with a second toast when WeChat is not installed, and otherwise call
     * onWxAuthorizeCall.
     */
    private void setClick(LinearLayout view, Context context) {
        ImageView iv_wx = view.findViewById(R.id.iv_wx);
        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick is keyed by the view id, so the icon and the row are throttled
                // separately.
                if(ClickEvent.isFastClick(v.getId())){
                    return;
                }
                ToastUtils.show("点击微信授权!");
                PlatformDetection platformDetection = new PlatformDetection();
                if(!platformDetection.hasWechat()){
                    ToastUtils.show("未安装微信，请先安装!");
                    return;
                }
                if(onShanYanListener !=null){
                    onShanYanListener.onWxAuthorizeCall();
                }
            }
        });

        // The row carries the same handler, so a tap anywhere on it, not only on the icon, starts
        // authorization.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickEvent.isFastClick(v.getId())){
                    return;
                }
                ToastUtils.show("点击微信授权!");
                PlatformDetection platformDetection = new PlatformDetection();
                if(!platformDetection.hasWechat()){
                    ToastUtils.show("未安装微信，请先安装!");
                    return;
                }
                if(onShanYanListener !=null){
                    onShanYanListener.onWxAuthorizeCall();
                }
            }
        });
    }

    /**
     * 使用微信授权code登录
     * @param code
     */
    public void getLoginData(String code){
        // Exchanges a WeChat authorization code for a login; a response code other than the string
        // "0" shows the server message and leaves the auth page open.
        new UserService().wechatLogin(code,new OnSuccessfulListener<LoginResponse>(){

            @Override
            public void onSuccessful(LoginResponse bean, DataType action, Object... args) {
                if(!TextUtils.equals(bean.getCode(),"0")){
                    ToastUtils.show(bean.getMessage());
                    return;
                }
                // The auth page is closed and all SDK listeners removed before the listener runs,
                // as on the one-key path.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                // getData and getUserInfo create empty objects instead of returning null, so no
                // null checks are needed; missing fields read as "" or 0.
                LoginInfo data = bean.getData();
                UserInfo userInfo = data.getUserInfo();
                // The envelope's JWT is copied onto the user so the listener gets both in one
                // object; unlike startResultActivity, this path does not save to UserCache.
                userInfo.setToken(data.getJwtToken());
                if(onShanYanListener != null){
                    onShanYanListener.onWechatLoginSuccess(userInfo);
                }
            }

            @Override
            public void onCompleted(Object... args) {
                // onFinishedCall is raised only from this WeChat request, not from the register
                // request.
                if(onShanYanListener != null){
                    onShanYanListener.onFinishedCall();
                }
            }
        });
    }

    public void openLoginActivity(Context context) {
        // getCJSConfig is called twice, so each argument gets its own config, with separately
        // inflated views and its own delayed click binding.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getCJSConfig(context), getCJSConfig(context));
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
            //拉起授权页失败时改用手机号登录
            if (1000 != code) {
                // The route is written as a literal equal to UserRouteUris.LoginPhone, so a change
                // to that constant does not reach here.
                RouteNavigation.getInstance().navigation("/user/loginPhone");
            }
        }, (code, result) -> {
            if (1011 == code) {
                //用户取消，不做处理
            } else {
                // On 1000, Gson parses the result string as JSON into ShanYanInfo, and only its
                // token goes on, as "" if the key is absent.
                if (1000 == code) {
                    ShanYanInfo shanYanInfo = new Gson().fromJson(result,ShanYanInfo.class);
                    String token = shanYanInfo.getToken();
                    startResultActivity(context, code, token);
                } else {
                    ToastUtils.show("登录失败！");
                    // A failing code still goes through startResultActivity, which then only
                    // closes the page and removes listeners, because it sends a request only for
                    // code 1000.
                    startResultActivity(context, code, result);
                }

            }
        });
    }

    /**
     * 请求一键登录接口
     * @param code 返回码
     * @param msg 返回码为1000时为一键登录token，否则为失败信息
     */
    private void startResultActivity(Context context, int code, String msg) {
        // Runs for every code, so the auth page closes and SDK listeners are removed even on
        // failure.
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
        if (code == 1000){
            loading.showDialog(context, "请稍候...", null);
            new UserService().register(msg , new OnSuccessfulListener<LoginResponse>() {
                @Override
                public void onSuccessful(LoginResponse bean, DataType action, Object... args) {
                    if(!TextUtils.equals(bean.getCode(),"0")){
                        ToastUtils.show(bean.getMessage());
                        return;
                    }
                    LoginInfo data = bean.getData();
                    UserInfo userInfo = data.getUserInfo();
                    userInfo.setToken(data.getJwtToken());
                    // Saved to UserCache before onRegisterSuccess, so the listener can already
                    // read the cached user.
                    UserCache.getInstance().saveUserInfo(userInfo);
                    if(onShanYanListener != null){
                        onShanYanListener.onRegisterSuccess(userInfo);
                    }
                }

                // Dismissal sits in onCompleted, not onSuccessful, so the early return on a
                // non-"0" code does not skip it.
                @Override
                public void onCompleted(Object... args) {
                    // 关闭正在加载数据的对话框
                    loading.dismiss();
                }
            });
        }
    }

    /**
     * 获取本机认证信息
     */
    public void getPhone(){
        // Requests the device's phone info from the SDK; the callback ignores both code and
        // result.
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
        });
    }

    /**
     * Makes the same two calls as the success paths, so callers can end the login flow themselves.
     */
    public void finishShanYan(){
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
    }

}
