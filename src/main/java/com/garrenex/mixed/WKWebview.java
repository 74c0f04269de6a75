/*
 * Platform WebView subclass that applies its settings through its own WebViewFactory and relays
 * page-loading and browser-chrome events to a single OnWebViewListener. initialize must run before
 * content is loaded: it stores the listener, hands settings to the factory together with the
 * caller's extra-settings action, and installs the two inner clients. Both inner clients read the
 * listener field when each callback fires, not when they are created. While the field is null,
 * every navigation and file-chooser check returns false and the other events only run the
 * base-class behaviour.
 */
package com.garrenex.mixed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.mixed.beans.H5ConsoleMessage;
import com.garrenex.mixed.enums.H5ConsoleMessageLevel;
import com.garrenex.mixed.events.OnWebViewListener;

/**
 * 系统内核WebView，页面事件回调给{@link OnWebViewListener}
 */
public class WKWebview extends WebView {

    private OnWebViewListener webViewListener;
    /**
     * One factory per view; getWebViewFactory exposes it so the hosting page can reach the same
     * instance.
     */
    private WebViewFactory webViewFactory = new WebViewFactory();

    public WKWebview(Context context) {
        super(context);
    }

    public WKWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化设置与客户端
     *
     * @param listener         页面事件
     * @param onWebViewSetting 额外设置
     */
    public void initialize(OnWebViewListener listener, Action1<WebSettings> onWebViewSetting) {
        this.webViewListener = listener;
        // The Action1 receives this view's WebSettings, so a caller can add settings on top of
        // what the factory applies.
        webViewFactory.initSetting(this, onWebViewSetting);
        // New client objects are created on every initialize call, replacing any earlier pair; the
        // listener stored just above is what they forward to.
        setWebViewClient(new WKWebViewClient());
        setWebChromeClient(new WKWebChromeClient());
    }

    public WebViewFactory getWebViewFactory() {
        return webViewFactory;
    }

    private class WKWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself; true, meaning the load was
            // taken over, only comes from the listener.
            return webViewListener != null && webViewListener.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same rule for the request-based overload, which newer platform versions call instead
            // of the string one.
            return webViewListener != null && webViewListener.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The base class runs first, then the listener, so the listener sees the page after
            // default handling.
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

    private class WKWebChromeClient extends WebChromeClient {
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
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (webViewListener != null && consoleMessage != null) {
                H5ConsoleMessage message = new H5ConsoleMessage();
                // The platform level enum is mapped by its constant name, e.g. the name "ERROR" is
                // looked up through H5ConsoleMessageLevel.getH5ConsoleMessageLevel.
                message.setMessageLevel(H5ConsoleMessageLevel.getH5ConsoleMessageLevel(consoleMessage.messageLevel().name()));
                message.setMessage(consoleMessage.message());
                message.setSourceId(consoleMessage.sourceId());
                message.setLineNumber(consoleMessage.lineNumber());
                webViewListener.onConsoleMessage(message);
            }
            // The base result is returned whether or not the message was forwarded, so the
            // listener only observes console output and never marks it as handled.
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // When this returns true the listener owns filePathCallback and has to deliver a
            // result to it. With no listener, false leaves the chooser request unhandled by this
            // view.
            return webViewListener != null && webViewListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
