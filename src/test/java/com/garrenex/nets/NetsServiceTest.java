/*
 * Checks the app's service classes against a MockWebServer, with OkRx configured in setUp. Each
 * call must carry the global query params, put the token where the config says, send the right
 * body, parse the response bean and report to an OnSuccessfulListener. The recorders log callbacks
 * as strings. Each test waits with NetsJobsTest.await until completed is logged, then inspects the
 * recorded request.
 */
package com.garrenex.nets;

import android.app.Application;

import com.garrenex.basic.apis.BasicService;
import com.garrenex.basic.bases.UpgradeResponse;
import com.garrenex.libconfig.UpgradeConfig;
import com.garrenex.libsdk.enums.RuleParams;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ReturnCodeFilter;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.enums.TokenLocation;
import com.garrenex.nets.events.OnApiRetCodesFilterListener;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.UserApi;
import com.garrenex.ttschool.appcommon.apis.service.CommonService;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschooluser.apis.UrlsProvider;
import com.garrenex.ttschooluser.beans.LoginResponse;
import com.garrenex.ttschooluser.configs.DomainConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.garrenex.nets.NetsJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NetsServiceTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
        // Two separate settings are pointed at the server root before any call; tearDown clears
        // only the system property.
        UpgradeConfig.setUpgradeBaseUrl(server.url("/").toString());
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.url("/").toString());
        // configured as the app's user module does it
        OkRx.getInstance().initialize(app)
                .setOnConfigParamsListener(params -> {
                    params.setUrlValidationRules(RuleParams.Url.getValue());
                    // By default the token goes in a header named jwtToken. One test switches the
                    // location to cookie on the shared config.
                    params.getTokenConfig().setLocation(TokenLocation.header);
                    params.getTokenConfig().setTokenName("jwtToken");
                    return params;
                })
                .setOnBeanParsingJsonListener((json, cla, isArray) -> isArray ? JsonUtils.parseArray(json, cla) : JsonUtils.parseT(json, cla))
                .setOnGlobalReuqestHeaderListener(() -> {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("jwtToken", "token-1");
                    return headers;
                })
                .setGlobalRequestParamsListener(() -> {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("appVersion", "1.0.0");
                    return params;
                })
                .build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
    }

    /**
     * Logs each callback as a string, so the order of success, error and completion can be
     * compared as one list string. bean keeps the last bean seen on either path.
     */
    private static class Recorder extends OnSuccessfulListener<UpgradeResponse> {
        final List<String> events = new ArrayList<>();
        UpgradeResponse bean;

        @Override
        public void onSuccessful(UpgradeResponse response, DataType dataType, Object... extras) {
            bean = response;
            events.add("success:" + dataType);
        }

        @Override
        public void onError(UpgradeResponse response, ErrorType errorType, Object... extras) {
            bean = response;
            events.add("error:" + errorType);
        }

        @Override
        public void onCompleted(Object... extras) {
            events.add("completed");
        }
    }

    @Test
    public void getServiceCallCarriesParamsHeadersAndTokenAndParsesTheBean() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\",\"message\":\"ok\",\"data\":{\"latestVersion\":\"2.0.1\",\"forceUpdate\":1}}"));
        Recorder recorder = new Recorder();
        new BasicService().checkUpdate(recorder);
        await(() -> recorder.events.contains("completed"));

        // Exactly one success with NetData, then completed; an error would show up as an error
        // entry.
        assertEquals("[success:NetData, completed]", recorder.events.toString());
        assertEquals("0", recorder.bean.getCode());
        assertEquals("2.0.1", recorder.bean.getData().getLatestVersion());
        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("GET", request.getMethod());
        assertEquals("/api/v1/app/checkUpdate", url.encodedPath());
        assertEquals("android", url.queryParameter("platform"));
        assertEquals("1.0.0", url.queryParameter("appVersion"));
        assertEquals("token-1", request.getHeader("jwtToken"));
    }

    @Test
    public void serverErrorReachesOnErrorAndOnCompleted() throws Exception {
        // HTTP 500 with a JSON body. The test expects error type netRequest, and the body must
        // still be parsed so its message is readable.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":\"500\",\"message\":\"server down\"}"));
        Recorder recorder = new Recorder();
        new BasicService().checkUpdate(recorder);
        await(() -> recorder.events.contains("completed"));

        assertEquals("[error:netRequest, completed]", recorder.events.toString());
        assertEquals("server down", recorder.bean.getMessage());
    }

    @Test
    public void tokenInCookieLocationIsSentAsCookieNotHeader() throws Exception {
        // Changes the token location on the shared OkRx config after setUp, before the call is
        // made.
        OkRx.getInstance().getOkRxConfigParams().getTokenConfig().setLocation(TokenLocation.cookie);
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\"}"));
        Recorder recorder = new Recorder();
        new BasicService().checkUpdate(recorder);
        await(() -> recorder.events.contains("completed"));

        RecordedRequest request = server.takeRequest();
        assertNull(request.getHeader("jwtToken"));
        // In cookie mode the jwtToken header is absent, and the Cookie header carries name=value.
        assertEquals("jwtToken=token-1", request.getHeader("Cookie"));
    }

    /**
     * The annotation names this listening class rather than an instance, so the received code is
     * kept in a static field for the test to read.
     */
    public static class Relogin implements OnApiRetCodesFilterListener {
        static String code;

        @Override
        public void onApiRetCodesFilter(String retCode, Object data) {
            code = retCode;
        }
    }

    /**
     * No service of the app declares a return-code filter: this one adds it to the app's own login call
     */
    @APIUrlInterfaceClass(UrlsProvider.class)
    @ReturnCodeFilter(retCodes = {"10001"}, retCodesListeningClass = Relogin.class)
    public static class FilteredUserService extends BaseOkrxService {
        // The subscriber is built with this service, which is also passed to requestObject, and
        // the request is UserApi.login with the given code and mobile.
        void login(String code, String mobile, OnSuccessfulListener<LoginResponse> listener) {
            BaseSubscriber<LoginResponse> subscriber = new BaseSubscriber<>(this);
            subscriber.setOnSuccessfulListener(listener);
            requestObject(UserApi.class, this, subscriber, (api, params) -> api.login(code, mobile));
        }
    }

    /**
     * Records only the bean's message and completion. onError is not overridden here, so a
     * filtered or failed call leaves just completed.
     */
    private static class BeanRecorder<T extends BaseBean> extends OnSuccessfulListener<T> {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onSuccessful(T bean, DataType dataType, Object... extras) {
            events.add(bean.getMessage());
        }

        @Override
        public void onCompleted(Object... extras) {
            events.add("completed");
        }
    }

    @Test
    public void postServiceCallSendsFormParamsHeadersAndToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\",\"message\":\"welcome\"}"));
        BeanRecorder<LoginResponse> recorder = new BeanRecorder<>();
        new UserService().login("1234", "13800000000", recorder);
        await(() -> recorder.events.contains("completed"));

        assertEquals("[welcome, completed]", recorder.events.toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // getPath includes the query, so this also shows that no params went into the URL.
        assertEquals("/api/v1/login/sms", request.getPath());
        assertEquals("token-1", request.getHeader("jwtToken"));
        String form = request.getBody().readUtf8();
        // Form fields are split on & and sorted so their order does not matter. The result shows
        // appVersion joined code and mobile in the form body.
        List<String> fields = new ArrayList<>(java.util.Arrays.asList(form.split("&")));
        Collections.sort(fields);
        assertEquals("[appVersion=1.0.0, code=1234, mobile=13800000000]", fields.toString());
    }

    @Test
    public void jsonParamIsTheBodyAndGlobalParamsGoToTheQuery() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\",\"message\":\"saved\"}"));
        HashMap<String, Object> report = new HashMap<>();
        report.put("lessonId", 9);
        BeanRecorder<BaseBean> recorder = new BeanRecorder<>();
        new CommonService().playReport(report, recorder);
        await(() -> recorder.events.contains("completed"));

        RecordedRequest request = server.takeRequest();
        // For a JSON body the global param goes into the query, while the map becomes the body.
        assertEquals("/api/v1/play/report?appVersion=1.0.0", request.getPath());
        assertEquals("{\"lessonId\":9}", request.getBody().readUtf8());
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
    }

    @Test
    public void filteredReturnCodeGoesToTheListeningClassNotToSuccess() throws Exception {
        // The class's ReturnCodeFilter lists the return code 10001.
        server.enqueue(new MockResponse().setBody("{\"code\":\"10001\",\"message\":\"login first\"}"));
        BeanRecorder<LoginResponse> recorder = new BeanRecorder<>();
        new FilteredUserService().login("1234", "13800000000", recorder);
        await(() -> recorder.events.contains("completed"));

        // Only completed is logged: the filtered code goes to Relogin, and onSuccessful is never
        // called.
        assertEquals("[completed]", recorder.events.toString());
        assertEquals("10001", Relogin.code);
    }
}
