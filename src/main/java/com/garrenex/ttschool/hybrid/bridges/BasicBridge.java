/*
 * Connects an H5WebView to native features: it registers a script object on the view, prepares the
 * page from launch data, adds the user id to loaded URLs, supplies the user token, shows a share
 * dialog, and checks or requests permissions. onWebInit must run first, because it stores the web
 * view, host activity and page settings that the share and permission handlers read later. A share
 * request flows from JSON through a posted runnable to shareDistribution, then into the dialog,
 * where bindShowView merges in the defaults and each platform button posts the share info on EBus.
 */
package com.garrenex.ttschool.hybrid.bridges;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.garrenex.coms.dialogs.DialogManager;
import com.garrenex.coms.dialogs.plugs.DialogPlus;
import com.garrenex.coms.enums.DialogType;
import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.events.Action3;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.mapper.UrlParamsEntry;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.mixed.H5WebView;
import com.garrenex.mixed.abstracts.OnBridgeAbstract;
import com.garrenex.mixed.beans.H5ConsoleMessage;
import com.garrenex.mixed.events.OnH5ActivityProxy;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.beans.PermissionDetectionApplyEntry;
import com.garrenex.ttschool.appcommon.enums.SharePlatforms;
import com.garrenex.ttschool.appcommon.enums.ShareType;
import com.garrenex.ttschool.appcommon.model.ShareInfo;
import com.garrenex.ttschool.appcommon.utils.PermissionCheckAuxiliary;
import com.garrenex.ttschool.databinding.LayoutLearningShareViewBinding;
import com.garrenex.ttschool.hybrid.beans.WebParams;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.cloud.mixed.bridges.BasicScriptRegisterObject;
import com.cloud.mixed.bridges.events.OnBasicBridgeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础桥接类
 */
public class BasicBridge extends OnBridgeAbstract implements OnBasicBridgeListener {

    /**
     * Set in onWebInit; used to send permission results back to the page.
     */
    private H5WebView h5WebView;
    /**
     * Host activity used for permission checks and requests.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Launch settings parsed in onWebInit; their shareInfo supplies defaults for missing share
     * fields.
     */
    private WebParams params;

    @Override
    public void registerBridges(H5WebView h5WebView) {
        h5WebView.registerBox(new BasicScriptRegisterObject(this, this));
    }

    @Override
    public void onWebInit(H5WebView h5WebView, BundleData bundleData, OnH5ActivityProxy activityProxy) {
        this.h5WebView = h5WebView;
        fragmentActivity = activityProxy.getFragmentActivity();
        params = BridgeParams.getWebParams(bundleData);
        // Without a URL the page is closed at once, and neither orientation nor the init callback
        // is applied.
        if (TextUtils.isEmpty(params.url)) {
            activityProxy.onClosePage();
            return;
        }
        activityProxy.setScreenOrientation(params.screenOrientation);
        activityProxy.onWebInit(params);
    }

    @Override
    public boolean onUrlListener(H5WebView webView, String url) {
        UserInfo userInfo = UserCache.getInstance().getUserInfo();
        // For a logged-in user the userId query parameter is added before the default handling;
        // otherwise the URL passes through unchanged.
        if (userInfo != null) {
            UrlParamsEntry entry = new UrlParamsEntry();
            entry.mapper(url);
            entry.appendParams(new MapEntryItem<>("userId", userInfo.getUid()));
            url = entry.getUrl();
        }
        return super.onUrlListener(webView, url);
    }

    @Override
    public void addUserAgent(List<String> agents) {
        agents.add("ttdyw_android");
    }

    @Override
    public void onConsoleMessage(H5ConsoleMessage consoleMessage) {

    }

    @Override
    public void onWebContent(String s) {

    }

