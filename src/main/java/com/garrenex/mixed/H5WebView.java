/*
 * WebView host that creates one of two engines on first use, chosen by the hosting activity's
 * launch extras, and overlays a full-screen or top progress view. Script objects given to
 * registerBox are exposed to page JavaScript. Their bridges receive URL, load and console events
 * from the shared webViewListener. loadUrl and registerBox both call buildWebView, so the extras
 * are read once and the engine stays fixed until onDestroy. Native calls into the page go through
 * evaluateScript, which moves to the main thread. Detaching clears script registrations; onDestroy
 * also drops bridges and destroys the engine.
 */
package com.garrenex.mixed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.cloud.dataprocessor.BaseRegisterScripts;
import com.garrenex.libsdk.events.Action1;
import com.garrenex.mixed.abstracts.OnBridgeAbstract;
import com.garrenex.mixed.abstracts.OnRegisterBridgeAbstract;
import com.garrenex.mixed.beans.H5ConsoleMessage;
import com.garrenex.mixed.databinding.LayoutWebHorLoadingViewBinding;
import com.garrenex.mixed.databinding.LayoutWebLoadingViewBinding;
import com.garrenex.mixed.enums.WebProgressType;
import com.garrenex.mixed.events.OnH5ActivityProxy;
import com.garrenex.mixed.events.OnScriptRegisterBox;
import com.garrenex.mixed.events.OnWebActivityListener;
import com.garrenex.mixed.events.OnWebViewListener;
import com.garrenex.mixed.events.OnWebViewPartCycle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5容器：按页面参数isX5使用{@link X5Webview}或{@link WKWebview}，
 * 注入{@link OnScriptRegisterBox}的脚本对象，把页面事件分发给已注入的桥接，
 * 并通过callHandle/callHandleScript回调页面js。
 * 页面参数(isX5、isAutoPlayAudioVideo、enableHardwareAcceleration、progressType、loadingText)
 * 读取自所在Activity的启动参数({@link RxMixed#getH5Arguments})。
 */
public class H5WebView extends RelativeLayout implements OnWebViewPartCycle {

    /**
     * Set by buildWebView. Every engine call branches on it, so it must match whichever of
     * x5Webview or wkWebview is non-null.
     */
    private boolean isX5;
    private boolean isAutoPlayAudioVideo = true;
    private X5Webview x5Webview;
    private WKWebview wkWebview;
    /**
     * The engine's own user agent, captured at build time. updateUserAgent always appends to this
     * base, so repeated loads do not stack suffixes.
     */
    private String defaultUserAgent;
    /**
     * Bridges in registration order without duplicates. Events are dispatched over copies of this
     * list, so a callback that changes the list does not break the loop.
     */
    private List<OnRegisterBridgeAbstract> bridges = new ArrayList<OnRegisterBridgeAbstract>();
    /**
     * Injected script objects, kept so cleanRegisterScripts can call clean on them.
     */
    private List<Object> registerObjects = new ArrayList<Object>();
    private LayoutWebLoadingViewBinding loadingBinding;
    private LayoutWebHorLoadingViewBinding horLoadingBinding;
    /**
     * Set to true on each load and page start and cleared by onReceivedError. onPageFinished then
     * reports it to bridges together with errorCode and errorDescription.
     */
    private boolean isLoadSuccess = true;
    private int errorCode;
    private String errorDescription;

    public H5WebView(Context context) {
        super(context);
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载页面，附加页面代理提供的请求头
     *
     * @param url 链接
     */
    public void loadUrl(String url) {
        Map<String, String> headers = null;
        // Headers come from the activity only when it implements OnH5ActivityProxy; otherwise null
        // is passed on and later replaced by an empty map.
        Activity activity = getActivity();
        if (activity instanceof OnH5ActivityProxy) {
            headers = ((OnH5ActivityProxy) activity).onAdditionHeaders();
        }
        loadUrl(url, headers);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        // An empty url is ignored before any engine is built.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The build must come first, because updateUserAgent and the load below use the engine
        // without null checks.
        buildWebView();
        // The agent is rebuilt on every load, so bridges registered since the last load add their
        // parts.
        updateUserAgent();
        isLoadSuccess = true;
        // The indicator is shown at 0% right away instead of waiting for onPageStarted.
        showLoading(0);
        Map<String, String> additionHeaders = headers == null ? new HashMap<String, String>() : headers;
        if (isX5) {
            x5Webview.loadUrl(url, additionHeaders);
        } else {
            wkWebview.loadUrl(url, additionHeaders);
        }
    }

    /**
     * 注入js脚本对象，并记录其桥接以分发页面事件
     *
     * @param registerBox 脚本注册对象
     */
    public void registerBox(OnScriptRegisterBox registerBox) {
        // Boxes without a bridge name are skipped, so their object is neither injected nor
        // tracked.
        if (registerBox == null || TextUtils.isEmpty(registerBox.getBridgeName())) {
            return;
        }
        // If registerBox is called before loadUrl, the extras pick the engine at this point.
        buildWebView();
        Object registerObject = registerBox.getRegisterObject();
        // Every object is tracked, even one registered twice, while its bridge is added only once.
        registerObjects.add(registerObject);
        if (isX5) {
            x5Webview.addJavascriptInterface(registerObject, registerBox.getBridgeName());
        } else {
            wkWebview.addJavascriptInterface(registerObject, registerBox.getBridgeName());
        }
        OnRegisterBridgeAbstract bridge = registerBox.getRegisterBridge();
        if (bridge != null && !bridges.contains(bridge)) {
            bridge.setContext(getContext());
            bridges.add(bridge);
        }
    }

    /**
     * 回调页面js：调用window[callbackId](data)
     *
     * @param callbackId js回调方法名
     * @param data       数据(以字符串传给js)
     */
    public void callHandle(String callbackId, String data) {
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        // JSONObject.quote turns the id into a JS string literal, so window["cb"] is looked up by
        // name. Data is always passed as a string, with null sent as "", so callbackId cb and data
        // {"a":1} run window["cb"]("{\"a\":1}") only when that property is a function.
        String function = String.format("window[%s]", JSONObject.quote(callbackId));
        evaluateScript(String.format("(function(){var f=%1$s;if(typeof f==='function'){f(%2$s);}})()", function, JSONObject.quote(data == null ? "" : data)));
    }

    /**
     * 调用页面js方法function(data)
     *
     * @param function js方法(可带对象路径，如app.notice)
     * @param data     数据(以字符串传给js)
     */
    public void callHandleScript(String function, String data) {
        if (TextUtils.isEmpty(function)) {
            return;
        }
        // Unlike callHandle, function is inserted as written, so it may be a dotted path such as
        // app.notice. The typeof check skips the call when the name does not resolve to a
        // function.
        evaluateScript(String.format("(function(){if(typeof %1$s==='function'){%1$s(%2$s);}})()", function, JSONObject.quote(data == null ? "" : data)));
    }

    private void evaluateScript(final String script) {
        // Calls from other threads are posted to the view's queue and rerun on the main thread,
        // where WebView calls have to be made.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateScript(script);
                }
            });
            return;
        }
        // Before buildWebView, or after onDestroy, both engines are null and the script is
        // dropped.
        if (isX5 && x5Webview != null) {
            x5Webview.evaluateJavascript(script, null);
        } else if (!isX5 && wkWebview != null) {
            wkWebview.evaluateJavascript(script, null);
        }
    }

    /**
     * 是否允许自动播放音频视频
     */
    public void setAutoPlayAudioVideo(boolean autoPlayAudioVideo) {
        // The value is kept as the default for a later buildWebView, though an
        // isAutoPlayAudioVideo extra overrides it. An existing engine is updated at once, with
        // requiring a user gesture as the inverse of autoplay.
        this.isAutoPlayAudioVideo = autoPlayAudioVideo;
        if (x5Webview != null && x5Webview.getSettings() != null) {
            x5Webview.getSettings().setMediaPlaybackRequiresUserGesture(!autoPlayAudioVideo);
        }
        if (wkWebview != null) {
            wkWebview.getSettings().setMediaPlaybackRequiresUserGesture(!autoPlayAudioVideo);
        }
    }

    /**
     * 是否使用X5内核WebView
     */
    public boolean isX5() {
        return isX5;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases script registrations as soon as the view leaves the window, without waiting for
        // onDestroy.
        cleanRegisterScripts();
    }

    /**
     * 脚本对象的监听为静态共享且每个前缀只保留第一个，页面离开时须清除，下个页面的桥接才能注册
     */
    private void cleanRegisterScripts() {
        // Only BaseRegisterScripts objects have a clean call; other objects are just forgotten
        // when the list is cleared.
        for (Object registerObject : registerObjects) {
            if (registerObject instanceof BaseRegisterScripts) {
                ((BaseRegisterScripts) registerObject).clean();
            }
        }
        registerObjects.clear();
    }

    @Override
    public void onDestroy() {
        // Registrations and bridges are released before the engines are removed and destroyed.
        // Setting the fields to null lets a later load build a fresh engine.
        cleanRegisterScripts();
        bridges.clear();
        if (x5Webview != null) {
            removeView(x5Webview);
            x5Webview.destroy();
            x5Webview = null;
        }
        if (wkWebview != null) {
            removeView(wkWebview);
            wkWebview.destroy();
            wkWebview = null;
        }
    }

    private void buildWebView() {
        // Returns at once when either engine exists, so the extras are not read again and the
        // engine type and page options stay fixed until onDestroy.
        if (x5Webview != null || wkWebview != null) {
            return;
        }
        Bundle extras = getExtras();
        isX5 = getBoolean(extras, "isX5", false);
        // The current field is the default, so an earlier setAutoPlayAudioVideo call holds unless
        // the extras set a value.
        isAutoPlayAudioVideo = getBoolean(extras, "isAutoPlayAudioVideo", isAutoPlayAudioVideo);
        boolean enableHardwareAcceleration = getBoolean(extras, "enableHardwareAcceleration", true);
        Activity activity = getActivity();
        View webView;
        if (isX5) {
            x5Webview = new X5Webview(getContext());
            // X5 settings are adjusted after initialize, while the standard engine gets the same
            // setting through the Action1 passed to initialize.
            x5Webview.initialize(webViewListener);
            x5Webview.getSettings().setMediaPlaybackRequiresUserGesture(!isAutoPlayAudioVideo);
            defaultUserAgent = x5Webview.getSettings().getUserAgentString();
            // The activity's onSettingModified runs after the defaults above, so its changes are
            // applied last.
            if (activity instanceof OnWebActivityListener) {
                ((OnWebActivityListener) activity).onSettingModified(x5Webview, x5Webview.getSettings());
            }
            webView = x5Webview;
        } else {
            wkWebview = new WKWebview(getContext());
            wkWebview.initialize(webViewListener, new Action1<WebSettings>() {
                @Override
                public void call(WebSettings webSettings) {
                    webSettings.setMediaPlaybackRequiresUserGesture(!isAutoPlayAudioVideo);
                }
            });
            defaultUserAgent = wkWebview.getSettings().getUserAgentString();
            if (activity instanceof OnWebActivityListener) {
                ((OnWebActivityListener) activity).onSettingModified(wkWebview, wkWebview.getSettings());
            }
            webView = wkWebview;
        }
        // Uses a hardware layer unless the extras turn acceleration off, in which case software
        // rendering is used.
        webView.setLayerType(enableHardwareAcceleration ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
        // Index 0 keeps the web view below the loading views added next.
        addView(webView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The loading type gets a full-screen view with percentage text and an optional custom
        // tip. Any other type gets a bar aligned to the top.
        if (WebProgressType.getWebProgressType(getString(extras, "progressType")) == WebProgressType.loading) {
            loadingBinding = LayoutWebLoadingViewBinding.inflate(inflater, this, false);
            String loadingText = getString(extras, "loadingText");
            if (!TextUtils.isEmpty(loadingText)) {
                loadingBinding.loadingTipTv.setText(loadingText);
            }
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(loadingBinding.getRoot(), params);
        } else {
            horLoadingBinding = LayoutWebHorLoadingViewBinding.inflate(inflater, this, false);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            addView(horLoadingBinding.getRoot(), params);
        }
        // Both indicators start hidden; loadUrl or onPageStarted shows them.
        hideLoading();
    }

    /**
     * Each bridge adds its parts to a shared list, and non-empty parts are joined to the default
     * agent with spaces. A default "UA" with parts ["app/1", "", "x"] gives "UA app/1 x"; trim
     * removes the leading space when there is no default.
     */
    private void updateUserAgent() {
        List<String> agents = new ArrayList<String>();
        for (OnRegisterBridgeAbstract bridge : bridges) {
            bridge.addUserAgent(agents);
        }
        StringBuilder builder = new StringBuilder(defaultUserAgent == null ? "" : defaultUserAgent);
        for (String agent : agents) {
            if (!TextUtils.isEmpty(agent)) {
                builder.append(" ").append(agent);
            }
        }
        if (isX5) {
            x5Webview.getSettings().setUserAgentString(builder.toString().trim());
        } else {
            wkWebview.getSettings().setUserAgentString(builder.toString().trim());
        }
    }

    /**
     * Writes progress to whichever indicator exists: 45 shows "45%" or sets the bar to 45.
     */
    private void showLoading(int progress) {
        if (loadingBinding != null) {
            loadingBinding.webLoadingRl.setVisibility(View.VISIBLE);
            loadingBinding.progressTv.setText(String.format("%s%%", progress));
        }
        if (horLoadingBinding != null) {
            horLoadingBinding.webProgressRl.setVisibility(View.VISIBLE);
            horLoadingBinding.webProgressPb.setProgress(progress);
        }
    }

    private void hideLoading() {
        if (loadingBinding != null) {
            loadingBinding.webLoadingRl.setVisibility(View.GONE);
        }
        if (horLoadingBinding != null) {
            horLoadingBinding.webProgressRl.setVisibility(View.GONE);
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity, because a view's context may be
     * a wrapper. Returns null if no Activity is found.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private Bundle getExtras() {
        Activity activity = getActivity();
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getExtras();
    }

    private boolean getBoolean(Bundle extras, String key, boolean defaultValue) {
        // A missing key or a null value falls back to the default.
        if (extras == null || extras.get(key) == null) {
            return defaultValue;
        }
        Object value = extras.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Values that are not Boolean are judged by their text, so the string "true" in any case
        // is true and anything else, such as 1, is false.
        return Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * Missing keys give an empty string rather than null.
     */
    private String getString(Bundle extras, String key) {
        if (extras == null || extras.get(key) == null) {
            return "";
        }
        return String.valueOf(extras.get(key));
    }

    private boolean onUrlListener(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Bridges are asked in registration order, and the first to return true handles the URL,
        // which tells the engine not to load it itself. An empty url is never handled.
        for (OnRegisterBridgeAbstract bridge : new ArrayList<OnRegisterBridgeAbstract>(bridges)) {
            if (bridge.onUrlListener(this, url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 两种内核的页面事件
     */
    private OnWebViewListener webViewListener = new OnWebViewListener() {
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s) {
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
        }

        @Override
        public boolean onShowFileChooser(Object webView, ValueCallback<Uri[]> filePathCallback, Object fileChooserParams) {
            return false;
        }

        @Override
        public boolean onJsAlert(Object view, String url, String message, Object result) {
            return false;
        }

        @Override
        public boolean onJsConfirm(Object view, String url, String message, Object result) {
            return false;
        }

        @Override
        public boolean onJsPrompt(Object view, String url, String message, String defaultValue, Object result) {
            return false;
        }

        @Override
        public void onReceivedError(Object view, int code, String description, String failingUrl) {
            // Only records the failure; bridges learn of it in onPageFinished.
            isLoadSuccess = false;
            errorCode = code;
            errorDescription = description;
        }

        @Override
        public void onPageFinished(Object view, String url) {
            hideLoading();
            // Each bridge gets the outcome: 200 with an empty message on success, otherwise the
            // recorded code and description. OnBridgeAbstract bridges also receive onWebContent
            // with the url.
            for (OnRegisterBridgeAbstract bridge : new ArrayList<OnRegisterBridgeAbstract>(bridges)) {
                bridge.onLoaded(isLoadSuccess, isLoadSuccess ? 200 : errorCode, isLoadSuccess ? "" : errorDescription, url);
                if (bridge instanceof OnBridgeAbstract) {
                    ((OnBridgeAbstract) bridge).onWebContent(url);
                }
            }
        }

        @Override
        public void onPageStarted(Object view, String url, Bitmap favicon) {
            isLoadSuccess = true;
            showLoading(0);
        }

        @Override
        public void onProgressChanged(Object view, int newProgress) {
            // 100 or more hides the indicator; lower values update it.
            if (newProgress >= 100) {
                hideLoading();
            } else {
                showLoading(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(Object view, String title) {
            Activity activity = getActivity();
            if (activity instanceof OnWebActivityListener) {
                ((OnWebActivityListener) activity).onTitle(title);
            }
        }

        @Override
        public void onConsoleMessage(H5ConsoleMessage message) {
            for (OnRegisterBridgeAbstract bridge : new ArrayList<OnRegisterBridgeAbstract>(bridges)) {
                if (bridge instanceof OnBridgeAbstract) {
                    ((OnBridgeAbstract) bridge).onConsoleMessage(message);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(Object view, String url) {
            return onUrlListener(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(Object view, Object request) {
            // The request can come from either engine, so both request types are checked; any
            // other object is not handled.
            if (request instanceof WebResourceRequest) {
                return onUrlListener(String.valueOf(((WebResourceRequest) request).getUrl()));
            }
            if (request instanceof com.tencent.smtt.export.external.interfaces.WebResourceRequest) {
                return onUrlListener(String.valueOf(((com.tencent.smtt.export.external.interfaces.WebResourceRequest) request).getUrl()));
            }
            return false;
        }
    };
}
