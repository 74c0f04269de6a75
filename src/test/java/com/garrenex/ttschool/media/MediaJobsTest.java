package com.garrenex.ttschool.media;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerService;
import com.garrenex.ttschool.appcommon.play.video.VideoPlayManager;
import com.garrenex.ttschool.appcommon.urlscheme.UrlScheme;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.media.activity.FullScreenVideoPlayActivity;
import com.garrenex.ttschool.media.activity.MediaPlayerActivity;
import com.garrenex.ttschool.media.activity.VideoPlayerActivity;
import com.garrenex.ttschool.media.service.MediaService;
import com.garrenex.ttschool.media.view.lyric.LrcView;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.configs.DomainConfig;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media jobs against the stand-in server: the audio lesson player, its gating, play list and
 * play mode, the video centre with full screen, the cellular-data reminder and the play URI.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    private static StubServer server;
    private Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric makes an Application for each test, ARouter keeps the first it was started
        // with (a process has one): it starts this test's screens from this test's
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // and screens that earlier tests left open belong to their Applications, not to this one
        LauncherState.getInstance().getActivities().clear();
        // the players are app-wide singletons: each test starts from none, as a fresh start does
        StoryPlayerManager.getInstance().release();
        VideoPlayManager.getInstance().release();
        // Android binds the in-process player service; Robolectric is handed its binder
        StoryPlayerService service = Robolectric.setupService(StoryPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StoryPlayerService.class), service.onBind(null));
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void closeScreens() {
        // the app keeps its open screens in a static list: each test leaves none behind
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void freeLessonPlaysShowsItsLyricAndIsReported() throws Exception {
        String token = login("13800000014");
        RedirectUtils.startPlayerActivity(101L, 1001L, 11001L);
        MediaPlayerActivity activity = open(MediaPlayerActivity.class);
        settle(() -> lessonId() == 11001 && StoryPlayerManager.getInstance().isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_view).getVisibility());

        // paused at the start, then moved to 460 ms: poem-1.lrc has [00:00.45]低头思故乡
        click(activity, R.id.iv_play);
        StoryPlayerManager.getInstance().seekTo(460);
        LrcView lrcView = activity.findViewById(R.id.lrc_view);
        run(() -> lrcView.getContentDescription() != null && "低头思故乡".contentEquals(lrcView.getContentDescription()));
        assertEquals(460, StoryPlayerManager.getInstance().getCurrentPlayPosition());
        run(() -> get("api/v1/play/history", token).contains("\"goodsId\":1001"));

        // played on to its end, the lesson hands over to the next one of the list
        click(activity, R.id.iv_play);
        run(() -> lessonId() == 11002);
    }

    @Test
    public void lockedLessonOfAnUnboughtCourseIsSkippedAndTheBuyBarShows() throws Exception {
        // 12002 is no audition and 12003 is not out yet: the player moves on to the audition 12001
        RedirectUtils.startPlayerActivity(102L, 1002L, 12002L);
        MediaPlayerActivity activity = open(MediaPlayerActivity.class);
        settle(() -> StoryPlayerManager.getInstance().isPlaying());
        assertEquals(12001, lessonId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_try_learn).getVisibility());

        // in single mode a skip would load the locked lesson again: the player stops on it
        click(activity, R.id.iv_mode);
        click(activity, R.id.iv_mode);
        RedirectUtils.startPlayerActivity(102L, 1002L, 12002L);
        open(MediaPlayerActivity.class);
        settle(() -> lessonId() == 12002);
        assertFalse(StoryPlayerManager.getInstance().isPlaying());
    }

    @Test
    public void nextPreviousAndPlayModeFollowThePlayList() throws Exception {
        RedirectUtils.startPlayerActivity(101L, 1001L, 11001L);
        MediaPlayerActivity activity = open(MediaPlayerActivity.class);
        settle(() -> StoryPlayerManager.getInstance().isPlaying());
        assertEquals(0, StoryPlayerManager.getInstance().getPlayMode());

        click(activity, R.id.iv_next);
        assertEquals(11002, lessonId());
        // in order mode the list wraps round
        click(activity, R.id.iv_next);
        assertEquals(11001, lessonId());
        click(activity, R.id.iv_pre);
        assertEquals(11002, lessonId());

        click(activity, R.id.iv_mode);
        click(activity, R.id.iv_mode);
        assertEquals(2, StoryPlayerManager.getInstance().getPlayMode());
        // single mode keeps the lesson
        click(activity, R.id.iv_next);
        assertEquals(11002, lessonId());
        click(activity, R.id.iv_mode);
        assertEquals(0, StoryPlayerManager.getInstance().getPlayMode());
    }

    @Test
    public void videoCentrePlaysTheLessonAndFullScreenTakesItsPlayerOver() throws Exception {
        MediaService.getInstance().openVideoPlayerActivity(new ParamDataIn(new CourseSimpleParamVO(103, 1003, 0)));
        VideoPlayerActivity activity = open(VideoPlayerActivity.class);
        settle(() -> VideoPlayManager.getInstance().getCurrentLessonVo() != null);
        assertEquals(103, VideoPlayManager.getInstance().getCurrentLessonVo().getCourseId());
        // the lesson list keeps its top margin: it starts below the player, not under it
        assertTrue(activity.findViewById(R.id.recycler_view).getTop() >= activity.findViewById(R.id.roundRectLayout).getHeight());
        Player player = VideoPlayManager.getInstance().getActualPlayer();
        assertTrue(player.getPlayWhenReady());
        run(() -> player.getCurrentPosition() > 0);

        // full screen takes the playing player over as it stands: the same one, not a new one
        activity.findViewById(R.id.iv_full_screen).performClick();
        FullScreenVideoPlayActivity fullScreen = open(FullScreenVideoPlayActivity.class);
        PlayerView playerView = fullScreen.findViewById(R.id.playView);
        assertSame(player, playerView.getPlayer());
        assertTrue(player.getPlayWhenReady());

        // leaving the video centre releases the player, which then no longer hears the app's state
        VideoPlayManager released = VideoPlayManager.getInstance();
        activity.finish();
        assertFalse(EventBus.getDefault().isRegistered(released));
    }

    @Test
    public void onCellularDataTheReminderShowsBeforePlaying() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        MediaService.getInstance().openVideoPlayerActivity(new ParamDataIn(new CourseSimpleParamVO(103, 1003, 0)));
        VideoPlayerActivity activity = open(VideoPlayerActivity.class);
        View reminder = activity.findViewById(R.id.networkView);
        settle(() -> reminder.getVisibility() == View.VISIBLE);
        assertFalse(VideoPlayManager.getInstance().getActualPlayer().getPlayWhenReady());

        // "继续" plays on cellular data from now on
        click(reminder, R.id.tv_continue);
        assertEquals(View.GONE, reminder.getVisibility());
        assertTrue(VideoPlayManager.getInstance().getActualPlayer().getPlayWhenReady());
    }

    @Test
    public void playUriOpensThePlayer() throws Exception {
        assertTrue(UrlScheme.route("ttschool://play"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(UrlScheme.route("ttschool://nothing"));

        // after a lesson was played and its screen left, the player opens on that course
        RedirectUtils.startPlayerActivity(101L, 1001L, 11002L);
        open(MediaPlayerActivity.class);
        settle(() -> StoryPlayerManager.getInstance().isPlaying());
        opened.remove(0).pause().stop().destroy();
        assertTrue(UrlScheme.route("ttschool://play"));
        MediaPlayerActivity player = open(MediaPlayerActivity.class);
        settle(() -> StoryPlayerManager.getInstance().isPlaying());
        assertFalse(player.isFinishing());
        // the seed's clips are short: the course may have gone on to its next lesson meanwhile
        assertEquals(101, StoryPlayerManager.getInstance().getCurrentLessonVo().getCourseId());
    }

    // ------------------------------------------------------------------ helpers

    private static long lessonId() {
        return StoryPlayerManager.getInstance().getCurrentLessonVo().getLid();
    }

    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        int subType = type == ConnectivityManager.TYPE_MOBILE ? TelephonyManager.NETWORK_TYPE_LTE : 0;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subType, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Runs the activity that the app last asked to start, with the intent it started it with.
     */
    private <T extends Activity> T open(Class<T> cls) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(0, controller);
        return controller.setup().get();
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * The app's buttons drop a second tap within 800 ms: the clock moves on a second first, and
     * the tap runs at once.
     */
    private static void click(View root, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
    }

    /**
     * Runs what the main thread has been handed, with the clock held: the players make no
     * progress meanwhile.
     */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, false);
    }

    /**
     * Lets the clock run, 50 ms a step, until the condition holds.
     */
    private static void run(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, true);
    }

    private static void waitFor(BooleanSupplier condition, boolean clockRuns) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            if (clockRuns) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            } else {
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /**
     * Signs a user in with an SMS code, as the login screen does, and keeps the record the app
     * reads its token from.
     */
    private static String login(String mobile) throws Exception {
        post("api/v1/login/code", "mobile=" + mobile);
        JsonObject data = JsonParser.parseString(post("api/v1/login/sms",
                "mobile=" + mobile + "&code=" + server.smsCode(mobile))).getAsJsonObject().getAsJsonObject("data");
        UserInfo userInfo = new Gson().fromJson(data.get("userInfo"), UserInfo.class);
        userInfo.setToken(data.get("jwtToken").getAsString());
        UserCache.getInstance().saveUserInfo(userInfo);
        return userInfo.getToken();
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String get(String path, String token) {
        try {
            return read(path, token);
        } catch (Exception e) {
            return "";
        }
    }

    private static String read(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestProperty("jwtToken", token);
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
