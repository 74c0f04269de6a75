/*
 * Saves a user with a token the StubServer never issued, opens the main tabs and makes one more
 * authenticated GET. It then waits for the app's reaction to the login-expired answer: the cached
 * user is cleared and a toast is shown. The RestUtils callback is empty because the outcome is
 * checked on UserCache and ShadowToast, not on the call.
 */
package com.garrenex.ttschool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garrenex.ttschool.ShellTestSupport;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import server.StubServer;

/**
 * A call answered "login expired" (999) with the main tabs open logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class BadTokenTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShellTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ShellTestSupport.stopServer(server);
    }

    @Test
    public void badTokenAnswerLogsTheUserOut() throws Exception {
        UserInfo stale = new UserInfo();
        stale.setUid(10999);
        stale.setToken("a-token-the-server-never-issued");
        UserCache.getInstance().saveUserInfo(stale);
        // Precondition: isLogin must be true after saving, otherwise the later check that it
        // turned false would prove nothing.
        assertTrue(UserCache.getInstance().isLogin());

        // the tabs' own calls carry the token too: whichever is answered first logs the user out
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // An explicit call so at least one request carrying the stale token is made, whatever the
        // tabs send on their own.
        RestUtils.get("api/v1/account/info", new HashMap<>(), new RestCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
        // Polled through ShellTestSupport.await because the answer is handled asynchronously. The
        // toast's text is read only after a toast is known to exist.
        assertTrue(ShellTestSupport.await(() -> !UserCache.getInstance().isLogin()));
        assertTrue(ShellTestSupport.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals("用户信息过期，请重新登录!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(UserCache.getInstance().isLogin());
    }
}
