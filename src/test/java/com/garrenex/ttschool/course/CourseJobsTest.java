/*
 * Runs the course module's screens inside TTSchoolApplication on a 3000dp-tall screen, against a
 * StubServer whose base URL is passed through DomainConfig.SERVER_PROPERTY. Each test signs in its
 * own mobile through plain HttpURLConnection calls, changes server state directly with orders and
 * grades, and posts EBus events. It then polls the UI with a local await that idles the main
 * looper between checks. The helpers read lists by scrolling each RecyclerView position into view,
 * collect shown texts, find rows by text, and tap the nearest view that has a click listener.
 */
package com.garrenex.ttschool.course;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.activity.BundleDownloadActivity;
import com.garrenex.ttschool.activity.TrainingCampActivity;
import com.garrenex.ttschool.appcommon.router.RouterPath;
import com.garrenex.ttschool.course.ui.CourseListActivity;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.configs.DomainConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import per.wsj.library.AndRatingBar;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course module's jobs as the app joins them, against the stand-in server: the Training tab,
 * the L2 course list and the course timetable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TTSchoolApplication.class, qualifiers = "w360dp-h3000dp")
public class CourseJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Set before any test so the app's requests go to this server, and cleared in AfterClass
        // so later classes do not inherit it.
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
        server.stop();
    }

    /** ARouter keeps the Application of the first test of the run: point it at this test's. */
    @Before
    public void pointRouterAtThisApp() throws Exception {
        // The private static field is read by class name and field name, so renaming either inside
        // ARouter breaks this hook with an exception before the test runs.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void trainingTabListsCampsAndATapReportsAndAsksWechat() throws Exception {
        TrainingCampActivity activity = Robolectric.buildActivity(TrainingCampActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.x_refresh_recycler_rlv);
        // Rows load asynchronously; rows() scrolls every position into view, so rows below the
        // screen are read too.
        await(() -> rows(list).contains("21天古诗打卡营") && rows(list).contains("寒假阅读营"));
        assertTrue(texts(row(list, "21天古诗打卡营")).contains("立即参加"));
        assertTrue(texts(row(list, "寒假阅读营")).contains("报名结束"));

        // a package named as WeChat is on the device, but the WeChat SDK finds no signed client
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The tap goes to the row's clickable view, found by click(); the toast below is read
        // right after, since click idles the looper.
        click(row(list, "21天古诗打卡营"));
        assertEquals("请先安装微信客户端！", toastText());
        // The tap also reports to the server. The first camp's participateNum is polled straight
        // from the API until it exceeds 1520.
        await(() -> JsonParser.parseString(api("GET", "training/list?currentPage=1&pageSize=20", null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("participateNum").getAsInt() > 1520);
    }

    @Test
    public void l2ListShowsTheUsersCourseAndOpenedLessonsAndOpensALesson() throws Exception {
        // Each test uses its own mobile, so orders and grades from one test do not show up in
        // another.
        String token = signIn("13800000131");
        // Buying goods 1006 on the server before the fragment loads gives this user the L2 trial
        // course.
        api("POST", "goodsOrder/create?goodsId=1006", token);
        FragmentActivity host = host("/l2/course/fragment");
        RecyclerView list = host.findViewById(R.id.x_refresh_recycler_rlv);
        // Waiting for the second lesson means the lesson rows have loaded; lesson 3 is expected
        // absent because it is not yet opened.
        await(() -> rows(list).contains("体验课2 春晓"));
        List<String> shown = rows(list);
        assertTrue(shown.contains("大语文L2·体验课"));
        assertTrue(shown.contains("体验课1 静夜思"));
        assertFalse(shown.contains("体验课3 守株待兔"));

        // a lesson row posts its bundle, which the fragment hands to the learning navigation
        click(row(list, "体验课1 静夜思"));
        Intent next = nextStarted();
        assertEquals(BundleDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().getString("segmentInfo").contains("\"lessonId\":16001"));

        // a graded lesson: the grade event refreshes that row's stars
        api("POST", "stu/question", token, "{\"lessonId\":16002,\"detail\":{\"questionId\":1,\"star\":3}}");
        EBus.getInstance().post("12a4fc8989e6e10e", 16002);
        await(() -> stars(row(list, "体验课2 春晓")) == 3);
    }

    @Test
    public void l2ListOffersTheCoursesOnSaleToAUserWithoutCoursesUntilARefreshAfterABuy() throws Exception {
        String token = signIn("13800000132");
        FragmentActivity host = host("/l2/course/fragment");
        RecyclerView list = host.findViewById(R.id.x_refresh_recycler_rlv);
        await(() -> rows(list).contains("大语文L2·春季班"));
        assertTrue(texts(row(list, "大语文L2·春季班")).containsAll(List.of("299元", "立即购买")));
        assertFalse(rows(list).contains("体验课1 静夜思"));

        api("POST", "goodsOrder/create?goodsId=1006", token);
        // The purchase alone leaves the list as it was; this EBus event triggers the refresh that
        // swaps the offer for the lessons.
        EBus.getInstance().post("40d452189bec2bf5");
        await(() -> rows(list).contains("体验课1 静夜思"));
        assertFalse(rows(list).contains("大语文L2·春季班"));
    }

    @Test
    public void timetableListsTheChosenCourseAndOpensOnlyUnlockedLessons() throws Exception {
        String token = signIn("13800000133");
        api("POST", "goodsOrder/create?goodsId=1006", token);
        FragmentActivity host = host("/l2/course/fragment");
        RecyclerView l2 = host.findViewById(R.id.x_refresh_recycler_rlv);
        await(() -> rows(l2).contains("体验课1 静夜思"));
        click(host.findViewById(R.id.course_table_tv));
        // Read without waiting: click idles the main looper, so a start made on the main thread is
        // already recorded.
        Intent table = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), table.getComponent().getClassName());

        CourseListActivity activity = Robolectric.buildActivity(CourseListActivity.class, table).setup().get();
        View content = activity.getWindow().getDecorView();
        await(() -> texts(content).contains("体验课3 守株待兔"));
        assertTrue(texts(content).contains("大语文L2·体验课"));
        assertTrue(texts(content).contains("体验周"));

        // Lesson 3 is locked: the tap must only toast, and the null next start proves nothing was
        // opened.
        click(find(content, "体验课3 守株待兔"));
        assertEquals("暂未解锁", toastText());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(find(content, "体验课2 春晓"));
        Intent next = nextStarted();
        assertEquals(BundleDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().getString("segmentInfo").contains("\"lessonId\":16002"));
    }

    // ------------------------------------------------------------------ helpers

    private static FragmentActivity host(String route) {
        // Builds the routed fragment and adds it to an empty FragmentActivity's content view;
        // commitNow makes the fragment's views exist before the caller looks them up.
        Fragment fragment = (Fragment) RouterPath.buildFragment(route);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Signs in through the server's SMS login and keeps the user as the app does. */
    private static String signIn(String mobile) throws Exception {
        // Requesting a code first makes the server hold one, and smsCode reads it back so the
        // login needs no real SMS.
        api("POST", "login/code?mobile=" + mobile, null);
        JsonObject data = JsonParser.parseString(api("POST", "login/sms?mobile=" + mobile + "&code=" + server.smsCode(mobile), null))
                .getAsJsonObject().getAsJsonObject("data");
        UserInfo user = new Gson().fromJson(data.get("userInfo"), UserInfo.class);
        // The token sits beside userInfo in the answer, not inside it, so it is set on the bean
        // before the user is saved.
        user.setToken(data.get("jwtToken").getAsString());
        UserCache.getInstance().saveUserInfo(user);
        return user.getToken();
    }

    private static String api(String method, String path, String token) {
        // Sends an empty body when a POST carries no JSON.
        return api(method, path, token, "");
    }

    private static String api(String method, String path, String token, String json) {
        try {
            // path is appended after /api/v1/ and may carry a query string, as in
            // training/list?currentPage=1&pageSize=20.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/" + path).openConnection();
            c.setRequestMethod(method);
            // Sent only when a token is given; calls made before sign-in pass null.
            if (token != null) c.setRequestProperty("jwtToken", token);
            if (method.equals("POST")) {
                // setDoOutput must be set before getOutputStream, and only POST writes a body.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws IOException on an HTTP error status; it is rethrown as
            // RuntimeException so a failed call fails the test.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Polls because some starts happen only after a server answer; each successful poll
        // consumes the start it returns.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 seconds of wall time. Between checks the main looper runs its due
        // tasks, so callbacks posted from background threads reach the UI, and a 20 ms sleep gives
        // that background work time.
        long end = System.currentTimeMillis() + 20000;
        boolean ok;
        // ok keeps the last check's result, so a condition met on the final poll still passes.
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(ok);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so hidden labels are left
        // out.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of every row of a list, scrolled into view in turn. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(texts(scrollTo(list, i)));
        }
        return out;
    }

    /**
     * Returns the laid-out view at a position. Otherwise it scrolls there and idles up to 50 steps
     * of 20 ms of virtual time, returning null if the view still is not laid out.
     */
    private static View scrollTo(RecyclerView list, int position) {
        View view = list.getLayoutManager().findViewByPosition(position);
        if (view != null) return view;
        list.scrollToPosition(position);
        for (int tries = 0; view == null && tries < 50; tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            view = list.getLayoutManager().findViewByPosition(position);
        }
        return view;
    }

    /** The row of a list that shows the text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Stops at the first matching position, so with duplicate texts the earliest row wins; a
        // null view from scrollTo simply does not match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = scrollTo(list, i);
            if (find(view, text) != null) return view;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the view, else the first of its views that takes taps, else its nearest ancestor that does, else a view beside it that does. */
    private static void click(View view) {
        // Search order: the view's own subtree, then each ancestor up to the root that has a
        // listener, then the subtree of the view's direct parent.
        View target = clickable(view);
        for (View v = view; target == null && v.getParent() instanceof View; ) {
            v = (View) v.getParent();
            target = v.hasOnClickListeners() ? v : null;
        }
        // Reached only when no ancestor has a listener; a sibling in the parent's subtree may take
        // the tap. If none does, target stays null and performClick throws NullPointerException.
        if (target == null) target = clickable((View) view.getParent());
        target.performClick();
        // Idling after the tap runs the work the click posted, so toasts and starts can be read at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the rating of the first AndRatingBar in child order, or -1 when there is none. The
     * >= 0 check lets a real rating of 0 through while passing over the -1 from subtrees without a
     * bar.
     */
    private static float stars(View view) {
        if (view instanceof AndRatingBar) return ((AndRatingBar) view).getRating();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                float found = stars(((ViewGroup) view).getChildAt(i));
                if (found >= 0) return found;
            }
        }
        return -1;
    }

    private static String toastText() {
        // Null when no toast has been shown yet.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }
}
