/*
 * Shows the upgrade prompt dialog and drives the APK download behind its upgrade button. show
 * stores the arguments, info and listener, then builds a non-cancelable, centered dialog whose
 * content view is handed to bindShowView. bindShowView binds the data and wires the close, cancel
 * and upgrade views from the ids in UpgradeArguments. Pressing upgrade runs nowUpgrade, which
 * locks the buttons and starts an UpgradeDownloadTask with the info's download URL. The inner task
 * shares downloadCount, binding, upgradeInfo and the listener with the dialog, and reports
 * progress, completion and failure back through OnUpgradeListener.
 */
package com.garrenex.basic.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.basic.R;
import com.garrenex.basic.bases.UpgradeArguments;
import com.garrenex.basic.bases.UpgradeProgress;
import com.garrenex.basic.beans.UpgradeInfo;
import com.garrenex.basic.events.OnUpgradeListener;
import com.garrenex.bundles.BundleDownload;
import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.coms.dialogs.DialogManager;
import com.garrenex.coms.dialogs.plugs.DialogPlus;
import com.garrenex.coms.enums.DialogType;
import com.garrenex.libsdk.events.Action3;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.observable.ObservableComponent;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.files.DirectoryUtils;

import java.io.File;

class UpgradeDialog<Bind extends ViewDataBinding> {

    private UpgradeInfo upgradeInfo;
    /**
     * Number of retries already made for the current download; set to 0 when a download starts,
     * succeeds or finally gives up.
     */
    private int downloadCount;

    /**
     * Binding of the dialog's content view, set in bindShowView and passed to every listener
     * callback, so it is null until the dialog has been shown.
     */
    private Bind binding;
    private UpgradeArguments arguments;
    private OnUpgradeListener<Bind> onUpgradeListener;

    public void show(Context context, UpgradeArguments argument, UpgradeInfo upgradeInfo, OnUpgradeListener listener) {
        this.arguments = argument;
        this.upgradeInfo = upgradeInfo;
        this.onUpgradeListener = listener;

        DialogManager.DialogManagerBuilder managerBuilder = DialogManager.getInstance().builder(context, argument.getLayoutId());
        managerBuilder.setOverlayBackgroundResource(R.color.semi_transparent);
        managerBuilder.setCancelable(false);
        managerBuilder.setGravity(Gravity.CENTER);
        // setCancelable(false) means only the close and cancel views wired in bindShowView can
        // dismiss the dialog.
        managerBuilder.show(DialogType.normal, (Action3<View, DialogPlus, Object>) (contentView, dialogPlus, extra) -> bindShowView(contentView, dialogPlus, upgradeInfo));
    }

    /**
     * Binds the content view, lets the listener fill it, then wires the buttons. A force-update
     * value of 1 removes every way out: cancel views are hidden, and the close view is made
     * invisible without a click listener, so the user can only upgrade. A close id of 0, or ids
     * not found in the layout, are skipped.
     */
    @SuppressWarnings("unchecked")
    private void bindShowView(View contentView, final DialogPlus dialogPlus, UpgradeInfo upgradeInfo) {
        binding = DataBindingUtil.bind(contentView);
        if (onUpgradeListener != null)
            onUpgradeListener.onUpgradeBind(binding, upgradeInfo);

        //强制更新时隐藏取消按钮
        if (upgradeInfo.getForceUpdate() == 1) hideCancelViews(contentView);

        //绑定关闭事件
        int closeId = arguments.getCloseId();
        if (closeId != 0) {
            View closeView = contentView.findViewById(closeId);
            if (closeView != null) {
                if (upgradeInfo.getForceUpdate() == 1) {
                    // INVISIBLE rather than GONE keeps the close view's space in the layout while
                    // leaving it unclickable.
                    closeView.setVisibility(View.INVISIBLE);
                } else {
                    closeView.setOnClickListener(v -> dialogPlus.dismiss());
                }
            }
        }
        //绑定取消事件
        int[] cancelIds = arguments.getCancelIds();
        if (!ObjectJudge.isNullOrEmpty(cancelIds)) {
            for (int cancelId : cancelIds) {
                View cancelView = contentView.findViewById(cancelId);
                if (cancelView != null) {
                    cancelView.setOnClickListener(v -> dialogPlus.dismiss());
                }
            }
        }

        //绑定立即更新事件
        View upgradeView = contentView.findViewById(arguments.getUpgradeId());
        if (upgradeView != null) {
            upgradeView.setOnClickListener(v -> nowUpgrade(contentView, v, dialogPlus));
        }
    }

