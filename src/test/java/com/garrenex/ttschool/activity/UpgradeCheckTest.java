/*
 * Checks the upgrade prompt twice within one test. First, against a server whose seed carries a
 * newer Android build, opening the main tabs must show a dialog holding the upgrade version view.
 * Then, against a second server started from a copied seed with build 81, a direct
 * UpgradeConfig.checkUpgrade must show nothing. Between the two runs the UpgradeHelper's private
 * isChecking flag is reset by reflection and the server property is switched. Both servers are
 * stopped in the finally block.
 */
package com.garrenex.ttschool.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.garrenex.basic.upgrade.UpgradeHelper;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.ShellTestSupport;
import com.garrenex.ttschool.configs.UpgradeConfig;
import com.garrenex.ttschooluser.configs.DomainConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import server.StubServer;

/**
 * The upgrade check as MainTabActivity calls it (configs.UpgradeConfig): a seed version newer than
 * the app's (build 200 > 81) shows the upgrade view, an equal one shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {

    @Test
    public void newerVersionShowsUpgradeViewEqualVersionNothing() throws Exception {
        StubServer newer = ShellTestSupport.startServer();
        StubServer equal = null;
        // the helper keeps a shown check open for the rest of the process (an earlier test's
        // main tabs may have shown one): a new check is let in
        Field checking = UpgradeHelper.class.getDeclaredField("isChecking");
        checking.setAccessible(true);
        checking.set(UpgradeHelper.getInstance(), false);
        try {
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            // The check completes after setup returns, so the dialog is polled for rather than
            // expected at once.
            assertTrue(ShellTestSupport.await(() -> upgradeView(main) != null));
            TextView version = upgradeView(main).findViewById(R.id.upgrade_version_tv);
            // 2.0.0 is the version text the newer seed shows with build 200.
            assertTrue(version.getText().toString().contains("2.0.0"));
            upgradeView(main).findViewById(R.id.upgrade_close_iv).performClick();
            assertTrue(ShellTestSupport.await(() -> upgradeView(main) == null));

            // From here on the check targets the equal-build server. The property is switched
            // before checkUpgrade so the request goes there, and the flag is cleared again so the
            // helper does not skip this check.
            equal = serverWithBuild(81);
            System.setProperty(DomainConfig.SERVER_PROPERTY, equal.baseUrl());
            checking.set(UpgradeHelper.getInstance(), false);
            UpgradeConfig.checkUpgrade(main);
            // Waits until the helper clears isChecking, which marks the second check as finished;
            // only then does the absence of a dialog mean something.
            assertTrue(ShellTestSupport.await(() -> {
                try {
                    return !(boolean) checking.get(UpgradeHelper.getInstance());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
            // The wait must end without the upgrade view ever appearing.
            assertFalse(ShellTestSupport.await(() -> upgradeView(main) != null));
        } finally {
            // equal stays null if building it threw, so it is stopped only when set; newer is
            // stopped in every case.
            if (equal != null) {
                equal.stop();
            }
            ShellTestSupport.stopServer(newer);
        }
    }

    /**
     * The content of the dialog on screen that holds the upgrade view, or null.
     */
    private static View upgradeView(Activity activity) {
        // Looks at the latest dialog only, and returns its decor view when the dialog is showing
        // and contains the version text view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View root = dialog.getWindow().getDecorView();
        return root.findViewById(R.id.upgrade_version_tv) == null ? null : root;
    }

    /**
     * A copy of the server's data folder whose Android version has the given build.
     */
    private static StubServer serverWithBuild(int build) throws Exception {
        // Resolved against the working directory. Files.walk visits each directory before its
        // entries, so target folders exist before files are copied into them; .java files are
        // skipped so only data lands in the copy.
        Path source = Paths.get("stubs/server");
        Path copy = Files.createTempDirectory("stubserver");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = copy.resolve(source.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else if (!p.toString().endsWith(".java")) {
                    Files.copy(p, target);
                }
            }
        }
        Path seed = copy.resolve("seed.json");
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        // A plain text replace that relies on the seed containing exactly "build": 200 with that
        // spacing. For build 81 the line becomes "build": 81.
        Files.write(seed, text.replace("\"build\": 200", "\"build\": " + build).getBytes(StandardCharsets.UTF_8));
        // Points this one StubServer.start at the copy; it is cleared in finally so later starts
        // are unaffected.
        System.setProperty("stubserver.root", copy.toString());
        try {
            return StubServer.start(0);
        } finally {
            System.clearProperty("stubserver.root");
            new File(copy.toString()).deleteOnExit();
        }
    }
}
