/*
 * Sets up Android WebViews and answers their JavaScript dialogs, geolocation prompts and
 * file-chooser requests through one shared message box. initSetting applies a fixed set of
 * WebSettings, then lets a caller callback adjust them. registerChromeClient installs an inner
 * client that forwards dialogs to onJsConfirm, onJsPrompt and onJsAlert. Those methods fill in the
 * shared mbox and tag it with a target string and the pending result object; the box's click
 * handler later matches that target to confirm or cancel the result. File-chooser requests keep
 * one pending callback, which finishFileUpload answers with null before clearing both callback
 * fields.
 */
package com.garrenex.mixed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.coms.dialogs.BaseMessageBox;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.coms.enums.MsgBoxClickButtonEnum;
import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.mixed.events.OnWebViewBuildListener;
import com.garrenex.mixed.utils.WebSettingUtils;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

import java.io.File;

/**
 * <br/>工厂: WebView的工,生产WebView相关设置
 */
public class WebViewFactory {
    /**
     * Pending single-Uri callback from the openFileChooser path; after either chooser entry method
     * runs, at most one of this and sdk5UploadMsg is non-null.
     */
    private ValueCallback<Uri> uploadMsg;
    /**
     * Pending Uri-array callback stored by onShowFileChooser.
     */
    private ValueCallback<Uri[]> sdk5UploadMsg;
    /**
     * Set each time createPromptEditView builds a prompt editor, and read when a prompt is
     * answered to get the typed text.
     */
    private EditText promptEditText;
    /**
     * One dialog instance serves every request, so each show call overwrites the target and tag
     * set before it, and a click answers only the latest request.
     */
    private BaseMessageBox mbox = new BaseMessageBox() {
        // Dispatches on the target string given to setTarget, and each branch casts tag to what
        // that target's caller stored.
        @Override
        public boolean onItemClickListener(View view, MsgBoxClickButtonEnum button, String target, Object tag) {
            if (TextUtils.equals(target, "ON_JS_CONFIRM_TARGET")){
                // The tag may be the platform JsResult or the smtt JsResult, depending on what the
                // caller passed to onJsConfirm; each check handles one of those types and leaves
                // the other alone.
                if (tag instanceof android.webkit.JsResult){
                    if (button == MsgBoxClickButtonEnum.Confirm){
                        ((android.webkit.JsResult) tag).confirm();
                    }else{
                        ((android.webkit.JsResult) tag).cancel();
                    }
                }
                JsResult jsResult = tag instanceof JsResult ? (JsResult) tag : null;
                if (jsResult != null){
                    if (button == MsgBoxClickButtonEnum.Confirm){
                        jsResult.confirm();
                    }else{
                        jsResult.cancel();
                    }
                }
            } else if (TextUtils.equals(target, "ON_JS_PROMPT_TARGET")){
                // The tag is the two-element array {result, defaultValue} built in onJsPrompt.
                if (tag != null && tag instanceof Object[]){
                    Object[] Objs = (Object[]) tag;
                    if (Objs != null && Objs.length == 2){
                        JsPromptResult jsPromptResult = Objs[0] instanceof JsPromptResult ? (JsPromptResult) Objs[0] : null;
                        // Text comes from the editor when one was built; otherwise the default is
                        // used, and String.valueOf turns a null default into the string "null".
                        String confirmValue = promptEditText != null ? promptEditText.getText().toString() : String.valueOf(Objs[1]);
                        if (Objs[0] instanceof android.webkit.JsPromptResult){
                            if (button == MsgBoxClickButtonEnum.Confirm){
                                ((android.webkit.JsPromptResult) Objs[0]).confirm(confirmValue);
                            }else{
                                ((android.webkit.JsPromptResult) Objs[0]).cancel();
                            }
                        }
                        if (jsPromptResult!= null){
                            if (button == MsgBoxClickButtonEnum.Confirm){
                                jsPromptResult.confirm(confirmValue);
                            }else{
                                jsPromptResult.cancel();
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(target, "ON_JS_ALERT_TARGET")){
                // An alert has only a Confirm button, so its result is always confirmed.
                if (tag instanceof android.webkit.JsResult){
                    ((android.webkit.JsResult) tag).confirm();
                } else if (tag instanceof JsResult){
                    ((JsResult) tag).confirm();
                }
            } else if (TextUtils.equals(target, "ON_GEOLOCATION_TARGET")){
                // The tag is {origin, callback} from onGeolocationPermissionsShowPrompt; passing
                // false as the third argument means the choice is not retained.
                Object[] objs = (Object[]) tag;
                ((GeolocationPermissions.Callback) objs[1]).invoke((String) objs[0], button == MsgBoxClickButtonEnum.Confirm, false);
            } else if (TextUtils.equals(target, "album_permission")){
                // The tag is the activity passed to showAlbumPermissionBox, and Confirm opens this
                // app's settings page.
                if (button == MsgBoxClickButtonEnum.Confirm && tag instanceof Activity){
                    Activity appMain = (Activity) tag;
                    startAppSettings(appMain);
                }
            }
            // Returns true for every target, including ones that match no branch.
            return true;
        }
    };

    public void initSetting(WebView webView, Action1<WebSettings> onWebViewSetting){
        try {
            webView.requestFocus();
            webView.setVerticalScrollbarOverlay(false);
            webView.setHorizontalScrollbarOverlay(false);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // Removes any JavaScript interface registered under these three names before the
            // settings are applied.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibilityTra");
            webView.removeJavascriptInterface("accessibility");
            // App-cache and database storage go to a "web" subfolder of the library cache root;
            // mkdir creates only that last level, and its result is not checked.
            File cacheDirectory = CdLibConfig.getInstance().getBasicConfigItem().getCacheRootDir();
            File dbCacheDir = new File(cacheDirectory, "web");
            if (!dbCacheDir.exists()) {
                dbCacheDir.mkdir();
            }
            WebSettings webSettings = webView.getSettings();
            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setSupportMultipleWindows(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setAppCachePath(dbCacheDir.getAbsolutePath());
                webSettings.setDatabaseEnabled(true);
                webSettings.setDatabasePath(dbCacheDir.getAbsolutePath());
                webSettings.setDomStorageEnabled(true);
                webSettings.setGeolocationEnabled(true);
                webSettings.setNeedInitialFocus(true);
                webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
                webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
                // getDefaultDensity weighs the screen's density against the current default zoom.
                webSettings.setDefaultZoom(getDefaultDensity(webView.getContext(), webSettings));
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webSettings.setAllowContentAccess(true);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setBlockNetworkImage(false);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setSavePassword(true);
                webSettings.setTextZoom(100);
                // The callback runs after the defaults above so it can override any of them, but
                // mixed-content mode is set afterwards and so replaces any value the callback gave
                // it on Lollipop and later.
                if (onWebViewSetting != null){
                    onWebViewSetting.call(webSettings);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }
            // CookieSyncManager.getInstance throws unless createInstance has run first, so this
            // order must stay.
            CookieSyncManager.createInstance(webView.getContext());
            CookieSyncManager.getInstance().sync();
            webView.setClickable(true);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
    /**
     * 计算出默认密度
     */
    private WebSettings.ZoomDensity getDefaultDensity(Context context, WebSettings mWebSettings) {
        // Mapping: LOW gives CLOSE, MEDIUM gives MEDIUM, and HIGH or any other value, for example
        // 320 dpi, gives FAR.
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity density = WebSettings.ZoomDensity.MEDIUM;
        switch (dpi) {
            case DisplayMetrics.DENSITY_LOW:
                density = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                density = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
            default:
                density = WebSettings.ZoomDensity.FAR;
                break;
        }
        // Both densities become ints through WebSettingUtils, and the current default is kept only
        // when the computed value is larger, so the smaller value wins and a tie returns the
        // computed density.
        int setZoom = WebSettingUtils.getDefaultZoomValue(mWebSettings.getDefaultZoom());
        int calcZoom = WebSettingUtils.getDefaultZoomValue(density);
        return (calcZoom > setZoom) ? mWebSettings.getDefaultZoom() : density;
    }
    /**
     * <br/>功能简述: 给WebView注册自定义Chrome客户端
     */
    public void registerChromeClient(WebView webView, boolean isFlutter){
        // A null view is ignored and no client is installed.
        if (webView == null){return;}
        webView.setWebChromeClient(new NativeWebChromeClient(webView, isFlutter));
    }

    /***
     * 内部类：自定义webviewCromeClient
     */
    private class NativeWebChromeClient extends WebChromeClient {
        /**
         * Kept for the geolocation prompt, which receives no WebView argument and needs this
         * view's context to show the box.
         */
        private WebView webView;
        /**
         * When true, the three JavaScript dialog callbacks fall back to the default
         * WebChromeClient handling, while geolocation and file choosers still go through the
         * factory.
         */
        private boolean isFlutterClient;
        public NativeWebChromeClient(WebView webView, boolean isFlutter) {
            this.webView = webView;
            this.isFlutterClient = isFlutter;
        }

        /**
         * Returning true tells the WebView the dialog is handled; the result is answered later
         * when the shared box is clicked.
         */
        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, android.webkit.JsResult jsResult) {
            if (this.isFlutterClient){
                return super.onJsConfirm(webView, url, message, jsResult);
            }
            WebViewFactory.this.onJsConfirm(webView.getContext(), message, jsResult);
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, android.webkit.JsPromptResult jsPromptResult) {
            if (this.isFlutterClient){
                return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            }
            WebViewFactory.this.onJsPrompt(webView.getContext(), message, defaultValue,  jsPromptResult);
            return true;
        }
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, android.webkit.JsResult jsResult) {
            if (this.isFlutterClient){
                return super.onJsAlert(webView, url, message, jsResult);
            }
            WebViewFactory.this.onJsAlert(webView.getContext(), message, jsResult);
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 由用户决定是否允许该站点获取位置
            mbox.setContentGravity(Gravity.CENTER);
            mbox.setContent(origin + " 请求获取您的位置信息");
            mbox.setShowTitle(false);
            mbox.setShowClose(false);
            // The array order {origin, callback} must match the indexes the click handler reads.
            mbox.setTarget("ON_GEOLOCATION_TARGET", new Object[]{origin, callback});
            mbox.show(webView.getContext(), DialogButtonsEnum.ConfirmCancel);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            WebViewFactory.this.openFileChooser(valueCallback, true);
        }
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            WebViewFactory.this.openFileChooser(valueCallback, true);

        }
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            WebViewFactory.this.openFileChooser(valueCallback, true);
        }
        /**
         * Returning true means the WebView waits for filePathCallback to be called, which happens
         * through finishFileUpload or through code overriding selectLocalImages.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            WebViewFactory.this.onShowFileChooser(filePathCallback, true);
            return true;
        }
    }

    /**
     * Any pending callback is first answered with null so it is not left waiting. The new one is
     * then stored, and it is answered with null at once when there is no listener or activity, or
     * when the activity is not a FragmentActivity.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, boolean isFlutter) {
        if (sdk5UploadMsg != null || this.uploadMsg != null){
            finishFileUpload();
        }
        this.uploadMsg = uploadMsg;
        OnWebViewBuildListener listener = RxMixed.getInstance().getWebViewListener();
        if (listener == null || listener.getActivity() == null){
            finishFileUpload();
            return;
        }
        // Only a FragmentActivity host reaches selectLocalImages.
        if (listener.getActivity() instanceof FragmentActivity){
            selectLocalImages(listener.getActivity(), isFlutter);
        }else{
            finishFileUpload();
        }
    }
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, boolean isFlutter) {
        if (sdk5UploadMsg != null || this.uploadMsg != null){
            finishFileUpload();
        }
        this.sdk5UploadMsg = filePathCallback;
        OnWebViewBuildListener listener = RxMixed.getInstance().getWebViewListener();
        if (listener == null || listener.getActivity() == null){
            finishFileUpload();
            return;
        }
        if (listener.getActivity() instanceof FragmentActivity){
            selectLocalImages(listener.getActivity(), isFlutter);
        }else{
            finishFileUpload();
        }
    }

    /**
     * With this body the stored callback stays pending until a cancelled result in
     * onSelectActivityResult or the next chooser request answers it with null.
     */
    public void selectLocalImages(final FragmentActivity appMain, boolean isFlutter) {
        // 默认空实现
    }
    /**
     * A resultCode of 0 is Activity.RESULT_CANCELED; any other code leaves the pending callback
     * stored.
     */
    public void onSelectActivityResult(final Activity appMain, int requestCode, int resultCode, Intent data) {
        // 选择被取消时结束本次上传
        if (resultCode == 0){
            finishFileUpload();
            return;
        }
    }
    /**
     * uploadMsg is checked first, so if both were set only it would receive null, though both
     * fields are cleared.
     */
    private void finishFileUpload(){
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }else if (sdk5UploadMsg != null){
            sdk5UploadMsg.onReceiveValue(null);
        }
        this.uploadMsg = null;
        this.sdk5UploadMsg = null;
    }

    /**
     * Closes whichever request the shared box is currently showing.
     */
    public void dismissMessageBox(){
        mbox.dismiss();
    }
    /**
     * <br/>功能简述: 跳转到APP的原生设置界面
     */
    private void startAppSettings(Context context) {
        // The application context supplies the package name, and FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work when the given context is not an Activity.
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This action plus a "package:<name>" Uri opens the system details page for this app.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", appContext.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * jsResult_Flutter may be either JsResult type; the click handler ignores a tag of any other
     * type.
     */
    public void onJsConfirm(Context context, String message, Object jsResult_Flutter) {
        mbox.setContentGravity(Gravity.LEFT);
        mbox.setContent(message);
        mbox.setShowTitle(false);
        mbox.setShowClose(false);
        mbox.setTarget("ON_JS_CONFIRM_TARGET", jsResult_Flutter);
        mbox.show(context, DialogButtonsEnum.ConfirmCancel);
    }

    /**
     * The message goes in the title and an editor holding defaultValue becomes the content;
     * defaultValue also rides in the tag as the fallback answer.
     */
    public void onJsPrompt(Context context, String message, String defaultValue, Object jsResult_Flutter) {
        mbox.setContentGravity(Gravity.LEFT);
        mbox.setShowTitle(true);
        mbox.setShowClose(false);
        mbox.setTitle(message);
        mbox.setContentView(createPromptEditView(context, defaultValue));
        Object[] objs = new Object[]{jsResult_Flutter, defaultValue};
        mbox.setTarget("ON_JS_PROMPT_TARGET", objs);
        mbox.show(context, DialogButtonsEnum.ConfirmCancel);
    }

    /**
     * Shown with only a Confirm button, matching the click branch that always confirms.
     */
    public void onJsAlert(Context context, String message, Object jsResult_Flutter) {
        mbox.setContentGravity(Gravity.CENTER);
        mbox.setContent(message);
        mbox.setShowTitle(false);
        mbox.setShowClose(false);
        mbox.setTarget("ON_JS_ALERT_TARGET", jsResult_Flutter);
        mbox.show(context, DialogButtonsEnum.Confirm);
    }

    /**
     * Builds a full-width editor 32dp high and replaces promptEditText, so a click reads the
     * newest editor.
     */
    private View createPromptEditView(Context context, String defaultValue){
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(32));
        EditText editText = new EditText(context);
        promptEditText = editText;
        editText.setLayoutParams(layoutParams);
        editText.setPadding(2, 1, 2, 1);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        editText.setTextColor(Color.parseColor("#323232"));
        editText.setHintTextColor(Color.parseColor("#999999"));
        editText.setText(defaultValue);
        linearLayout.addView(editText);
        return linearLayout;
    }

    /**
     * With setCancelable(false) the box can only be closed by one of its buttons, and only Confirm
     * leads to the settings page.
     */
    public void showAlbumPermissionBox(FragmentActivity appMain) {
        mbox.setShowTitle(false);
        mbox.setShowClose(false);
        mbox.setCancelable(false);
        mbox.setContent("未打开相册和拍照权限,请跳转到应用详情页面打开权限.");
        mbox.setTarget("album_permission", appMain);
        mbox.show(appMain, DialogButtonsEnum.ConfirmCancel);
    }
}
