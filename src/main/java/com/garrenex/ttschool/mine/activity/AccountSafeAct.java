/*
 * Shows the account and security screen: a list with a phone row and a WeChat binding row, plus a
 * footer link that opens an account cancellation web page. initView inflates the footer and pins
 * it to the bottom of the content container. initData then builds the list through loadView.
 * Tapping an unbound phone row routes to the binding screen with the current token. Tapping an
 * unbound WeChat row checks that WeChat is installed, requests authorization and sends the
 * returned code to bindWechat. A successful bind updates the user cache, posts EBus events and
 * calls loadView again, so the rows are rebuilt from the saved user.
 */
package com.garrenex.ttschool.mine.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.SeparatorViewHolder;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.viewholder.MineListViewHolder;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.LoginInfo;
import com.garrenex.ttschooluser.beans.LoginResponse;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.configs.UrlsConfig;
import com.garrenex.ttschooluser.enums.UrlTagAndPath;
import com.garrenex.ttschooluser.utils.PlatformDetection;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 账号和安全
 */
public class AccountSafeAct extends DataListActivity {

    /**
     * Footer view holding the cancellation link. It is inflated once in initView and added on top
     * of the list inside contentCotainer.
     */
    View bottomView;

    @Override
    protected void initData() {
        super.initData();
        loadView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        useTitleBar("账户和安全");
        // The view is inflated with a null parent, so layout params from the XML root are not
        // applied. They are set explicitly below.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.view_destory_account, null);
        TextView tv_destroy = bottomView.findViewById(R.id.tv_destroy);
        // setFlags replaces all existing paint flags with the underline flag, which is why
        // anti-aliasing is switched back on on the next line.
        tv_destroy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_destroy.getPaint().setAntiAlias(true);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The footer has a fixed height of 60dp, converted to pixels. BOTTOM gravity pins it to
        // the bottom of the FrameLayout container.
        lp.height = PixelUtils.dip2px(60.0F);
        lp.gravity = Gravity.BOTTOM;
        bottomView.setLayoutParams(lp);
        mBinding.contentCotainer.addView(bottomView);
        tv_destroy.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                H5Navigation.startActivity(H5Navigation.getArguments()
                        .setTitle("注销账号")
                        .setUrl(UrlsConfig.getUrl(UrlTagAndPath.cancellationAccount))
                        .setBridgeKey("1954b3ba10c6326d")
                        .setX5(false));
            }
        });
    }

    private void loadView() {
        List<BaseVO> dataList = new ArrayList<>();
        // If there is no cached user, both values stay empty and both rows show the bind prompt.
        UserInfo userInfo = UserCache.getInstance().getUserInfo();
        String wxNick = "";
        String mobile = "";
        if (userInfo != null) {
            mobile = userInfo.getMobile();
            wxNick = userInfo.getWechat();
        }
        // The anonymous callbacks capture these final copies. They hold the cache values from the
        // moment loadView ran, so loadView must run again to reflect any change.
        final String finalMobile = mobile;
        final String finalWxNick = wxNick;
        // The right-hand text shows the mobile number, or "去绑定" when the number is null or empty.
        dataList.add(new MineListViewHolder.ItemVO(R.mipmap.ic_phone, "手机号", TextUtils.isEmpty(finalMobile) ? "去绑定" : finalMobile,
                R.color.tt_999999).setCallback(new BaseVO.ViewHolderCallback() {
            @Override
            public void onViewClicked(View v) {
                // Only an unbound phone row navigates; tapping a row with a number does nothing.
                if (TextUtils.isEmpty(finalMobile)){
                    RouteNavigation.getInstance().navigation("/user/bindAndOtherLogin",new MapEntryItem<>("token", UserCache.getInstance().getToken()));
                }
            }
        }));
        // A 0.5-high separator sits between the two rows. Its colour is given as ARGB hex.
        dataList.add(new SeparatorViewHolder.SeparatorVO(0.5f, Color.parseColor("#FFE5E5E8")));
        dataList.add(new MineListViewHolder.ItemVO(R.mipmap.ic_wx, "微信号", TextUtils.isEmpty(finalWxNick) ? "去绑定" : finalWxNick,
                R.color.tt_999999).setCallback(new BaseVO.ViewHolderCallback() {
            @Override
            public void onViewClicked(View v) {
                if (TextUtils.isEmpty(finalWxNick)){
                    PlatformDetection platform = new PlatformDetection();
                    // Authorization is never requested when hasWechat reports that the app is
                    // missing; the user sees a toast instead.
                    if (!platform.hasWechat()) {
                        ToastUtils.show("未安装微信，请先安装!");
                        return;
                    }
                    /** 微信授权 */
                    ServiceImpl.shareService().wxAuthorize((errorCode, authData) -> {
                        // Error code 0 carries the authorization code in authData, and that code
                        // is sent to the bind request. Code -1101 shows a failure toast. Any other
                        // code is only logged, with nothing shown to the user.
                        if (errorCode == 0) {//获取到微信登录返回code
                            getLoginData(authData);
                        } else if(errorCode == -1101) {//授权失败
                            ToastUtils.show("授权失败！");
                        } else {//失败
                            MLog.i("fancy", "用户取消，或者失败！" + errorCode);
                        }
                    });
                }
            }
        }));
        getViewHolderCreator().registerViewHolders(dataList);
        reloadData(dataList);
    }

    private void getLoginData(String authData) {
        UserService apiService = new UserService();
        // The bind request sends the authorization code from the WeChat callback as its only data
        // argument.
        apiService.bindWechat(  authData
                , new OnSuccessfulListener<LoginResponse>() {
                    @Override
                    public void onSuccessful(LoginResponse response, DataType dataType, Object... params) {//成功回调，返回数据
                        // A server code of "0" means the request went through. The bind counts
                        // only if the returned user also reports isBindWechat true.
                        if (TextUtils.equals(response.getCode(), "0")) {
                            LoginInfo userResponse = response.getData();
                            UserInfo userInfo = userResponse.getUserInfo();
                            // The JWT from the response is copied onto userInfo before saving, so
                            // the cached user carries the new token.
                            userInfo.setToken(userResponse.getJwtToken());
                            if (userInfo.isBindWechat()) { //是否已绑定微信
                                UserCache.getInstance().saveUserInfo(userInfo);
                                // Three events are posted on EBus after the save: the first
                                // carries the updated user, and the other two carry no payload.
                                EBus.getInstance().post("07c418e8d717f975", userInfo);
                                EBus.getInstance().post("40d452189bec2bf5");
                                EBus.getInstance().post("7c7466caba2bd734");
                                ToastUtils.show("绑定成功!");
                                // loadView rebuilds the list from the newly saved user. The WeChat
                                // row then shows the nickname, and tapping it no longer starts
                                // authorization.
                                loadView();
                            } else {
                                ToastUtils.show("绑定失败!");
                            }
                        } else {
                            ToastUtils.show(response.getMessage());
                        }

                    }

                    @Override
                    public void onCompleted(Object... params) {//完成回调，不管成功与否
                        // The HUD is dismissed in onCompleted, so it closes on the success path,
                        // on a server error code and on a failed bind alike.
                        HUD.dismissHUD();
                    }
                });
    }

}