    /**
     * 隐藏取消view
     */
    private void hideCancelViews(View contentView) {
        int[] cancelIds = arguments.getCancelIds();
        if (ObjectJudge.isNullOrEmpty(cancelIds)) return;

        for (int cancelId : cancelIds) {
            View cancelView = contentView.findViewById(cancelId);
            if (cancelView != null) {
                cancelView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 立即更新
     *
     * @param contentView 内容页
     * @param upgradeView 更新view
     * @param dialogPlus  弹窗
     */
    private void nowUpgrade(View contentView, View upgradeView, DialogPlus dialogPlus) {
        // Each press starts a fresh retry budget for UpgradeDownloadTask.onDownloadFail.
        this.downloadCount = 0;
        String downloadUrl = upgradeInfo.getDownloadUrl();
        // Without a URL the download never starts; the listener's onUpgradeBind is called again
        // and the buttons stay enabled.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.show("apk下载地址未配置");
            if (onUpgradeListener != null)
                onUpgradeListener.onUpgradeBind(binding, upgradeInfo);
            return;
        }
        // Disabling the upgrade and cancel views stops a second download from starting, and the
        // dialog from being dismissed, while this one runs.
        upgradeView.setEnabled(false);

        int[] cancelIds = arguments.getCancelIds();
        if (!ObjectJudge.isNullOrEmpty(cancelIds)) {
            for (int cancelId : cancelIds) {
                View cancelView = contentView.findViewById(cancelId);
                if (cancelView != null) {
                    cancelView.setEnabled(false);
                }
            }
        }


        if (onUpgradeListener != null)
            onUpgradeListener.onUpgradeStart(binding);


        // The URL travels as the first varargs element into subscribeWith, where the task is
        // built. The bundle name is fixed, so every upgrade writes the same file name with the apk
        // suffix, and signature verification is off for this download.
        new ObservableComponent<Object, String>() {
            @Override
            protected Object subscribeWith(String... strings) throws Exception {
                UpgradeDownloadTask downloadTask = new UpgradeDownloadTask();
                BundleParams params = new BundleParams();
                params.setBundleName("0e1ce1669de040eea666c00f2198da27");
                params.setSuffix("apk");
                params.setBundleUrl(strings[0]);
                params.setSignatureVerification(false);
                downloadTask.download(params);
                return super.subscribeWith(strings);
            }
        }.build(new String[]{downloadUrl});
    }

    private class UpgradeDownloadTask extends BundleDownload {
        @Override
        protected File getBundleRootDir(BundleParams params) {
            return DirectoryUtils.getInstance().getDirectory("apks");
        }

        @Override
        protected void onDownloadFail(BundleParams params) {
            // Retries while downloadCount is 0 to 3, so a download gets up to five attempts. The
            // fifth failure sees 4, resets the counter, calls onUpgradeBind and shows the failure
            // toast. Each retry calls download again from inside this callback.
            if (downloadCount <= 3) {
                downloadCount++;
                download(params);
            } else {
                downloadCount = 0;
                if (onUpgradeListener != null)
                    onUpgradeListener.onUpgradeBind(binding, upgradeInfo);
                ToastUtils.show("apk下载失败,请检查网络稍候重试或联系客服.");
            }
        }

        @Override
        protected void onDownloadSuccess(BundleParams params) {
            // Rebuilds the path BundleDownload wrote to, root dir plus bundleName.suffix; it
            // matches because the suffix set in nowUpgrade is also apk.
            File apkDir = getBundleRootDir(params);
            File apkFile = new File(apkDir, String.format("%s.%s", params.getBundleName(), "apk"));

            // The file is passed as the runnable's single parameter, so files[0] is apkFile;
            // onUpgradeBind runs before onUpgradeCompleted.
            HandlerManager.getInstance().post(new RunnableParamsN<File>() {
                @Override
                public void run(File... files) {
                    downloadCount = 0;
                    if (onUpgradeListener != null) {
                        onUpgradeListener.onUpgradeBind(binding, upgradeInfo);
                        onUpgradeListener.onUpgradeCompleted(files[0], upgradeInfo);
                    }
                }
            }, new File[]{apkFile});
        }

        @Override
        protected void onDownloadProgress(double percentage, String rate, long total, long currentSize) {
            // The values are forwarded through post in declaration order, so args[0] to args[3]
            // are percentage, rate, total and currentSize, converted back into an UpgradeProgress.
            HandlerManager.getInstance().post(new RunnableParamsN<Object>() {
                @Override
                public void run(Object... args) {
                    if (onUpgradeListener == null) return;
                    UpgradeProgress progress = new UpgradeProgress();
                    progress.setPercent(ConvertUtils.toDouble(args[0]));
                    progress.setDownloadRate(ConvertUtils.toString(args[1]));
                    progress.setTotal(ConvertUtils.toLong(args[2]));
                    progress.setCurrentSize(ConvertUtils.toLong(args[3]));
                    onUpgradeListener.onUpgradeProgress(binding, progress);
                }
            }, percentage, rate, total, currentSize);
        }

        /**
         * Interruption is not reported to the listener.
         */
        @Override
        protected void onInterruptDownload(BundleParams params) {
        }
    }
}
