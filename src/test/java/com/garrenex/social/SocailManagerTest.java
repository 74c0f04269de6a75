package com.garrenex.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.social.beans.SocailAuthInfo;
import com.garrenex.social.beans.SocailAuthResult;
import com.garrenex.social.beans.SocailShareInfo;
import com.garrenex.social.enums.SocialCallType;
import com.garrenex.social.events.OnAuthShareSuccessCall;
import com.garrenex.social.events.SocailAuthShareCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class SocailManagerTest {

    private Application app;
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LauncherState.setApplicationContext(app);
        // The manager is a singleton that outlives a test, so init and the callback are set again
        // before each test; the new Recorder writes into this instance's list rather than an
        // earlier test's.
        SocailManager.getInstance().init(app, new Config()).setSocailAuthShareCall(new Recorder());
    }

    private void installWechat() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.tencent.mm";
        info.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")), info);
    }

    /**
     * Builds the web-page share payload shared by both share tests, addressed to Wechat.NAME.
     */
    private SocailShareInfo webPage() {
        SocailShareInfo info = new SocailShareInfo();
        info.setPlatformName(Wechat.NAME);
        info.setTitle("古诗一首");
        info.setDescribe("来听");
        info.setUrl("http://127.0.0.1/share/1");
        return info;
    }

    @Test
    public void shareToWechatReportsSuccess() {
        installWechat();
        // The expected order puts the Recorder's onSuccess before this per-call onShareCuccess, so
        // the global callback fires first and the caller's own callback runs last.
        SocailManager.getInstance().share(app, webPage(), new OnAuthShareSuccessCall() {
            @Override
            public void onShareCuccess(String channel, SocailAuthResult authResult, boolean isShare) {
                calls.add("success:" + channel + ":" + isShare);
            }
        });
        // The share result is delivered through the main looper; without idling, calls would still
        // be empty at the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[intercept:Wechat, onSuccess:Wechat:true, success:Wechat:true]", calls.toString());
    }

    @Test
    public void shareWithoutWechatReportsNoInstall() {
        // With a null per-call callback, only the Recorder reports.
        SocailManager.getInstance().share(app, webPage(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // No intercept entry appears here, so the missing client is detected before
        // onShareInfoIntercept would be called; the error type prints through its enum name.
        assertEquals("[onError:noInstall:Wechat]", calls.toString());
    }

    @Test
    public void schemeOpensOnlyAnInstalledClient() {
        // Before installWechat nothing resolves the scheme, so no activity is started at all.
        SocialUtils.startThirdPartyActivity("weixin://");
        assertNull(shadowOf(app).getNextStartedActivity());
        installWechat();
        SocialUtils.startThirdPartyActivity("weixin://");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("weixin://"), started.getData());
    }

    @Test
    public void authorizeAnswersNotSignedIn() {
        SocailAuthInfo authInfo = new SocailAuthInfo();
        authInfo.setPlatformName(Wechat.NAME);
        // An Activity taken through create() gives authorize a real activity context.
        SocailManager.getInstance().authorize(Robolectric.buildActivity(android.app.Activity.class).create().get(), authInfo, null);
        shadowOf(Looper.getMainLooper()).idle();
        // contains is used instead of full list equality because other callbacks may be recorded
        // as well; the list is passed as the failure message so it shows what did arrive.
        assertTrue(calls.toString(), calls.contains("onError:error:Wechat"));
    }

    /**
     * Inner, not static, so each instance writes to the enclosing test's calls. Entries read
     * kind:type:channel; both onError overloads record the same text, so a throwable never changes
     * an entry, and onCancel leaves the type out.
     */
    private class Recorder implements SocailAuthShareCall {
        @Override
        public void onSuccess(String channel, SocailAuthResult authResult, boolean isShare) {
            calls.add("onSuccess:" + channel + ":" + isShare);
        }

        @Override
        public void onError(SocialCallType errorType, String channel, boolean isShare) {
            calls.add("onError:" + errorType + ":" + channel);
        }

        @Override
        public void onError(SocialCallType errorType, String channel, boolean isShare, Throwable throwa) {
            calls.add("onError:" + errorType + ":" + channel);
        }

        @Override
        public void onCancel(SocialCallType cancelType, String channel, boolean isShare) {
            calls.add("onCancel:" + channel);
        }

        @Override
        public void onShareInfoIntercept(SocailShareInfo shareInfo, boolean isIntercept) {
            calls.add("intercept:" + shareInfo.getPlatformName());
        }
    }

    /**
     * Fixed keys for init; only the mob and WeChat entries carry values.
     */
    private static class Config implements ISocialConfig {
        public String mobAppKey() { return "mob"; }
        public String sinaAppKey() { return ""; }
        public String sinaAppSecret() { return ""; }
        public String sinaRedirectUrl() { return ""; }
        public String qqAppId() { return ""; }
        public String qqAppKey() { return ""; }
        public String weChatAppId() { return "wx"; }
        public String weChatAppSecret() { return "secret"; }
    }
}
