/*
 * Makes the StubServer demand an image captcha by requesting SMS login codes three times for one
 * mobile. It writes the captcha image to a file and opens the verification screen the way the
 * login screen does. A wrong code is typed first, and the test waits for the input to clear and
 * the server's code to change. The current right code is then typed, the screen must finish, and
 * the server must afterwards hold an SMS code for the mobile.
 */
package com.garrenex.ttschool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garrenex.ttschool.ShellTestSupport;
import com.garrenex.ttschool.appcommon.beans.CaptchaInfo;
import com.garrenex.ttschool.appcommon.helper.VerifyBase64ToFileHelper;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.view.PassWordLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.StubServer;

/**
 * main/verify: the image captcha the server asks for after two SMS codes in a row; the right code
 * passes (the screen closes), a wrong one is refused (input cleared, a new image).
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    private static final String MOBILE = "13800000001";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShellTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ShellTestSupport.stopServer(server);
    }

    @Before
    public void setUp() {
        ShellTestSupport.routeFromThisApplication();
    }

    @Test
    public void rightCodePassesWrongCodeIsRefused() throws Exception {
        // The first two requests are accepted; the third must answer 1009 with captcha data.
        ShellTestSupport.post(server, "login/code", null, "mobile", MOBILE);
        ShellTestSupport.post(server, "login/code", null, "mobile", MOBILE);
        JsonObject answer = ShellTestSupport.post(server, "login/code", null, "mobile", MOBILE);
        assertEquals("1009", answer.get("code").getAsString());
        CaptchaInfo captcha = new Gson().fromJson(answer.get("data"), CaptchaInfo.class);

        // the image is written to a file, then the screen opens with it, as the login screen does
        new VerifyBase64ToFileHelper() {
            @Override
            protected void onVerifyImageTransFinished(CaptchaInfo info) {
                RedirectUtils.startVerifyActivity(info);
            }
        }.build(captcha);
        Intent[] started = new Intent[1];
        assertTrue(ShellTestSupport.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(VerificationActivity.class.getName(), started[0].getComponent().getClassName());
        // The screen gets the image as a file path in the captchaFile extra, so the file must
        // exist before the activity is built.
        assertTrue(new File(started[0].getStringExtra("captchaFile")).exists());

        VerificationActivity activity = Robolectric.buildActivity(VerificationActivity.class, started[0]).setup().get();
        PassWordLayout input = activity.findViewById(com.garrenex.ttschool.R.id.verfiy_pl);
        // Child index 1 of PassWordLayout is taken as its EditText; the cast fails if the layout's
        // child order changes.
        EditText field = (EditText) input.getChildAt(1);

        String right = server.captchaCode(captcha.getCaptchaId());
        // Picks a code that is surely wrong: 1111 when the right code is 0000, otherwise 0000.
        field.setText(right.equals("0000") ? "1111" : "0000");
        // Typing a full code submits it; an emptied pass string shows the refusal was handled.
        assertTrue(ShellTestSupport.await(() -> input.getPassString().isEmpty()));
        assertFalse(activity.isFinishing());
        // a new image was asked for: the code changes with it
        assertTrue(ShellTestSupport.await(() -> !right.equals(server.captchaCode(captcha.getCaptchaId()))));

        // The code is read again because the new image replaced it, so the earlier value would be
        // refused.
        field.setText(server.captchaCode(captcha.getCaptchaId()));
        assertTrue(ShellTestSupport.await(activity::isFinishing));
        // Passing the captcha lets the SMS request go through, so the server now holds a code for
        // this mobile.
        assertNotNull(server.smsCode(MOBILE));
    }
}
