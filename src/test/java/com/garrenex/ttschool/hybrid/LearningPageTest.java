/*
 * Drives the lesson web page under Robolectric: each test opens H5WebViewActivity through the same
 * navigation calls the app makes, takes the object registered on its WebView as
 * WebViewJavascriptBridge, and calls its methods with the JSON the page script would pass.
 * Synchronous calls return their answer directly; the others answer by evaluating script in the
 * WebView, so the tests read the last evaluated script and look for the callback name they
 * supplied. The server is started once for the class. Each test grants permissions, resets the
 * backend, signs in and opens a page, and @After closes every page so the bridge name is free for
 * the next test.
 */
package com.garrenex.ttschool.hybrid;

import static com.garrenex.ttschool.user.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.cloud.mixed.bridges.WebViewJavascriptBridgeRegisterScripts;
import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.ttschool.activity.H5WebViewActivity;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.navigation.H5LearningRouteNavigation;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.discovery.ui.ConfirmOrderAct;
import com.garrenex.ttschool.user.StubBackend;
import com.garrenex.ttschooluser.UserCache;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/**
 * The lesson page in H5WebViewActivity as the app opens it, its script calling the native bridges
 * by the names the page uses, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningPageTest {

    /**
     * A PNG data URI sent as the drawn image in uploadImageWithCallback; the test only checks that
     * the upload's callback comes back, not what the image holds.
     */
    private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Shared by every test of the class; get() builds its URLs from its baseUrl.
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

    private WebView webView;
    private WebViewJavascriptBridgeRegisterScripts page;

    @Before
    public void setUp() throws Exception {
        // Granted before any page opens, since the recording and image bridge calls in these tests
        // use the microphone and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs before signIn, so each test signs in on whatever state freshStart leaves; the token
        // that signIn stores is what initJwtTokenWithCallback must hand the page.
        StubBackend.freshStart();
        StubBackend.signIn("13900001111");
    }

    @After
    public void leavePages() {
        // leaving the page frees the bridge names for the next page
        StubBackend.closeAll();
    }

    @Test
    public void pageGetsTokenAndItsSegmentReportComesBackAsFinished() throws Exception {
        openLesson();
        // This bridge call returns its answer instead of posting script, so it is compared
        // directly with the cached token.
        assertEquals(UserCache.getInstance().getToken(), page.initJwtTokenWithCallback());

        page.handleMessage39714WithCallback("reportLastSegmentWithCallback",
                "{\"segmentId\":3,\"finishTime\":\"2026-12-17 10:00:00\",\"isFinishLesson\":false}");
        // the page asks again until the report has reached the server
        String answer = "";
        // At most 50 rounds, each with a new callback id (finished0, finished1, ...), so waitFor
        // can tell this round's reply from an older script; the loop stops once a reply names
        // segmentId, and if none does the assert below fails with the last reply as its message.
        for (int i = 0; !answer.contains("segmentId") && i < 50; i++) {
            String callbackId = "finished" + i;
            page.handleMessage39714WithCallback("getUserFinishedSegmentWithCallback", "{\"callbackId\":\"" + callbackId + "\"}");
            waitFor(() -> lastScript().contains("window[\"" + callbackId + "\"]"));
            answer = lastScript();
        }
        // The reply's JSON is embedded as a string in the evaluated script, so its quotes arrive
        // escaped; the check therefore looks for \"segmentId\":3 with backslashes.
        assertTrue(answer, answer.contains("\\\"segmentId\\\":3") && answer.contains("lessonPackageVersion"));
    }

    @Test
    public void recordedAnswerIsEvaluatedAndChosenAnswerIsReportedThroughQuestion() throws Exception {
        openLesson();
        page.handleMessage39714WithCallback("startRecordAudioWithCallback", "{\"answerId\":5,\"segmentId\":3,"
                + "\"readContent\":\"床前明月光\",\"recordTime\":2000,\"evaluatorResultFunction\":\"onEvaluated\","
                + "\"speakingFunction\":\"onSpeaking\"}");
        // recordTime asks for 2000 ms, so moving the main looper's clock 3 s on lets the recording
        // end before the evaluator's callback is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> lastScript().contains("onEvaluated("));
        // the recorder stand-in records silence, which the evaluator stand-in rejects
        assertTrue(lastScript(), lastScript().contains("\\\"questionId\\\":5") && lastScript().contains("is_rejected"));

        // This reply comes through window["choice"] because that is the callbackId given, which is
        // what the wait below looks for.
        page.handleMessage39714WithCallback("reportStuSegmentWithCallback", "{\"callbackId\":\"choice\",\"segmentId\":3,"
                + "\"detail\":{\"questionId\":7,\"type\":201,\"answer\":[\"B\"],\"star\":3}}");
        waitFor(() -> lastScript().contains("window[\"choice\"]"));
        assertTrue(lastScript(), lastScript().contains("\\\"questionId\\\":7"));
    }

    @Test
    public void drawnAnswerIsUploadedToOssAndReportedThroughQuestion() throws Exception {
        openLesson();
        // The image upload has to answer before the report is sent, so each step waits for its own
        // callback id.
        page.handleMessage39714WithCallback("uploadImageWithCallback", "{\"callbackId\":\"image\",\"segmentId\":3,"
                + "\"detail\":{\"questionId\":8,\"type\":204},\"image\":\"" + PNG + "\"}");
        waitFor(() -> lastScript().contains("window[\"image\"]"));
        page.handleMessage39714WithCallback("reportStuSegmentWithCallback", "{\"callbackId\":\"depict\",\"segmentId\":3,"
                + "\"detail\":{\"questionId\":8,\"type\":204,\"answer\":[\"画\"]}}");
        waitFor(() -> lastScript().contains("window[\"depict\"]"));
        assertTrue(lastScript(), lastScript().contains("\\\"questionId\\\":8"));
    }

    @Test
    public void shareOpensShareDialogAndCloseEndsThePage() throws Exception {
        H5WebViewActivity activity = openLesson();
        page.shareWithCallback("{\"type\":\"learningReport\",\"title\":\"我的学习报告\"}");
        // The dialog is shown from posted work, so the wait covers both its creation and its
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(com.garrenex.ttschool.R.id.weixin_share_tv) != null);

        // An empty argument is enough for closing; the wait then checks that the activity is
        // finishing.
        page.handleMessage39714WithCallback("closePageWithCallback", "");
        waitFor(activity::isFinishing);
    }

    @Test
    public void buyOnGoodsPageOpensConfirmOrder() throws Exception {
        // A plain Activity is opened as the current screen before the goods page is started from
        // it.
        StubBackend.open(Activity.class, null);
        RedirectUtils.startGoodsDetailActivity(1002, 0);
        openStartedPage();
        String goods = get("/api/v1/goods/info?goodsId=1002");
        // Builds the buy argument from the server's own goods reply: the text after "data": up to
        // the envelope's last closing brace is the data object, and planId and courseType are put
        // at its front. For example {"code":0,"data":{"goodsId":1002}} becomes
        // {"planId":0,"courseType":2,"goodsId":1002}, which holds only while data is the
        // envelope's last field.
        page.buyWithCallback(goods.substring(goods.indexOf("\"data\":") + 7, goods.lastIndexOf('}'))
                .replaceFirst("\\{", "{\"planId\":0,\"courseType\":2,"));
        // buyWithCallback answers by starting the order confirmation screen, so the check reads
        // the next started intent.
        assertEquals(ConfirmOrderAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Opens lesson 14001 of the L2 course from its downloaded bundle, as the course timetable does. */
    private H5WebViewActivity openLesson() throws Exception {
        BundleSegmentInfo info = new BundleSegmentInfo();
        info.setGoodsId(1004);
        info.setGoodsPlanId(2001);
        info.setCourseId(104);
        info.setChapterId(1401);
        info.setLessonId(14001);
        info.setCourseName("第1课 静夜思");
        BundleInfo bundle = new BundleInfo();
        // The bundle points at a "lesson" folder under the app's files directory with index.html
        // as its entry page.
        bundle.setPath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lesson").getAbsolutePath());
        bundle.setMain("index.html");
        bundle.setVersion("1.0.0");
        bundle.setAlias("lesson");
        FragmentActivity host = StubBackend.open(FragmentActivity.class, null);
        // Drops the intent that started the host, so nextStarted() returns the one issued by
        // startLearningActivity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        H5LearningRouteNavigation.startLearningActivity(host, info, bundle);
        return openStartedPage();
    }

    private H5WebViewActivity openStartedPage() throws Exception {
        // The intent is taken from the started-activity queue and then run with StubBackend.open,
        // so the activity sees exactly the extras the app put in it.
        Intent intent = nextStarted();
        assertEquals(H5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        H5WebViewActivity activity = StubBackend.open(H5WebViewActivity.class, intent);
        webView = findWebView(activity.getWindow().getDecorView());
        // Robolectric keeps every object added with addJavascriptInterface; the test calls this
        // one directly, as the page script would.
        page = (WebViewJavascriptBridgeRegisterScripts) shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridge");
        return activity;
    }

    private static Intent nextStarted() throws Exception {
        // An AtomicReference carries the intent out of the lambda; each poll removes the head of
        // Robolectric's started-activity queue, so the first non-null one is kept.
        AtomicReference<Intent> intent = new AtomicReference<>();
        waitFor(() -> {
            intent.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return intent.get() != null;
        });
        return intent.get();
    }

    private String lastScript() {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Before any script has been evaluated the shadow returns null; "" keeps the contains
        // checks in the waits from throwing.
        return script == null ? "" : script;
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when the
     * tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
