/*
 * Runs OssManager uploads under Robolectric against one MockWebServer. The server answers the app
 * API calls and also acts as the OSS endpoint, because the encrypted STS payload gives the
 * server's own address as that endpoint. The dispatcher keeps the body of every uploaded part, so
 * a test can join them and compare the result with the file it wrote. Upload callbacks are awaited
 * by repeatedly idling the main looper in a polling loop with a bounded number of rounds.
 */
package com.garrenex.alioss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garrenex.alioss.beans.AuthLocalInfoSchema;
import com.garrenex.alioss.beans.OssResumableArguments;
import com.garrenex.alioss.beans.ResumableResult;
import com.garrenex.alioss.events.OssResumableListener;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.nets.OkRx;
import com.garrenex.storage.dynamic.DynamicStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.TreeMap;

import javax.crypto.Cipher;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A mock serves the cert and STS calls of the app's API and the OSS multipart calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OssManagerTest.ShadowInetAddresses.class)
public class OssManagerTest {

    /**
     * Robolectric's InetAddresses calls every resolvable name numeric, and the OSS SDK then sends
     * "localhost" a null Host header; a device tells names from addresses.
     */
    @Implements(android.net.InetAddresses.class)
    public static class ShadowInetAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+") || address.contains(":");
        }
    }

    private final MockWebServer server = new MockWebServer();
    /**
     * Maps part number to body. A TreeMap iterates in part order, so joining its values rebuilds
     * the file. It is written from the server's thread, hence the synchronized put.
     */
    private final TreeMap<Integer, byte[]> parts = new TreeMap<>();
    private KeyPair keyPair;
    /**
     * Null until onOssUploadComplete runs. The polling loop stops as soon as it is non-null.
     */
    private volatile Boolean uploaded;
    private volatile ResumableResult result;
    private long progress;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application context and HTTP client are set up before any manager is created.
        LauncherState.setApplicationContext(app);
        OkRx.getInstance().initialize(app);
        // A new RSA pair for each test. The dispatcher sends its private key as the cert and
        // encrypts STS payloads with the public key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        server.setDispatcher(new OssDispatcher());
        server.start();
        // Points the API calls at the mock server. OSS calls reach it too, through the endpoint in
        // the STS payload.
        AliOssConfig.setOssApiBaseUrl("http://localhost:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fileIsUploadedInParts() throws Exception {
        // The test expects this 600 KiB file to arrive in three parts.
        byte[] data = new byte[600 * 1024];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        OssManager manager = new OssManager();
        manager.setOssResumableListener(new OssResumableListener() {
            public void onOssStartUpload(OssResumableArguments arguments) {
            }

            public void onOssUploadProgress(OssResumableArguments arguments, long currentSize, long totalSize) {
                progress = currentSize;
            }

            public void onOssUploadComplete(OssResumableArguments arguments, boolean isSuccessful, ResumableResult res) {
                result = res;
                uploaded = isSuccessful;
            }
        });
        manager.upload(new OssResumableArguments("avatar/1.jpg", file, 1));
        // Up to 300 rounds of 50 ms, about 15 seconds. Each round runs the callbacks queued on the
        // main looper.
        for (int i = 0; i < 300 && uploaded == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(Boolean.TRUE, uploaded);
        // Folder type 1 makes the dispatcher return the users/7 folder, which prefixes the
        // relative path.
        assertEquals("users/7/avatar/1.jpg", result.getRelativeUrl());
        // The last progress report must cover the whole file.
        assertEquals(data.length, progress);
        assertEquals(3, parts.size());
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] part : parts.values()) {
            joined.write(part);
        }
        // Joined in part-number order, the parts must equal the bytes written.
        assertArrayEquals(data, joined.toByteArray());
    }

    @Test
    public void overlappingUploadsKeepTheirFilesAndEachFolderTypeItsFolder() throws Exception {
        File a = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        File b = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.jpg");
        // One-byte files keep each upload small.
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{2});
        List<String> done = new ArrayList<>();
        // no credentials cached by the other test of this process
        DynamicStorage.getInstance().deleteInTxAll(new AuthLocalInfoSchema());
        OssManager manager = new OssManager();
        manager.setOssResumableListener(new OssResumableListener() {
            public void onOssStartUpload(OssResumableArguments arguments) {
            }

            public void onOssUploadProgress(OssResumableArguments arguments, long currentSize, long totalSize) {
            }

            public void onOssUploadComplete(OssResumableArguments arguments, boolean isSuccessful, ResumableResult res) {
                // Records each outcome as the requested path followed by either the resulting URL
                // or "failed".
                done.add(arguments.getOssRelativePath() + (isSuccessful ? " " + res.getRelativeUrl() : " failed"));
            }
        });
        // the second starts while the first still waits for its credentials
        manager.upload(new OssResumableArguments("avatar/a.jpg", a, 1));
        manager.upload(new OssResumableArguments("avatar/b.jpg", b, 1));
        waitForUploads(done, 2);
        // Compared as sets because the two uploads may finish in either order.
        assertEquals(new HashSet<>(Arrays.asList("avatar/a.jpg users/7/avatar/a.jpg", "avatar/b.jpg users/7/avatar/b.jpg")), new HashSet<>(done));

        // fresh credentials of folder type 1 are not those of type 2
        manager.upload(new OssResumableArguments("report/c.jpg", a, 2));
        waitForUploads(done, 3);
        // Folder type 2 gets the learning/7 folder from the dispatcher, and this third completion
        // is the last entry.
        assertEquals("report/c.jpg learning/7/report/c.jpg", done.get(2));
    }

    /**
     * Returns without failing after about 15 seconds, and the caller's assertions then report what
     * is missing.
     */
    private static void waitForUploads(List<String> done, int count) throws InterruptedException {
        for (int i = 0; i < 300 && done.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Splits the UTF-8 bytes into chunks of at most 117 bytes, the most PKCS#1 v1.5 padding allows
     * with a 1024-bit key (128 minus 11). Each chunk becomes a 128-byte block, and the joined
     * blocks are Base64-encoded. E.g. 200 bytes give chunks of 117 and 83 and 256 bytes of
     * ciphertext.
     */
    private String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 117) {
            out.write(cipher.doFinal(bytes, i, Math.min(117, bytes.length - i)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private class OssDispatcher extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // Routes by path: the two API paths are checked first. Any other path is treated as an
            // OSS object key, and the query parameters tell the request types apart.
            try {
                String path = request.getRequestUrl().encodedPath();
                String base = "http://localhost:" + server.getPort();
                if (path.equals("/api/v1/app/cert")) {
                    String key = Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded());
                    return json("{\"cert\":\"" + key + "\"}");
                }
                if (path.equals("/api/v1/oss/sts")) {
                    // The endpoint inside the encrypted credentials is this server, so the OSS
                    // SDK's calls come back here.
                    String secret = encrypt("{\"endpoint\":\"" + base + "\",\"keyId\":\"STS.id\",\"secret\":\"s\",\"token\":\"t\"}");
                    long expiration = System.currentTimeMillis() + 3600_000;
                    // Echoes the request's nonceStr and picks the folder from the requested
                    // folderType: users/7 for 1, learning/7 for anything else. The expiration is
                    // one hour ahead.
                    return json("{\"nonceStr\":\"" + request.getRequestUrl().queryParameter("nonceStr") + "\",\"encrypt\":\"" + secret
                            + "\",\"folder\":\"" + ("1".equals(request.getRequestUrl().queryParameter("folderType")) ? "users/7" : "learning/7")
                            + "\",\"expiration\":" + expiration + ",\"folderType\":1,\"bucketName\":\"ttschool\"}");
                }
                // The object key is the path without its leading slash.
                String key = path.substring(1);
                // A request with an uploads parameter starts a multipart upload, and the reply
                // always gives the upload id u1.
                if (request.getRequestUrl().queryParameterNames().contains("uploads")) {
                    return xml("<InitiateMultipartUploadResult><Bucket>ttschool</Bucket><Key>" + key
                            + "</Key><UploadId>u1</UploadId></InitiateMultipartUploadResult>");
                }
                // Part requests are checked before the uploadId case below. A request with a
                // partNumber is therefore stored as a part, whatever other parameters it has.
                String partNumber = request.getRequestUrl().queryParameter("partNumber");
                if (partNumber != null) {
                    synchronized (parts) {
                        parts.put(Integer.parseInt(partNumber), request.getBody().readByteArray());
                    }
                    // Each part's ETag is built from its part number.
                    return new MockResponse().setHeader("ETag", "\"e" + partNumber + "\"").setHeader("x-oss-request-id", "r");
                }
                // Any remaining request with an uploadId completes the upload. The reply places
                // the object at this server's address.
                if (request.getRequestUrl().queryParameter("uploadId") != null) {
                    return xml("<CompleteMultipartUploadResult><Location>" + base + "/" + key + "</Location><Bucket>ttschool</Bucket><Key>"
                            + key + "</Key><ETag>\"done\"</ETag></CompleteMultipartUploadResult>");
                }
            } catch (Exception e) {
                // Any exception while building a reply is returned as a 500 with the exception
                // text as the body.
                return new MockResponse().setResponseCode(500).setBody(e.toString());
            }
            // Anything not matched above gets a 404.
            return new MockResponse().setResponseCode(404);
        }

        /**
         * Wraps the data in the API's envelope, with code "0" and an empty message.
         */
        private MockResponse json(String data) {
            return new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"code\":\"0\",\"message\":\"\",\"data\":" + data + "}");
        }

        /**
         * Adds the XML declaration and an x-oss-request-id header to each XML reply.
         */
        private MockResponse xml(String body) {
            return new MockResponse().setHeader("Content-Type", "application/xml").setHeader("x-oss-request-id", "r")
                    .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body);
        }
    }
}
