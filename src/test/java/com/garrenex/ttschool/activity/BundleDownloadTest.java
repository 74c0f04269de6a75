package com.garrenex.ttschool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrenex.bundles.BundleUtils;
import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.ShellTestSupport;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.bundle.LearningBundle;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.StubServer;

/**
 * /main/bundle/download: a lesson bundle is downloaded with progress, checked against its MD5 and
 * unzipped, then the lesson page opens from it.
 */
@RunWith(RobolectricTestRunner.class)
public class BundleDownloadTest {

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
    public void downloadsChecksUnzipsAndOpensTheLesson() throws Exception {
        // the lesson page asks for the microphone and storage first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Logging in as this mobile gives the token that the stu/lesson call needs; lesson 16001
        // must exist in the server's data.
        String token = ShellTestSupport.login(server, "13800000004").getToken();
        JsonObject lesson = ShellTestSupport.post(server, "stu/lesson", token, "lessonId", "16001").getAsJsonObject("data");
        BundleSegmentInfo segment = new BundleSegmentInfo();
        segment.setCourseId(lesson.get("courseId").getAsInt());
        segment.setChapterId(lesson.get("chapterId").getAsInt());
        segment.setGoodsPlanId(lesson.get("goodsPlanId").getAsInt());
        segment.setLessonId(lesson.get("lessonId").getAsInt());
        segment.setCourseName(lesson.get("title").getAsString());
        segment.setOpenClassTime(lesson.get("openClassDate").getAsLong());
        segment.setSegmentFile(lesson.get("segmentFile").getAsString());
        // Read from the segmengtFildMD5 field. The key must match the JSON name exactly, since a
        // missing key makes get() return null and the chained getAsString throw
        // NullPointerException.
        segment.setSignature(lesson.get("segmengtFildMD5").getAsString());

        Bundle extras = new Bundle();
        // Passed as JSON under the segmentInfo key, the same key the course list puts on its
        // download intents.
        extras.putString("segmentInfo", JsonUtils.toJson(segment));
        NavigationUtil.navigation("/main/bundle/download", extras);
        // The navigation only records the start; the activity is built by hand from that Intent
        // below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BundleDownloadActivity.class.getName(), intent.getComponent().getClassName());
        BundleDownloadActivity activity = Robolectric.buildActivity(BundleDownloadActivity.class, intent).setup().get();

        activity.findViewById(R.id.bundle_download_icon_iv).performClick();
        // off Wi-Fi the download is confirmed first
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Clicked only when a dialog is showing and holds the download button, so the test passes
        // whether or not the device counts as on Wi-Fi.
        if (confirm != null && confirm.isShowing()) {
            View download = confirm.getWindow().getDecorView().findViewById(R.id.download_btn);
            if (download != null) {
                download.performClick();
            }
        }

        // A one-element array lets the lambda store the Intent it popped, since a lambda can only
        // read effectively final locals.
        Intent[] opened = new Intent[1];
        assertTrue(ShellTestSupport.await(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(H5WebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        // The bundle id is derived from the segment through LearningBundle.getBundleParams, so the
        // lookup targets the same bundle the download produced.
        BundleInfo bundle = BundleUtils.getInstance().getBundleInfo(LearningBundle.getBundleParams(segment).getBundleId());
        assertTrue(new File(bundle.getPath(), bundle.getMain()).exists());
        // Checks that the page is served from the unpacked folder rather than from a remote URL.
        assertTrue(opened[0].getStringExtra("url").startsWith("file://" + bundle.getPath()));
    }
}
