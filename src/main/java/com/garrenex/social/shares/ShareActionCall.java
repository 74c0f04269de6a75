/*
 * Adapts the share library's platform result listener to the app's two optional callbacks, posting
 * each completion, error or cancel through HandlerManager before forwarding it. The platform name
 * is read when the event arrives and handed to the posted runnable as its single parameter. The
 * library's integer action code is not passed on. Both callbacks are null-checked, so either may
 * be omitted, and when both are set the share callback is told first.
 */
package com.garrenex.social.shares;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.social.enums.SocialCallType;
import com.garrenex.social.events.OnAuthShareSuccessCall;
import com.garrenex.social.events.SocailAuthShareCall;

import java.util.HashMap;

/**
 * Either callback may be null; each event goes to whichever are present, always with the final
 * flag argument true.
 */
public class ShareActionCall implements PlatformActionListener {
    private SocailAuthShareCall shareCall;
    private OnAuthShareSuccessCall successCall;

    public ShareActionCall(SocailAuthShareCall call, OnAuthShareSuccessCall call1) {
        shareCall = call;
        successCall = call1;
    }

    /**
     * 分享成功回调
     *
     * @param platform
     * @param i
     * @param hashMap
     */
    @Override
    public void onComplete(Platform platform, final int i, HashMap<String, Object> hashMap) {
        // The platform name is read here, on the calling thread, and reaches run as params[0]; the
        // result map is not forwarded and the second argument is always null.
        HandlerManager.getInstance().post(new RunnableParamsN<String>() {
            @Override
            public void run(String... params) {
                String name = params[0];
                if (shareCall != null) {
                    shareCall.onSuccess(name, null, true);
                }
                if (successCall != null) {
                    successCall.onShareCuccess(name, null, true);
                }
            }
        }, platform.getName());
    }

    /**
     * 分享失败回调
     *
     * @param platform
     * @param i
     * @param throwable
     */
    @Override
    public void onError(Platform platform, final int i, final Throwable throwable) {
        // The runnable captures the throwable and passes it on unchanged, tagged with
        // SocialCallType.error.
        HandlerManager.getInstance().post(new RunnableParamsN<String>() {
            @Override
            public void run(String... params) {
                String name = params[0];
                if (shareCall != null) {
                    shareCall.onError(SocialCallType.error, name, true, throwable);
                }
                if (successCall != null) {
                    successCall.onError(SocialCallType.error, name, true, throwable);
                }
            }
        }, platform.getName());
    }

    /**
     * 取消分享回调
     *
     * @param platform
     * @param i
     */
    @Override
    public void onCancel(Platform platform, final int i) {
        // Cancellation is reported as SocialCallType.cancel, with no cause attached.
        HandlerManager.getInstance().post(new RunnableParamsN<String>() {
            @Override
            public void run(String... params) {
                String name = params[0];
                if (shareCall != null) {
                    shareCall.onCancel(SocialCallType.cancel, name, true);
                }
                if (successCall != null) {
                    successCall.onCancel(SocialCallType.cancel, name, true);
                }
            }
        }, platform.getName());
    }
}