    /**
     * 分享
     */
    @Override
    public void onShareWithCallbackCall(String value) {
        // Input that is not JSON, or that parses without a share type, is dropped silently.
        if (!ObjectJudge.isJson(value)) {
            return;
        }
        ShareInfo shareInfo = JsonUtils.parseT(value, ShareInfo.class);
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getType())) {
            return;
        }
        // The dialog is shown from a runnable posted through HandlerManager, not directly on the
        // calling thread; the share info travels as the runnable's single argument.
        HandlerManager.getInstance().post(new RunnableParamsN<ShareInfo>() {
            @Override
            public void run(ShareInfo... ts) {
                shareDistribution(ts[0]);
            }
        }, new ShareInfo[]{shareInfo});
    }

    /**
     * 分享分配
     */
    private void shareDistribution(ShareInfo shareInfo) {
        // Only the learningReport share type opens a dialog; other types are ignored.
        if (!ObjectJudge.isMatch(shareInfo.getType(), new String[]{ShareType.learningReport.name()})) {
            return;
        }
        DialogManager.DialogManagerBuilder dialogBuilder = DialogManager.getInstance().builder(getContext(), R.layout.layout_learning_share_view);
        dialogBuilder.setOverlayBackgroundResource(R.color.learning_share_bg);
        // The dialog content spans the full screen height, and the dialog can be cancelled.
        dialogBuilder.setContentHeight(ObjectManager.getScreenHeight(getContext()));
        dialogBuilder.setCancelable(true);
        // Binding happens in the show callback, once the dialog's view exists.
        dialogBuilder.show(DialogType.normal, (Action3<View, DialogPlus, Object>) (view, dialogPlus, o) -> bindShowView(view, dialogPlus, shareInfo));
    }

    /**
     * 绑定数据
     */
    private void bindShowView(View view, DialogPlus dialogPlus, ShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }
        // Nothing is bound when the page has no segment info, so the layout gets no click
        // handlers.
        if (params.segmentInfo == null) {
            return;
        }
        ShareInfo mShareInfo = mergeShareInfo(shareInfo);
        LayoutLearningShareViewBinding binding = DataBindingUtil.bind(view);

        // Tapping the background container closes the dialog.
        binding.containerRl.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });

        binding.weixinShareTv.setOnClickListener(v -> {
            // Each platform button stamps its platform name on the merged object and posts it
            // under one fixed EBus key before closing the dialog.
            mShareInfo.setPlatformName(SharePlatforms.Wechat.name());
            EBus.getInstance().post("ec347ce9ded42045", mShareInfo);
            dialogPlus.dismiss();
        });

        binding.circleFriendsShareTv.setOnClickListener(v -> {
            mShareInfo.setPlatformName(SharePlatforms.WechatMoments.name());
            EBus.getInstance().post("ec347ce9ded42045", mShareInfo);
            dialogPlus.dismiss();
        });
    }

    /**
     * 分享数据处理
     */
    private ShareInfo mergeShareInfo(ShareInfo shareInfo) {
        // Fields left empty in the page's share request are filled from the launch shareInfo, and
        // the passed object is changed in place and returned; e.g. a request with only a title
        // keeps that title but takes its description, image and URL from the launch settings.
        if (shareInfo == null) {
            return params.shareInfo;
        }
        if (TextUtils.isEmpty(shareInfo.getTitle())) {
            shareInfo.setTitle(params.shareInfo.getTitle());
        }
        if (TextUtils.isEmpty(shareInfo.getDescribe())) {
            shareInfo.setDescribe(params.shareInfo.getDescribe());
        }
        if (TextUtils.isEmpty(shareInfo.getImage())) {
            shareInfo.setImage(params.shareInfo.getImage());
        }
        if (TextUtils.isEmpty(shareInfo.getUrl())) {
            shareInfo.setUrl(params.shareInfo.getUrl());
        }
        return shareInfo;
    }

    /**
     * 获取用户jwtToken
     */
    @Override
    public String onInitJwtTokenWithCallbackCall() {
        // Hands the page the token currently cached in UserCache.
        return UserCache.getInstance().getToken();
    }

    /**
     * 检测和申请权限
     */
    @Override
    public void onDetectionPermissionOrApplyWithCallbackCall(String value) {
        if (!ObjectJudge.isJson(value)) {
            return;
        }
        // The reply is a JSON object with isGranted and target, sent to the page through the
        // request's callback id.
        Map<String, Object> callMaps = new HashMap<>();
        PermissionCheckAuxiliary auxiliary = new PermissionCheckAuxiliary();
        PermissionDetectionApplyEntry infoEntry = JsonUtils.parseT(value, PermissionDetectionApplyEntry.class);
        // The permissions field is a comma-separated list, converted by
        // PermissionCheckAuxiliary.getPermissions before checking or requesting.
        String[] permissions = auxiliary.getPermissions(infoEntry.getPermissions().split(","));
        // Detection answers at once from the current grant state; otherwise a request is made with
        // the prompt text and the reply is sent when the result arrives, with only the granted
        // result counted as true.
        if (infoEntry.isDetection()) {
            callMaps.put("isGranted", auxiliary.check(fragmentActivity, permissions));
            callMaps.put("target", infoEntry.getTarget());
            h5WebView.callHandle(infoEntry.getCallbackId(), JsonUtils.toJson(callMaps));
        } else {
            auxiliary.apply(fragmentActivity, infoEntry.getPromptText(), permissionGrantedType -> {
                callMaps.put("isGranted", permissionGrantedType == PermissionGrantedType.granted);
                callMaps.put("target", infoEntry.getTarget());
                h5WebView.callHandle(infoEntry.getCallbackId(), JsonUtils.toJson(callMaps));
            }, permissions);
        }
    }
}
