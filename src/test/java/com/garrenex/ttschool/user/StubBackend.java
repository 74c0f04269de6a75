package com.garrenex.ttschool.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garrenex.libsdk.ClickEvent;
import com.garrenex.ttschool.ShellTestSupport;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.user.activity.LoginPhoneAct;
import com.garrenex.ttschool.user.databinding.ActLoginPhoneBinding;
import com.garrenex.ttschooluser.UserCache;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The stand-in server for the user and hybrid tests (one per test class, started as the shell's
 * tests start it), and the waits a test needs while the server answers on its own threads.
 */
public final class StubBackend {

    private static StubServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private StubBackend() {
    }

    /** Starts the server for a test class, before its app starts, and points the app at it. */
    public static StubServer start() throws Exception {
        server = ShellTestSupport.startServer();
        return server;
    }

    public static void stop() {
        ShellTestSupport.stopServer(server);
    }

    /**
     * What each test's new app starts with, as a new process would: no signed-in user, no click
     * times of the last test (its clock starts again), and the router on this test's application.
     */
    public static void freshStart() throws Exception {
        UserCache.getInstance().deleteUserInfo();
        Field clicks = ClickEvent.class.getDeclaredField("lastClickTimes");
        clicks.setAccessible(true);
        ((Map<?, ?>) clicks.get(null)).clear();
        ShellTestSupport.routeFromThisApplication();
    }

    /** Opens a screen as the system does, to be closed with the others at the end of the test. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Leaves every screen the test opened, so none of them still listens in the next test. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        opened.clear();
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + toast());
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The text of the toast shown last (the app's toasts hold a text view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView()).getText());
    }

    /** Types the text key by key, as the phone field formats it while it is typed. */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T binding(BaseActivity<?> activity) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("mBinding");
        field.setAccessible(true);
        return (T) field.get(activity);
    }

    /** Signs in on the SMS login screen as a user does. */
    public static LoginPhoneAct signIn(String mobile) throws Exception {
        LoginPhoneAct activity = open(LoginPhoneAct.class, null);
        ActLoginPhoneBinding binding = binding(activity);
        type(binding.etPhone, mobile);
        binding.tvCode.performClick();
        waitFor(() -> server.smsCode(mobile) != null);
        binding.etCode.setText(server.smsCode(mobile));
        binding.tvGo.performClick();
        waitFor(activity::isFinishing);
        return activity;
    }
}
