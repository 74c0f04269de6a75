/*
 * Serves the script calls from a course H5 page through LearningScriptRegisterObject and hands the
 * work to helper bridges for audio recording, image upload, learning reports and segment status
 * prompts. onWebInit must run before any call: it stores the web view and activity proxy,
 * registers for EBus events, parses the segment params and prepares the audio bridge.
 * onPageDestroy unregisters and drops the web view and proxy. Two flags decide which list-change
 * event is posted. If a report succeeds after the page has closed, the grade percent is posted. If
 * the page closes after a report, the lesson id is posted.
 */
package com.garrenex.ttschool.hybrid.bridges.learning;

import android.Manifest;
import android.text.TextUtils;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.beans.NetStatusInfo;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.NetworkUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.mixed.H5WebView;
import com.garrenex.mixed.RxMixed;
import com.garrenex.mixed.abstracts.OnRegisterBridgeAbstract;
import com.garrenex.mixed.events.OnH5ActivityProxy;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.storage.DerivedCache;
import com.garrenex.ttschool.appcommon.apis.service.LearningService;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.utils.PermissionCheckAuxiliary;
import com.garrenex.ttschool.hybrid.beans.StatusNotifyParams;
import com.garrenex.ttschool.hybrid.beans.WebParams;
import com.garrenex.ttschool.hybrid.bridges.BridgeParams;
import com.garrenex.ttschool.hybrid.events.OnSegmentStatusNotifyListener;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.configs.DomainConfig;
import com.cloud.mixed.bridges.LearningScriptRegisterObject;
import com.cloud.mixed.bridges.events.OnLearningBridgeListener;
import com.zlw.main.recorderlib.RecordManager;

/**
 * <p>描述：课程运营H5页面桥接
 */
public class LearningBridge extends OnRegisterBridgeAbstract implements OnLearningBridgeListener {

    private H5WebView h5WebView;
    private WebParams params;
    private RecordAudioBridge audioBridge = new RecordAudioBridge();
    private SegmentStatusBridge statusBridge = new SegmentStatusBridge();
    private OnH5ActivityProxy activityProxy;
    private LearningService learningService = new LearningService();
    /**
     * Both flags are reset in onWebInit so that each page load starts with no report and an open
     * page.
     */
    private boolean isClosedPage, isReportedLearning;

    @Override
    public void registerBridges(H5WebView h5WebView) {
        h5WebView.registerBox(new LearningScriptRegisterObject(this, this));
    }

    @Override
    public void onWebInit(H5WebView h5WebView, BundleData data, OnH5ActivityProxy activityProxy) {
        this.h5WebView = h5WebView;
        this.activityProxy = activityProxy;
        EBus.getInstance().registered(this);
        // The later handlers read params.segmentInfo, so it comes from the page's bundle data
        // here.
        params = BridgeParams.getWebParams(data);
        isReportedLearning = false;
        isClosedPage = false;
        audioBridge.initialize(activityProxy.getFragmentActivity(), h5WebView, params.segmentInfo);
    }

    @Override
    public void onGetUserFinishedSegmentWithCallbackCall(String params) {
        BundleSegmentInfo segmentInfo = this.params.segmentInfo;
        learningService.getFinishedSegment(segmentInfo.getLessonId(), new OnSuccessfulListener<String>() {

            @Override
            public void onSuccessful(String result, DataType dataType, Object... objs) {
                // objs[0] is expected to hold the raw params string that was passed to
                // getFinishedSegment, and the callback id is read back out of that JSON.
                String callbackId = JsonUtils.getValue("callbackId", ConvertUtils.toString(objs[0]));
                h5WebView.callHandle(callbackId, result);
            }
        }, params);
    }

