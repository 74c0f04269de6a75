/*
 * Tests the network module against a local MockWebServer: a cached OkRxRequest GET, a file
 * download with progress, and EasyHttp GET and POST calls with common params and an error code.
 * Callbacks may come from background threads or from the main looper. await therefore polls a
 * condition while running main-looper tasks, and send blocks on a latch until the completion
 * callback. Each test gets its own server from setUp and initializes the client it uses first.
 */
package com.garrenex.nets;

import android.app.Application;
import android.os.Looper;

import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.beans.TransParams;
import com.garrenex.nets.enums.CallStatus;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.RequestState;
import com.garrenex.nets.enums.RequestType;
import com.garrenex.nets.events.OnDownloadSuccessAction;
import com.garrenex.nets.requests.OkRxRequest;
import com.garrenex.storage.greens.DBManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetsJobsTest {

    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper each time so callbacks posted
     * there can run. The final assertTrue fails the test if the condition never came true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each response is logged as its data type and raw body, each completion as a one-element
     * array holding the state. The list is synchronized because callbacks may add to it from
     * another thread. The latch is released on completion; if that takes over 10 seconds, the list
     * is returned as it stands.
     */
    private List<Object[]> send(TransParams transParams) throws InterruptedException {
        List<Object[]> events = Collections.synchronizedList(new ArrayList<Object[]>());
        CountDownLatch latch = new CountDownLatch(1);
        new OkRxRequest().call(transParams,
                response -> events.add(new Object[]{response.getDataType(), response.getResponseData().getResponse()}),
                complete -> {
                    events.add(new Object[]{complete.getState()});
                    latch.countDown();
                });
        latch.await(10, TimeUnit.SECONDS);
        return events;
    }

    @Test
    public void intervalCacheAnswersTheSecondCallFromTheCache() throws Exception {
        // Only this test builds the database, and it is the one test using a persistent cache
        // mode.
        DBManager.getInstance().build(app);
        OkRx.getInstance().initialize(app).build();
        String body = "{\"code\":\"0\",\"message\":\"list\"}";
        server.enqueue(new MockResponse().setBody(body));
        RetrofitParams params = new RetrofitParams();
        params.setRequestType(RequestType.GET);
        params.getParams().put("page", 1);
        params.setCallStatus(CallStatus.PersistentIntervalCache);
        params.setCacheKey("nets.cache.list");
        // Cache lifetime and refresh interval are both 60000, and the second call finds the entry
        // through the same cache key.
        params.setCacheTime(60000);
        params.setIntervalCacheTime(60000);
        TransParams transParams = new TransParams();
        transParams.setUrl(server.url("/api/v1/list").toString());
        transParams.setHeaders(params.getHeadParams());
        transParams.setRetrofitParams(params);

        // The first call goes to the server: one NetData response, then Completed.
        List<Object[]> first = send(transParams);
        assertEquals(DataType.NetData, first.get(0)[0]);
        assertEquals(RequestState.Completed, first.get(1)[0]);

        // within the interval: answered from the cache at once, nothing sent
        List<Object[]> second = new ArrayList<>();
        // No latch here: the assertions run right after call returns. The cached answer must
        // therefore arrive synchronously, and the single event shows that no completion is
        // reported for it.
        new OkRxRequest().call(transParams,
                response -> second.add(new Object[]{response.getDataType(), response.getResponseData().getResponse()}),
                complete -> second.add(new Object[]{complete.getState()}));
        assertEquals(1, second.size());
        assertEquals(DataType.CacheData, second.get(0)[0]);
        assertEquals(body, second.get(0)[1]);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void downloadReportsProgressAndWritesTheFile() throws Exception {
        OkRx.getInstance().initialize(app).build();
        byte[] content = new byte[40000];
        for (int i = 0; i < content.length; i++) {
            // Each byte holds the low 8 bits of i, a repeating pattern over 40000 bytes, so a
            // missing or shifted chunk changes the comparison below.
            content[i] = (byte) i;
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(content)));
        // The file goes in a subfolder of the cache directory that the test does not create.
        File target = new File(app.getCacheDir(), "downloads/lesson.zip");
        List<Float> progress = new ArrayList<>();
        AtomicReference<File> done = new AtomicReference<>();
        DownloadManager.getInstance().download(server.url("/bundles/lesson.zip").toString(), target,
                progress::add,
                new OnDownloadSuccessAction() {
                    @Override
                    public void call(File file) {
                        done.set(file);
                    }
                });
        // Waits for the success callback. Progress must then have been reported more than once,
        // with 100 as the last value.
        await(() -> done.get() != null);
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        assertTrue(progress.size() > 1);
        assertEquals(100f, progress.get(progress.size() - 1), 0f);
    }

    /**
     * The GET test expects the data object's name and count to be parsed into these fields.
     */
    public static class Item {
        String name;
        int count;
    }

    @Test
    public void easyHttpGetAndPostReturnTheParsedData() throws Exception {
        EasyHttp.init(app);
        // Common params are added once to the shared instance, so both the GET and the POST below
        // must carry platform.
        HttpParams common = new HttpParams();
        common.put("platform", "android");
        EasyHttp.getInstance().setBaseUrl(server.url("/").toString()).addCommonParams(common);
        // Queued responses are served in order: the GET gets the success body, the POST the body
        // with code 999.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"\",\"data\":{\"name\":\"poem\",\"count\":3}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":999,\"message\":\"login expired\"}"));

        AtomicReference<Item> item = new AtomicReference<>();
        EasyHttp.get("api/v1/course/info").params(Collections.singletonMap("courseId", "7")).execute(new CallBack<Item>() {
            public void onStart() { }
            public void onCompleted() { }
            public void onError(ApiException e) { }
            public void onSuccess(Item data) {
                item.set(data);
            }
        });
        await(() -> item.get() != null);
        assertEquals("poem", item.get().name);
        assertEquals(3, item.get().count);
        // takeRequest returns requests in arrival order, so this one is the GET.
        RecordedRequest get = server.takeRequest();
        // the app's start adds its own common params too
        assertEquals("/api/v1/course/info", get.getRequestUrl().encodedPath());
        assertEquals("android", get.getRequestUrl().queryParameter("platform"));
        assertEquals("7", get.getRequestUrl().queryParameter("courseId"));

        AtomicReference<ApiException> error = new AtomicReference<>();
        // upJson sends the string as the request body. A reply with code 999 must reach onError
        // with that code and message, not onSuccess.
        EasyHttp.post("api/v1/goodsOrder/pay").upJson("{\"orderId\":5}").execute(new CallBack<Object>() {
            public void onStart() { }
            public void onCompleted() { }
            public void onError(ApiException e) {
                error.set(e);
            }
            public void onSuccess(Object data) { }
        });
        await(() -> error.get() != null);
        assertEquals(999, error.get().getCode());
        assertEquals("login expired", error.get().getMessage());
        RecordedRequest post = server.takeRequest();
        assertEquals("{\"orderId\":5}", post.getBody().readUtf8());
        assertEquals("/api/v1/goodsOrder/pay", post.getRequestUrl().encodedPath());
        assertEquals("android", post.getRequestUrl().queryParameter("platform"));
    }
}
