/*
 * Exercises the update check end to end against a MockWebServer. The test answers the checkUpdate
 * call with JSON whose build number it controls, and serves a generated APK body at the download
 * URL named in that JSON. A first check with the current build must show no dialog but store one
 * answer in DynamicStorage. A new launch must clear that answer, so a second check against a
 * higher build shows the dialog. Clicking its upgrade view must download the file, call the
 * listener in a fixed order and hand over a byte-identical file.
 */
package com.garrenex.basic.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrenex.basic.R;
import com.garrenex.basic.bases.UpgradeArguments;
import com.garrenex.basic.bases.UpgradeProgress;
import com.garrenex.basic.beans.UpgradeInfo;
import com.garrenex.basic.beans.UpgradeInfoSchema;
import com.garrenex.basic.events.OnUpgradeListener;
import com.garrenex.environment.SystemInfo;
import com.garrenex.libconfig.UpgradeConfig;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.storage.dynamic.DynamicStorage;
import com.garrenex.ttschool.databinding.LayoutUpgradeViewBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeHelperTest {

    /**
     * Serves both endpoints from the dispatcher set in setUp. It is started before each test and
     * shut down after.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * 300 KiB, which is 307200 bytes. Each byte is filled with its index cast to byte, so the
     * pattern repeats every 256 bytes and a truncated or misplaced copy fails the final array
     * comparison.
     */
    private final byte[] apk = new byte[300 * 1024];
    /**
     * Listener callbacks in order. Progress adds "100%" only at completion and may add it more
     * than once.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Volatile because the dispatcher reads it on the server's thread while the test thread writes
     * it between checks.
     */
    private volatile int latestBuild;
    /**
     * Set by onUpgradeCompleted. It stays null until the download has been handed on, and await
     * polls it.
     */
    private File apkFile;

    @Before
    public void setUp() throws Exception {
        // the helper keeps a shown check open for the rest of the process (an earlier test's
        // main tabs may have shown one): a new check is let in
        java.lang.reflect.Field checking = UpgradeHelper.class.getDeclaredField("isChecking");
        checking.setAccessible(true);
        checking.set(UpgradeHelper.getInstance(), false);
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The build field comes from latestBuild and downloadUrl points back to this
                // server. Setting latestBuild above or equal to the installed version code
                // therefore decides whether an update is offered.
                if (request.getPath().startsWith("/api/v1/app/checkUpdate")) {
                    return new MockResponse().setBody("{\"code\":\"0\",\"message\":\"\",\"data\":{\"id\":1,\"build\":" + latestBuild
                            + ",\"latestVersion\":\"1.6.0\",\"forceUpdate\":0,\"features\":\"新课程\",\"downloadUrl\":\""
                            + server.url("/apks/ttschool.apk") + "\"}}");
                }
                if (request.getPath().equals("/apks/ttschool.apk")) {
                    return new MockResponse().setBody(new Buffer().write(apk));
                }
                // Any other path gets a 404, so a request to an unexpected URL cannot be mistaken
                // for a download.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Sends the helper's check requests to the mock server's port instead of a real host.
        UpgradeConfig.setUpgradeBaseUrl("http://localhost:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void check(Activity activity) {
        // Ties the dialog to the shipped upgrade layout. The close view dismisses it and the
        // percent view starts the download when clicked.
        UpgradeArguments arguments = new UpgradeArguments().setLayoutId(R.layout.layout_upgrade_view)
                .setCloseId(R.id.upgrade_close_iv).setUpgradeId(R.id.upgrade_percent_tv);
        UpgradeHelper.getInstance().check(activity, arguments, new OnUpgradeListener<LayoutUpgradeViewBinding>() {
            public void onUpgradeBind(LayoutUpgradeViewBinding binding, UpgradeInfo info) {
                // Writes the version into the bound layout, so the test can later read the text
                // back from the dialog's view.
                binding.upgradeVersionTv.setText("发现新版本 " + info.getLatestVersion());
                calls.add("bind " + info.getLatestVersion());
            }

            public void onUpgradeStart(LayoutUpgradeViewBinding binding) {
                calls.add("start");
            }

            public void onUpgradeProgress(LayoutUpgradeViewBinding binding, UpgradeProgress progress) {
                // Records completion only when the reported total equals the served byte count, so
                // a progress report with a wrong length is not counted.
                if (progress.getPercent() >= 100 && progress.getTotal() == apk.length) {
                    calls.add("100%");
                }
            }

            public void onUpgradeCompleted(File file, UpgradeInfo info) {
                apkFile = file;
            }
        });
    }

    /**
     * Runs the main looper and sleeps 50 ms up to 200 times, about 10 s, until the condition
     * holds. It never fails on timeout: the assertions after it do. The last idle runs any
     * main-thread posts queued after the condition turned true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionIsShownDownloadedAndHandedOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int versionCode = SystemInfo.getVersionCode();

        // the server's latest build is this one: nothing shows
        latestBuild = versionCode;
        check(activity);
        await(() -> server.getRequestCount() == 1);
        // The request has arrived but the answer is handled in the background, so the test waits
        // and idles again before asserting that no dialog appeared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // Even a "no update" answer is stored, which is what the relaunch below must clear.
        assertEquals(1, DynamicStorage.getInstance().count(new UpgradeInfoSchema()));

        // a new launch forgets the stored answer; the server now has a newer build
        LauncherState.getInstance().onLauncher(RuntimeEnvironment.getApplication());
        await(() -> DynamicStorage.getInstance().count(new UpgradeInfoSchema()) == 0);
        assertEquals(0, DynamicStorage.getInstance().count(new UpgradeInfoSchema()));
        latestBuild = versionCode + 1;
        check(activity);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView version = dialog.findViewById(R.id.upgrade_version_tv);
        assertEquals("发现新版本 1.6.0", version.getText().toString());

        View upgrade = dialog.findViewById(R.id.upgrade_percent_tv);
        // Clicking the view registered as the upgrade id starts the download through the
        // listener's start and progress callbacks.
        upgrade.performClick();
        await(() -> apkFile != null);

        // Collapses runs of ", 100%" into one, since progress may report completion several times.
        // The expected order is bind, start, completion, then a second bind.
        assertEquals("[bind 1.6.0, start, 100%, bind 1.6.0]", calls.toString().replaceAll("(, 100%)+", ", 100%"));
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
    }
}