    @Override
    public void onStartRecordAudioWithCallbackCall(String params) {
        PermissionCheckAuxiliary auxiliary = new PermissionCheckAuxiliary();
        // If either permission check fails, the user sees a toast and the call returns without
        // telling the page.
        if (!auxiliary.check(activityProxy.getFragmentActivity(), Manifest.permission.RECORD_AUDIO)) {
            ToastUtils.show("没有录音权限,请先申请权限才能开始录音.");
            return;
        }
        if (!auxiliary.check(activityProxy.getFragmentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.show("没有存储权限,请先申请权限才能开始录音.");
            return;
        }

        // The finished flag is cleared before recording so that the new session is not reported as
        // already finished.
        audioBridge.setFinishedRecord(false);
        audioBridge.record(params);
    }

    @Override
    public void onStopRecordAudioWithCallbackCall() {
        // The flag is set before stopping so that the result listener reports this recording as
        // finished.
        audioBridge.setFinishedRecord(true);
        RecordManager.getInstance().stop();
    }

    @Override
    public void onReportStuSegmentWithCallbackCall(String params) {
        // Each report uses a new bridge. Its success hook passes the grade percent to
        // updateL2ListGrade.
        ReportLearningBridge reportLearningBridge = new ReportLearningBridge() {
            @Override
            protected void onReportLearningSuccess(int result) {
                updateL2ListGrade(result);
            }
        };
        reportLearningBridge.report(this.params.segmentInfo, params, h5WebView);
    }

    @Override
    public void onReportLastSegmentWithCallbackCall(String params) {
        ReportLearningBridge reportLearningBridge = new ReportLearningBridge() {
            @Override
            protected void onReportLearningSuccess(int result) {
                updateL2ListGrade(result);
            }
        };
        reportLearningBridge.reportLastSegment(this.params.segmentInfo, params, h5WebView);
    }

    /**
     * This marks that a report has succeeded. The grade is posted only if the page has already
     * closed; otherwise onClosePageWithCallbackCall posts the lesson id later.
     */
    private void updateL2ListGrade(int gradePercent) {
        this.isReportedLearning = true;
        if (isClosedPage) {
            // l2列表变更通知
            EBus.getInstance().post("12a4fc8989e6e10e", gradePercent);
        }
    }

    @Override
    public void onUploadImageWithCallbackCall(String params) {
        RecordImageBridge uploadImgBridge = new RecordImageBridge();
        uploadImgBridge.record(h5WebView, this.params.segmentInfo, params);
    }

    @Override
    public void onGetNetworkStatusWithCallbackCall(String params) {
        // 获取网络状态
        NetStatusInfo statusInfo = NetworkUtils.getAPNType(BaseApplication.getInstance());
        // If the params carry no callback id, the status is read but nothing is sent.
        String callbackId = JsonUtils.getValue("callbackId", params);
        if (!TextUtils.isEmpty(callbackId)) {
            // 处理JS回调
            h5WebView.callHandle(callbackId, JsonUtils.toJson(statusInfo));
        }
    }

    /**
     * 网络状态监听
     */
    @SubscribeEBus(receiveKey = "47f4839bab233556")
    public void onEventNetworkListener() {
        // 网络监听桥接处理
        NetStatusInfo statusInfo = NetworkUtils.getAPNType(BaseApplication.getInstance());
        // 向WEB页面发送网络状态通知
        h5WebView.callHandleScript("networkStatusNotice", JsonUtils.toJson(statusInfo));
        // 流程状态触发监听
        StatusNotifyParams params = statusBridge.getParams();
        // Status params come from an earlier trigger call. A prompt appears only if a trigger type
        // is set and a listener is registered for it.
        if (params != null && !TextUtils.isEmpty(params.getTriggerType())) {
            OnSegmentStatusNotifyListener listener = statusBridge.getStatusNotifyListener(params.getTriggerType());
            if (listener != null) {
                listener.onSegmentNotify(activityProxy.getFragmentActivity(), params, statusInfo);
            }
        }
    }

    @Override
    public void onSegmentStatusNotifyWithCallbackCall(String params) {
        // The trigger is posted through HandlerManager rather than run inline. The raw string is
        // passed as the only element of the array and arrives as params[0].
        HandlerManager.getInstance().post(new RunnableParamsN<String>() {
            @Override
            public void run(String... params) {
                statusBridge.trigger(activityProxy.getFragmentActivity(), h5WebView, params[0]);
            }
        }, new String[]{params});
    }

    @Override
    public void onClosePageWithCallbackCall() {
        // The flag is set first so that a report finishing after the close still posts the grade.
        isClosedPage = true;
        if (isReportedLearning) {
            BundleSegmentInfo info = this.params.segmentInfo;
            if (info != null) {
                EBus.getInstance().post("12a4fc8989e6e10e", info.getLessonId());
            }
        }
        // This close event is posted every time, whether or not any learning was reported.
        EBus.getInstance().post("3de4dd283c7ca197");
    }

    @Override
    public void onBackPressed() {
        if (h5WebView != null) {
            // A back press is handed to the page as a "firmwareBack" handle with empty data.
            h5WebView.callHandle("firmwareBack", "");
        }
    }

    /**
     * 卸载页面
     */
    @Override
    public void onPageDestroy() {
        // Unregistering comes first so that network events stop reaching this bridge before the
        // web view is cleared.
        EBus.getInstance().unregister(this);
        RxMixed.getInstance().clear(h5WebView.isX5());
        h5WebView = null;
        activityProxy = null;
    }

    @Override
    public void onSegmentBackWithCallbackCall(String params) {
        // Input that is not JSON, or that has an empty segmentId, is ignored.
        if (!ObjectJudge.isJson(params)) {
            return;
        }
        String segmentId = JsonUtils.getValue("segmentId", params);
        if (TextUtils.isEmpty(segmentId)) {
            return;
        }
        // A flag is stored under the prefix plus the segment id, and then any recording is stopped
        // as finished.
        DerivedCache.getInstance().put("7f844fc9498b3d77" + segmentId, true);
        audioBridge.setFinishedRecord(true);
        RecordManager.getInstance().stop();
    }

    @Override
    public void onLoaded(boolean isSuccessful, int code, String errorMsg, String h5Url) {
        // A failed load sends no course info to the page.
        if (!isSuccessful) {
            return;
        }
        BundleSegmentInfo info = params.segmentInfo;
        // The share URL falls back to the configured share domain, and the current user id is
        // added before the info is pushed to the page.
        if (TextUtils.isEmpty(info.getShareBaseUrl())) {
            info.setShareBaseUrl(DomainConfig.getShareDomain());
        }
        info.setUserId(UserCache.getInstance().getUserId());
        h5WebView.callHandleScript("courseInfoWithCallback", JsonUtils.toJson(info));
    }

}
