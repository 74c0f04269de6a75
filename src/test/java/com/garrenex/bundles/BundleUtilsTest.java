/*
 * Downloads a small zipped web bundle from a MockWebServer through BundleUtils and checks it
 * against the MD5 given as its signature. The bundle is unzipped, its package.json is read into a
 * BundleInfo, and the info is stored under the bundle id. A listener turns each callback into an
 * event string or keeps the ready BundleInfo, and await polls these while idling the main looper.
 * The second test shows a wrong signature retried until four requests have been made, after which
 * failure is reported and nothing is stored.
 */
package com.garrenex.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.bundles.events.OnBundleListener;
import com.garrenex.libsdk.launchs.LauncherState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class BundleUtilsTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    /**
     * Set by onBundleReadyComplete. It stays null until the bundle is unzipped and parsed.
     */
    private BundleInfo ready;
    /**
     * The exact bytes served, and also the bytes the MD5 signature is computed over.
     */
    private byte[] zip;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BundleUtils works through LauncherState's context, so it must point at this test's
        // application before any download.
        LauncherState.setApplicationContext(app);
        server.start();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("package.json"));
            // Supplies the version, main file and alias that the stored BundleInfo is expected to
            // report.
            out.write("{\"version\":\"1.0.2\",\"main\":\"index.html\",\"alias\":\"lesson\"}".getBytes("UTF-8"));
            // An explicit directory entry precedes the file inside it, so unzipping must handle
            // directory entries as well as files.
            out.putNextEntry(new ZipEntry("js/"));
            out.putNextEntry(new ZipEntry("js/app.js"));
            out.write("var lesson = 1;".getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html><body>lesson</body></html>".getBytes("UTF-8"));
        }
        zip = bytes.toByteArray();
        BundleUtils.getInstance().setOnBundleListener(new OnBundleListener() {
            public void onBundleStartDownload(BundleParams params) { events.add("start"); }
            public void onBundleDownloadFailure(BundleParams params) { events.add("failure"); }
            public void onBundleUnzipFailure(BundleParams params) { events.add("unzipFailure"); }
            public void onBundleDownloadSuccess(BundleParams params) { events.add("downloaded"); }
            // Keeps the parsed info so the test can check version, main file and unpacked path.
            public void onBundleReadyComplete(BundleInfo bundle) { ready = bundle; }
            public void onBundleCopyDownloadProgress(double percent) {
                // Only completion is recorded, because intermediate percentages depend on chunk
                // sizes.
                if (percent >= 100) events.add("100%");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private BundleParams params(String id, String signature) {
        BundleParams params = new BundleParams();
        params.setBundleId(id);
        params.setBundleName(id + "_bundle");
        params.setSuffix("zip");
        // Each bundle id gets its own URL on the mock server. Any request, whatever its path,
        // takes the next enqueued response.
        params.setBundleUrl(server.url("/bundles/" + id + ".zip").toString());
        // The expected MD5 of the downloaded file as 32 lowercase hex digits.
        params.setSignature(signature);
        return params;
    }

    /**
     * Polls up to 200 times with 50 ms sleeps while running the main looper. It does not fail on
     * timeout, and the final idle flushes callbacks posted after the condition turned true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bundleIsDownloadedCheckedUnzippedAndStored() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(zip)));
        // Signum 1 keeps the digest non-negative, and %032x pads with leading zeros, so a digest
        // starting with a zero byte still gives 32 digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
        BundleParams params = params("lesson-1", md5);

        BundleUtils.getInstance().downloadBundle(params);
        await(() -> ready != null);

        assertNotNull(ready);
        assertEquals("start", events.get(0));
        assertTrue(events.contains("100%"));
        // The success event is expected last, after the start event and the progress events.
        assertEquals("downloaded", events.get(events.size() - 1));
        assertEquals("1.0.2", ready.getVersion());
        assertEquals("index.html", ready.getMain());
        assertTrue(new File(ready.getPath(), "js/app.js").exists());
        // The stored info keeps the signature the bundle was checked against, looked up by bundle
        // id.
        assertEquals(md5, BundleUtils.getInstance().getBundleInfo("lesson-1").getApiSignature());

        // A one-slot array lets the lambda hand back its result. It is read right after the call,
        // so the callback is expected to run before checkIntegrity returns.
        Boolean[] intact = new Boolean[1];
        BundleUtils.getInstance().checkIntegrity(params, (ok, info) -> intact[0] = ok);
        assertEquals(Boolean.TRUE, intact[0]);

        // a stored bundle that lost a file no longer passes
        new File(ready.getPath(), "js/app.js").delete();
        BundleUtils.getInstance().checkIntegrity(params, (ok, info) -> intact[0] = ok);
        assertEquals(Boolean.FALSE, intact[0]);
    }

    @Test
    public void wrongMd5FailsAfterRetries() throws Exception {
        // Four identical bodies are enqueued, one for each attempt the test expects.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(zip)));
        }
        // A signature of zeros that the real digest does not match, so every attempt fails
        // verification.
        BundleUtils.getInstance().downloadBundle(params("lesson-2", "00000000000000000000000000000000"));
        await(() -> events.contains("failure"));

        assertTrue(events.toString(), events.contains("failure"));
        // Four requests means the first attempt plus three retries, after which failure is
        // reported.
        assertEquals(4, server.getRequestCount());
        // A failed bundle leaves no record: the lookup returns an info with an empty id rather
        // than null.
        assertEquals("", BundleUtils.getInstance().getBundleInfo("lesson-2").getBundleId());
    }
}
