/*
 * Turns share requests posted on the EBus into social shares. After register, onEventShare
 * receives a ShareInfo under its subscription key, drops it if null or if checkParams fails,
 * copies its fields into a SocailShareInfo and passes that to SocailManager with the application
 * context and a new ShareSuccessHandle. One lazily built instance is shared, and unregister stops
 * delivery.
 */
package com.garrenex.ttschool.social;

import android.content.Context;
import android.text.TextUtils;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.social.PlatformInstallDetection;
import com.garrenex.social.SocailManager;
import com.garrenex.social.beans.SocailShareInfo;
import com.garrenex.ttschool.appcommon.model.ShareInfo;

public class ShareUtils {

    private static volatile ShareUtils shareUtils;

    /**
     * Double-checked locking: the volatile field makes the unlocked first read see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static ShareUtils getInstance() {
        if(shareUtils == null){
            synchronized (ShareUtils.class){
                if(shareUtils == null){
                    shareUtils = new ShareUtils();
                }
            }
        }
        return shareUtils;
    }

    public void register(){
        EBus.getInstance().registered(this);
    }

    public void unregister(){
        EBus.getInstance().unregister(this);
    }

    @SubscribeEBus(receiveKey = "ec347ce9ded42045")
    public void onEventShare(ShareInfo shareInfo){
        if (shareInfo == null || !checkParams(shareInfo)) return;

        SocailShareInfo socailShareInfo = toShareInfo(shareInfo);
        Context context = LauncherState.getApplicationContext();
        SocailManager.getInstance().share(context, socailShareInfo, new ShareSuccessHandle());
    }

    private SocailShareInfo toShareInfo(ShareInfo shareInfo) {
        SocailShareInfo socailShareInfo = new SocailShareInfo();
        socailShareInfo.setTitle(shareInfo.getTitle());
        socailShareInfo.setUrl(shareInfo.getUrl());
        socailShareInfo.setDescribe(shareInfo.getDescribe());
        socailShareInfo.setImageUrl(shareInfo.getImage());
        socailShareInfo.setPlatformName(shareInfo.getPlatformName());

        return socailShareInfo;
    }

    /**
     * The title is checked before WeChat installation, so an empty title shows only the title
     * toast; the WeChat check applies whatever platform name the request carries.
     */
    private boolean checkParams(ShareInfo shareInfo) {
        if(TextUtils.isEmpty(shareInfo.getTitle())){
            ToastUtils.show("分享标题不能为空");
            return false;
        }
        if(!new PlatformInstallDetection().hasWechat()){
            ToastUtils.show("请安装微信客户端");
            return false;
        }

        return true;
    }

}
