/*
 * Drives the screen that downloads a lesson resource bundle. The intent supplies the segment. A
 * tap on download checks the network, asks for confirmation when not on Wi-Fi, and then starts the
 * shared bundle downloader with this view model as its listener. The downloader's callbacks update
 * the bound download model with progress and a processing indicator, and they report a ready
 * bundle to the screen through OnViewEventListener. setBundleData must run before a download,
 * because the bundle parameters and the lesson id come from the segment it parses. Failures are
 * broadcast on the event bus rather than sent to the screen listener.
 */
package com.garrenex.ttschool.viewModel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.garrenex.bundles.BundleUtils;
import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.bundles.events.OnBundleListener;
import com.garrenex.coms.beans.ActionItem;
import com.garrenex.coms.dialogs.MessageBox;
import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.NetworkUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.apis.service.LearningService;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.bundle.LearningBundle;
import com.garrenex.ttschool.model.BundleDownloadModel;

public class BundleDownloadViewModel extends AndroidViewModel implements OnBundleListener  {
    private BundleData bundleData;
    /**
     * Parsed from the "segmentInfo" JSON extra in setBundleData; it stays null until then.
     */
    private BundleSegmentInfo segmentInfo;
    /**
     * Holds the model from the last download tap so that the downloader callbacks can update it.
     */
    private BundleDownloadModel model;
    private OnViewEventListener onViewEventListener;
    private LearningService learningService;

    public void setOnViewClickListener(OnViewEventListener listener) {
        this.onViewEventListener = listener;
    }

    public void setBundleData(Intent intent) {
        bundleData = new BundleData(intent);
        segmentInfo = JsonUtils.parseT(bundleData.getStringBundle("segmentInfo"), BundleSegmentInfo.class);
    }

    public BundleSegmentInfo getSegmentInfo() {
        return segmentInfo;
    }

    public BundleDownloadViewModel(@NonNull Application application) {
        super(application);

        learningService = new LearningService();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // BundleUtils may still hold this view model; drop the model and screen listener.
        model = null;
        onViewEventListener = null;
    }

    /**
     * 返回按钮么点击事件
     */
    public void onBackClick(View v) {
        // The interrupt flag is set on the shared downloader singleton, not on this view model, so
        // it applies to whatever download that singleton is running.
        onViewEventListener.onBack();
        BundleUtils.getInstance().setInterruptDownload(true);
    }

    /**
     * 开始下载
     */
    public void onDownloadClick(View v, BundleDownloadModel model) {
        // The model is stored before the network checks so that a later download() call from the
        // confirmation dialog can update it.
        this.model = model;
        // With no connection, only a toast is shown and nothing is downloaded.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("当前网络不可用请检测网络连接.");
            return;
        }

        // On Wi-Fi the download starts at once; any other connection type falls through to the
        // confirmation dialog.
        if (TextUtils.equals(NetworkUtils.getAPNType(v.getContext()).getChannel(), "wifi")) {
            download();
            return;
        }

        MessageBox mb = new MessageBox() {
            @Override
            protected void onActionClick(View v, int action, ActionItem item) {
                // Only the download action starts the download; the cancel action just closes the
                // dialog.
                if (action == R.id.download_btn)
                    download();
                dismiss();
            }
        };
        mb.setLayoutId(v.getContext(), R.layout.layout_net_download_remind_view);
        mb.setActionItems(new ActionItem(R.id.cancel_btn), new ActionItem(R.id.download_btn));
        // Cancelling and the close icon are both turned off, which leaves the two action buttons
        // as the way out.
        mb.setCancelable(false);
        mb.setShowClose(false);
        // The size is given as 380 dp converted to pixels.
        mb.show(v.getContext(), PixelUtils.dip2px(380));
    }

    /**
     * 下载资源包
     *
     */
    private void download() {
        BundleParams params = LearningBundle.getBundleParams(segmentInfo);
        // This view model is registered as the listener before the download starts, so the
        // callbacks below receive this download's events.
        BundleUtils.getInstance().setOnBundleListener(this).downloadBundle(params);
        // The start flag is set here and cleared again in onBundleStartDownload.
        model.setStartDownload(true);
    }

    @Override
    public void onBundleStartDownload(BundleParams params) {
        // An empty bundle id in the stored info is taken to mean there is no local copy yet. Only
        // in that case is the lesson start reported, and only when the lesson id is above zero.
        BundleInfo bundleInfo = BundleUtils.getInstance().getBundleInfo(params.getBundleId());
        if (TextUtils.isEmpty(bundleInfo.getBundleId())) {
            if (segmentInfo.getLessonId() > 0)
                learningService.startLesson(segmentInfo.getLessonId());
        }

        // Callbacks can arrive after onCleared has dropped the model, so each one checks for it
        // first.
        if (model == null)
            return;
        model.setStartDownload(false);
        model.setPercentText("0%");
        model.setShowDealWithingLoading(false);
    }

    @Override
    public void onBundleCopyDownloadProgress(double progress) {
        if (model == null)
            return;
        // Progress is truncated, not rounded: 42.9 shows as 42 and "42%".
        model.setPercent((int)progress);
        model.setPercentText((int)progress + "%");
    }

    @Override
    public void onBundleDownloadSuccess(BundleParams params) {
        // Success only means the download finished. The processing indicator stays on until
        // onBundleReadyComplete or an unzip failure turns it off.
        if (model != null)
            model.setShowDealWithingLoading(true);
    }

    @Override
    public void onBundleDownloadFailure(BundleParams params) {
        if (model != null)
            model.setShowDealWithingLoading(false);
        // Download failures and unzip failures post the same event key, so subscribers cannot tell
        // them apart.
        EBus.getInstance().post("a9a461b9d067a27f");
    }

    @Override
    public void onBundleUnzipFailure(BundleParams params) {
        if (model != null)
            model.setShowDealWithingLoading(false);
        EBus.getInstance().post("a9a461b9d067a27f");
    }

    @Override
    public void onBundleReadyComplete(BundleInfo bundleInfo) {
        if (model != null)
            model.setShowDealWithingLoading(false);
        // The listener is null after onCleared, so a late ready event is then dropped.
        if (onViewEventListener != null)
            onViewEventListener.onBundleReadyComplete(bundleInfo);
    }

    /**
     * Callbacks to the hosting screen: onBack on the back tap, and onBundleReadyComplete once the
     * bundle is ready.
     */
    public interface OnViewEventListener {
        void onBack();
        void onBundleReadyComplete(BundleInfo bundleInfo);
    }
}
