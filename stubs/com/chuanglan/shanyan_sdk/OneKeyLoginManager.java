/*
 * Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, a sign-in service that
 * can't be had here): the members the app calls. The carrier's number check never answers here,
 * so every call reports that one-key login is not available (code 1023), and the app falls back
 * to SMS-code login. No auth page is ever opened.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** the code of "not available" */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "{\"innerCode\":-1,\"innerDesc\":\"一键登录不可用\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onInitResult(CODE_UNAVAILABLE, UNAVAILABLE));
        }
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) {
            handler.post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, UNAVAILABLE));
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    /**
     * The auth page can't open: openListener gets the failure, loginListener nothing.
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            handler.post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, UNAVAILABLE));
        }
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        portraitConfig = null;
        landscapeConfig = null;
    }
}
