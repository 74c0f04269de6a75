/*
 * Exercises the H5 page container inside a Robolectric activity. openWebView turns H5Arguments
 * into intent extras and adds an H5WebView as the content. A bridge then registers a script
 * object, and the tests play the page's side through the shadow WebView. The first test checks the
 * load callback, a JavaScript call reaching the Java listener, and the script the listener's
 * answer evaluates. The second checks that asking for X5 still loads into a system WebView.
 */
package com.garrenex.mixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cloud.mixed.bridges.LearningScriptRegisterObject;
import com.cloud.mixed.bridges.WebViewJavascriptBridgeRegisterScripts;
import com.cloud.mixed.bridges.events.OnLearningBridgeListener;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.mixed.abstracts.OnRegisterBridgeAbstract;
import com.garrenex.mixed.beans.H5Arguments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class H5WebViewTest {

    /**
     * The test never serves this address; page completion is reported by calling onPageFinished by
     * hand.
     */
    private static final String URL = "http://127.0.0.1:8080/h5/lesson/index.html";
    /**
     * Set by openWebView and destroyed after every test, so each test must call openWebView before
     * it ends.
     */
    private ActivityController<Activity> controller;

    @After
    public void closePage() {
        // leaving the page clears the shared script listeners for the next page
        controller.destroy();
    }

    @Test
    public void pageLoadsAndBridgeCallReachesListenerAndCallsBack() {
        H5WebView h5WebView = openWebView(new H5Arguments().setUrl(URL));
        RecordingBridge bridge = new RecordingBridge(h5WebView);
        // The bridge is registered before loading, so its JavaScript interface can be fetched by
        // name below.
        bridge.registerBridges(h5WebView);
        h5WebView.loadUrl(URL);

        WebView webView = findWebView(h5WebView);
        assertTrue(webView instanceof WKWebview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // Robolectric loads no pages, so onPageFinished is called on the installed client
        // directly. The bridge must then log a successful load with code 200 for this URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        assertEquals("onLoaded true 200 " + URL, bridge.calls.get(0));

        WebViewJavascriptBridgeRegisterScripts scripts = (WebViewJavascriptBridgeRegisterScripts) shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridge");
        // Calling the registered object's handler directly plays the page's JavaScript call. The
        // JSON names the callback id the answer must use.
        scripts.handleMessage39714WithCallback("uploadImageWithCallback", "{\"callbackId\":\"img_cb\"}");

        assertEquals("upload {\"callbackId\":\"img_cb\"}", bridge.calls.get(1));
        // The listener's callHandle with img_cb must have evaluated a script that addresses
        // window["img_cb"] and passes the string uploaded.
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("window[\"img_cb\"]") && script.contains("\"uploaded\""));
    }

    @Test
    public void x5WebViewFallsBackToSystemCore() {
        H5WebView h5WebView = openWebView(new H5Arguments().setUrl(URL).setX5(true));
        // Registers without registerBridges. The second argument is null here, unlike
        // registerBridges, which passes the bridge for both.
        h5WebView.registerBox(new LearningScriptRegisterObject(new RecordingBridge(h5WebView), null));
        h5WebView.loadUrl(URL);

        // isX5 reports the requested mode, while findWebView still finds a system WebView holding
        // the load.
        assertTrue(h5WebView.isX5());
        WebView systemCore = findWebView(h5WebView);
        assertEquals(URL, shadowOf(systemCore).getLastLoadedUrl());
        // callHandleScript must evaluate a call to networkStatusNotice with the data passed as a
        // quoted string.
        h5WebView.callHandleScript("networkStatusNotice", "{}");
        assertTrue(shadowOf(systemCore).getLastEvaluatedJavascript().contains("networkStatusNotice(\"{}\")"));
    }

    /**
     * Opens an activity with the route parameters the H5 page gets, holding an H5WebView.
     */
    private H5WebView openWebView(H5Arguments arguments) {
        Intent intent = new Intent();
        for (MapEntryItem item : RxMixed.getInstance().getH5Arguments(arguments)) {
            // Boolean values are put as boolean extras. Every other value, null included, is put
            // as its String.valueOf form.
            if (item.getValue() instanceof Boolean) {
                intent.putExtra(item.getKey(), (Boolean) item.getValue());
            } else {
                intent.putExtra(item.getKey(), String.valueOf(item.getValue()));
            }
        }
        // setup drives the activity through create, start and resume before the H5WebView is added
        // as its content.
        controller = Robolectric.buildActivity(Activity.class, intent).setup();
        Activity activity = controller.get();
        H5WebView h5WebView = new H5WebView(activity);
        activity.setContentView(h5WebView);
        return h5WebView;
    }

    /**
     * Depth-first search for the first WebView in the tree, returning null if there is none.
     */
    private WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView webView = findWebView(((ViewGroup) view).getChildAt(i));
                if (webView != null) {
                    return webView;
                }
            }
        }
        return null;
    }

    /**
     * A learning bridge as the app writes them: registers its script object and answers the page.
     */
    public static class RecordingBridge extends OnRegisterBridgeAbstract implements OnLearningBridgeListener {
        private final H5WebView h5WebView;
        /**
         * Holds callbacks in arrival order. The first test reads them by index: 0 is the load
         * report, 1 the upload call.
         */
        private final List<String> calls = new ArrayList<String>();

        RecordingBridge(H5WebView h5WebView) {
            this.h5WebView = h5WebView;
        }

        @Override
        public void registerBridges(H5WebView h5WebView) {
            h5WebView.registerBox(new LearningScriptRegisterObject(this, this));
        }

        @Override
        public void onLoaded(boolean isLoadSuccess, int requestCode, String responseText, String requestUrl) {
            calls.add("onLoaded " + isLoadSuccess + " " + requestCode + " " + requestUrl);
        }

        @Override
        public void onUploadImageWithCallbackCall(String callback) {
            // Answers through the WebView at once, so the test can read the evaluated script right
            // after the handler returns.
            calls.add("upload " + callback);
            h5WebView.callHandle("img_cb", "uploaded");
        }

        /**
         * The tests trigger none of the remaining callbacks, so their bodies are empty.
         */
        @Override
        public void onGetUserFinishedSegmentWithCallbackCall(String callback) {
        }

        @Override
        public void onStopRecordAudioWithCallbackCall() {
        }

        @Override
        public void onStartRecordAudioWithCallbackCall(String callback) {
        }

        @Override
        public void onGetNetworkStatusWithCallbackCall(String callback) {
        }

        @Override
        public void onSegmentStatusNotifyWithCallbackCall(String callback) {
        }

        @Override
        public void onReportLastSegmentWithCallbackCall(String callback) {
        }

        @Override
        public void onSegmentBackWithCallbackCall(String callback) {
        }

        @Override
        public void onClosePageWithCallbackCall() {
        }

        @Override
        public void onReportStuSegmentWithCallbackCall(String callback) {
        }
    }
}
