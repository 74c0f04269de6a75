/*
 * Drives the user module's sign-in screens under Robolectric against one StubServer shared by the
 * whole class. The server starts once before any test. Each test begins with
 * StubBackend.freshStart and ends by destroying every screen it opened. Tests act as a user would,
 * typing into and clicking the views of a screen's binding, then call waitFor. waitFor runs the
 * main looper until the server's answer shows as a toast, a started activity, a finishing screen
 * or a cached user. The server is also asked for the SMS and captcha codes it issued, so a test
 * can enter the right one.
 */
package com.garrenex.ttschool.user;

import static com.garrenex.ttschool.user.StubBackend.binding;
import static com.garrenex.ttschool.user.StubBackend.open;
import static com.garrenex.ttschool.user.StubBackend.toast;
import static com.garrenex.ttschool.user.StubBackend.type;
import static com.garrenex.ttschool.user.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.activity.VerificationActivity;
import com.garrenex.ttschool.appcommon.beans.UserInfoResponse;
import com.garrenex.ttschool.user.activity.BindAndOtherLoginAct;
import com.garrenex.ttschool.user.activity.LoginPhoneAct;
import com.garrenex.ttschool.user.databinding.ActLoginPhoneBinding;
import com.garrenex.ttschool.user.service.UserService;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.helper.ShanYanHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/**
 * Sign-in against the stand-in server: SMS code, image captcha, WeChat bind, one-key login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set once in startServer and read by the tests to fetch the codes the server issued for a
     * number or a captcha id.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // before the app starts, so it points at the stand-in server
        server = StubBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        StubBackend.stop();
    }


    @Before
    public void setUp() throws Exception {
        // Every test starts with no signed-in user and no click times left from the last test, so
        // each isLogin check starts from false.
        StubBackend.freshStart();
    }

    @After
    public void tearDown() {
        // Destroys every activity opened through open, including the one signIn opens, so none of
        // them still answers the server in the next test.
        StubBackend.closeAll();
    }

    @Test
    public void smsLoginRefusesWrongCodeThenSignsInSendsTokenAndCachesUser() throws Exception {
        LoginPhoneAct activity = open(LoginPhoneAct.class, null);
        ActLoginPhoneBinding binding = binding(activity);
        // type appends one character at a time so the phone field formats as it is typed:
        // "13800001111" becomes "138 0000 1111", which the next line checks.
        type(binding.etPhone, "13800001111");
        assertEquals("138 0000 1111", binding.etPhone.getText().toString());
        binding.tvCode.performClick();
        waitFor(() -> "短信已发送，请注意查收！".equals(toast()));
        assertEquals("60s后重发", binding.tvCode.getText().toString());
        // the number typed again during the countdown leaves the code button off
        binding.etPhone.getText().delete(binding.etPhone.length() - 1, binding.etPhone.length());
        type(binding.etPhone, "1");
        assertFalse(binding.tvCode.isEnabled());
        // The server keeps the code it sent to this number, so the test can enter the right one or
        // deliberately a wrong one.
        String code = server.smsCode("13800001111");

        // Always enters a code that differs from the real one: if the server sent "0000" the test
        // types "1111", otherwise "0000".
        binding.etCode.setText(code.equals("0000") ? "1111" : "0000");
        binding.tvGo.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserCache.getInstance().isLogin());

        // Moves the main looper's clock on by one second, so the second click on tvGo comes a
        // second after the refused one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.etCode.setText(code);
        binding.tvGo.performClick();
        // The screen finishing is the sign of a successful sign-in; only after it is the cached
        // user read.
        waitFor(activity::isFinishing);
        UserInfo cached = UserCache.getInstance().getUserInfo();
        assertTrue(UserCache.getInstance().isLogin());
        assertEquals("13800001111", cached.getMobile());

        // a later call that needs the user carries the token
        AtomicReference<UserInfoResponse> detail = new AtomicReference<>();
        // Fully qualified because the imported UserService is the user module's one; this call
        // goes through the appcommon UserService instead.
        new com.garrenex.ttschool.appcommon.apis.service.UserService().requestUserDetail(new OnSuccessfulListener<UserInfoResponse>() {
            @Override
            public void onSuccessful(UserInfoResponse bean, DataType dataType, Object... extras) {
                detail.set(bean);
            }
        });
        // The answer arrives from the server's threads, so the test idles the main looper until
        // the listener has stored it.
        waitFor(() -> detail.get() != null);
        // Code "0" together with the cached user's uid shows that the request was sent as that
        // signed-in user.
        assertEquals("0", detail.get().getCode());
        assertEquals(cached.getUid(), detail.get().getData().getUid());
    }

    @Test
    public void thirdCodeRequestOpensImageCaptchaAndItsCheckSendsTheCode() throws Exception {
        LoginPhoneAct activity = open(LoginPhoneAct.class, null);
        ActLoginPhoneBinding binding = binding(activity);
        type(binding.etPhone, "13800002222");
        // Makes two requests, each followed by 62 s of looper time, so the 60 s countdown ends and
        // the button works again; the third click below is the one expected to open the captcha.
        for (int i = 0; i < 2; i++) {
            binding.tvCode.performClick();
            waitFor(() -> "60s后重发".contentEquals(binding.tvCode.getText()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        }
        // Drops the activities started so far, so getNextStartedActivity returns the one started
        // by the third click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        binding.tvCode.performClick();
        AtomicReference<Intent> verify = new AtomicReference<>();
        waitFor(() -> {
            verify.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return verify.get() != null;
        });
        assertEquals(VerificationActivity.class.getName(), verify.get().getComponent().getClassName());
        assertEquals("13800002222", verify.get().getStringExtra("phone"));

        VerificationActivity verification = open(VerificationActivity.class, verify.get());
        // Answers with the code the server issued for the captchaId in the intent; the SMS is then
        // sent and the login screen's countdown starts again.
        verification.onFinished(server.captchaCode(verify.get().getStringExtra("captchaId")));
        waitFor(() -> "60s后重发".contentEquals(binding.tvCode.getText()));
        assertTrue(verification.isFinishing());
        assertEquals("短信已发送，请注意查收！", toast());
    }

    @Test
    public void wechatAccountWithoutMobileBindsPhoneAndSignsIn() throws Exception {
        open(Activity.class, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The account behind this code has no mobile, so per the checks below the app starts
        // BindAndOtherLoginAct and no user is signed in yet.
        ShanYanHelper.getInstance().getLoginData("wx-code-bind");
        AtomicReference<Intent> bind = new AtomicReference<>();
        waitFor(() -> {
            bind.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return bind.get() != null;
        });
        assertEquals(BindAndOtherLoginAct.class.getName(), bind.get().getComponent().getClassName());
        assertFalse(UserCache.getInstance().isLogin());

        BindAndOtherLoginAct activity = open(BindAndOtherLoginAct.class, bind.get());
        ActLoginPhoneBinding binding = binding(activity);
        // The bind screen uses the same ActLoginPhoneBinding as the login screen, but its go
        // button carries the bind-and-login text.
        assertEquals("绑定并登录", binding.tvGo.getText().toString());
        type(binding.etPhone, "13800003333");
        binding.tvCode.performClick();
        // Waits for the server to have issued a code for this number, not for a toast.
        waitFor(() -> server.smsCode("13800003333") != null);
        binding.etCode.setText(server.smsCode("13800003333"));
        binding.tvGo.performClick();
        waitFor(activity::isFinishing);
        UserInfo cached = UserCache.getInstance().getUserInfo();
        assertTrue(UserCache.getInstance().isLogin());
        assertEquals("13800003333", cached.getMobile());
        // Signing in through the bind screen caches a user with the entered mobile who is also
        // marked as WeChat-bound.
        assertTrue(cached.isBindWechat());
    }

    @Test
    public void loginStateServiceFallsBackFromOneKeyLoginToSmsLogin() throws Exception {
        open(Activity.class, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With nobody signed in, the check returns false. Because the one-key login SDK reports it
        // is unavailable, the SMS login screen LoginPhoneAct is started instead.
        assertFalse(UserService.getInstance().checkLoginStateOrPresent());
        AtomicReference<Intent> login = new AtomicReference<>();
        waitFor(() -> {
            login.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return login.get() != null;
        });
        assertEquals(LoginPhoneAct.class.getName(), login.get().getComponent().getClassName());

        // signIn goes through LoginPhoneAct the way a user would; after it the same check returns
        // true.
        StubBackend.signIn("13800004444");
        assertTrue(UserService.getInstance().checkLoginStateOrPresent());
    }

    @Test
    public void wechatLoginMeetsWechatNotInstalled() throws Exception {
        LoginPhoneAct activity = open(LoginPhoneAct.class, null);
        ActLoginPhoneBinding binding = binding(activity);
        // No WeChat app is installed on the Robolectric device, so the click shows the
        // not-installed toast at once, with no waitFor, and the screen stays open.
        binding.ivWx.performClick();
        assertEquals("未安装微信，请先安装!", toast());
        assertFalse(activity.isFinishing());
    }
}
