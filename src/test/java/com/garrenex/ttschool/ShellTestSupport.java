package com.garrenex.ttschool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.configs.DomainConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The stand-in server for the shell's tests, and the calls a test makes to it on its own (a user's
 * sign-in, which the login screens do in the app).
 */
public final class ShellTestSupport {

    private ShellTestSupport() {
    }

    /**
     * Starts the server on a free port and points the app's domains at it (DomainConfig).
     */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    public static void stopServer(StubServer server) {
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * ARouter keeps the context of the first Application it was started with for the whole
     * process, and LauncherState the activities that earlier tests left open (RouteNavigation
     * starts from the newest); the test host makes one Application per test, so both start again
     * from the current one.
     */
    public static void routeFromThisApplication() {
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        LauncherState.getInstance().getActivities().clear();
    }

    /**
     * POSTs a form to /api/v1/{path} and returns the answer's envelope {code, message, data}.
     */
    public static JsonObject post(StubServer server, String path, String token, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(form.length() > 0 ? "&" : "").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("jwtToken", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Signs a mobile in with the SMS code the server sends and keeps the user in UserCache, as the
     * login screen does.
     */
    public static UserInfo login(StubServer server, String mobile) throws Exception {
        post(server, "login/code", null, "mobile", mobile);
        JsonObject data = post(server, "login/sms", null, "mobile", mobile, "code", server.smsCode(mobile))
                .getAsJsonObject("data");
        UserInfo user = new Gson().fromJson(data.get("userInfo"), UserInfo.class);
        user.setToken(data.get("jwtToken").getAsString());
        UserCache.getInstance().saveUserInfo(user);
        return user;
    }

    /**
     * Runs the main looper (and lets the network threads work) until the condition holds or 10 s
     * have passed.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
