/*
 * WebView built on the X5 SDK classes that sets up its own scripting, layout, storage and zoom
 * settings and relays page-loading and browser-chrome events to one OnWebViewListener. initialize
 * must run before content is loaded: it stores the listener, removes three named script objects,
 * applies the settings, and installs the two inner clients. The clients read the listener field
 * when each callback fires, so a null listener makes navigation checks return false. Script alert,
 * confirm and prompt dialogs do not depend on the listener at all; they always go to the view's
 * own WebViewFactory.
 */
package com.garrenex.mixed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.garrenex.mixed.beans.H5ConsoleMessage;
import com.garrenex.mixed.enums.H5ConsoleMessageLevel;
import com.garrenex.mixed.events.OnWebViewListener;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯X5内核WebView；X5内核未加载时SDK自行回退到系统内核，页面事件回调给{@link OnWebViewListener}
 */
public class X5Webview extends WebView {

    private OnWebViewListener webViewListener;
    /**
     * In this class the factory is used only to show the page's alert, confirm and prompt dialogs.
     */
    private WebViewFactory webViewFactory = new WebViewFactory();

    public X5Webview(Context context) {
        super(context);
    }

    public X5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化设置与客户端
     *
     * @param listener 页面事件
     */
    public void initialize(OnWebViewListener listener) {
        this.webViewListener = listener;
        // Scrollbars take their own space instead of being drawn over the page content.
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollbarOverlay(false);
        // Removes any script objects registered under these names, so page scripts cannot reach
        // them through this view.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibilityTraversal");
        removeJavascriptInterface("accessibility");
        WebSettings webSettings = getSettings();
        // The settings are applied only when getSettings returns an object; otherwise the view
        // keeps the engine defaults.
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            // Lets scripts open new windows, e.g. window.open, without a user gesture; file access
            // lets the view load file-scheme content.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            // Narrow-column layout together with the wide viewport and overview mode lays the page
            // out at its viewport-meta width and scales it to fit the screen. Both zoom switches
            // are off, so the user cannot pinch-zoom.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Database and DOM storage enable the web storage APIs that pages use to keep local
            // data.
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            // UTF-8 applies only when a page declares no encoding of its own.
            webSettings.setDefaultTextEncodingName("utf-8");
            // 100 percent keeps text at the page's own size regardless of the system font-scale
            // setting.
            webSettings.setTextZoom(100);
        }
        setWebViewClient(new X5WebViewClient());
        setWebChromeClient(new X5WebChromeClient());
    }

    private class X5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the view load the URL itself; true only comes from the
            // listener.
            return webViewListener != null && webViewListener.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same rule for the request-based overload.
            return webViewListener != null && webViewListener.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The base class runs first on every page event, then the listener.
            super.onPageStarted(view, url, favicon);
            if (webViewListener != null) {
                webViewListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewListener != null) {
                webViewListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (webViewListener != null) {
                webViewListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }

    private class X5WebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (webViewListener != null) {
                webViewListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webViewListener != null) {
                webViewListener.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true claims the dialog, so the engine shows none of its own. The factory
            // must confirm or cancel the JsResult, because the page script waits until it does.
            webViewFactory.onJsAlert(view.getContext(), message, result);
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Same contract as alert: the script receives whichever answer the factory sets on the
            // result.
            webViewFactory.onJsConfirm(view.getContext(), message, result);
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // The prompt's default value is handed on, so the factory can prefill its input and
            // return the entered text through the JsPromptResult.
            webViewFactory.onJsPrompt(view.getContext(), message, defaultValue, result);
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (webViewListener != null && consoleMessage != null) {
                H5ConsoleMessage message = new H5ConsoleMessage();
                // The engine's level is mapped by its constant name into the shared
                // H5ConsoleMessageLevel type, so listeners get the same message type from both
                // views.
                message.setMessageLevel(H5ConsoleMessageLevel.getH5ConsoleMessageLevel(consoleMessage.messageLevel().name()));
                message.setMessage(consoleMessage.message());
                message.setSourceId(consoleMessage.sourceId());
                message.setLineNumber(consoleMessage.lineNumber());
                webViewListener.onConsoleMessage(message);
            }
            // The base result is returned regardless, so forwarding does not mark the message as
            // handled.
            return super.onConsoleMessage(consoleMessage);
        }
    }
}
