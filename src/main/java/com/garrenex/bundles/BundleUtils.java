/*
 * Singleton that takes a bundle from request to stored record. downloadBundle fills in a missing
 * id or name through a registered parsing listener, announces the start, then validates any stored
 * copy through the observable component. If that copy cannot be used, BundleDownload fetches the
 * archive and its MD5 may be checked against the expected signature. The archive is then unzipped
 * into a folder for the bundle, and package.json is read to build a BundleInfo that DynamicStorage
 * saves. Download, unzip and save failures are retried per stage and bundle id, and listener
 * events are delivered on the main thread.
 */
package com.garrenex.bundles;

import android.text.TextUtils;

import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.bundles.beans.ParsingBundleInfo;
import com.garrenex.bundles.events.OnBundleListener;
import com.garrenex.bundles.events.OnBundleParsingListener;
import com.garrenex.bundles.events.OnBundleValidationListener;
import com.garrenex.bundles.events.OnInterruptDownloadCall;
import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.encryption.Md5Utils;
import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.events.Action2;
import com.garrenex.libsdk.events.OnEntryCall;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.manager.ZipManager;
import com.garrenex.libsdk.observable.ObservableComponent;
import com.garrenex.libsdk.observable.call.OnNextConsumer;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.dynamic.DynamicStorage;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.storage.files.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description : 资源包管理
 **/
public class BundleUtils {

    /**
     * Created lazily with double-checked locking; volatile keeps other threads from seeing a
     * partly built instance.
     */
    private static volatile BundleUtils bundleUtils;

    public static BundleUtils getInstance() {
        if (bundleUtils == null) {
            synchronized (BundleUtils.class) {
                if (bundleUtils == null) {
                    bundleUtils = new BundleUtils();
                }
            }
        }
        return bundleUtils;
    }

    /**
     * 安装包文件夹
     */
    private String bundleDir = ".bundles";

    public String getBundleDir() {
        return bundleDir;
    }

    /**
     * May stay null; every notify helper checks it before calling.
     */
    private OnBundleListener onBundleListener;

    public BundleUtils setOnBundleListener(OnBundleListener onBundleListener) {
        this.onBundleListener = onBundleListener;
        return this;
    }

    private OnInterruptDownloadCall onInterruptDownloadCall;

    public BundleUtils setOnInterruptDownloadCall(OnInterruptDownloadCall onInterruptDownloadCall) {
        this.onInterruptDownloadCall = onInterruptDownloadCall;
        return this;
    }

    /**
     * Stores the listener under a fixed config key; getBundleNameCall reads the same key back, so
     * the two literals must stay identical.
     */
    public <T extends OnBundleParsingListener> void registerBundleNameCall(T obj) {
        CdLibConfig.getInstance().addConfig("58b4166b632bdc97", new OnEntryCall() {
            @Override
            public Object onEntryResult() {
                return obj;
            }
        });
    }

    /**
     * Forwards the flag to the single BundleDownload instance that every download of this manager
     * uses.
     */
    public void setInterruptDownload(boolean isInterruptDownload) {
        bundleDownload.setInterruptDownload(isInterruptDownload);
    }

    /**
     * 下载重试
     */
    private String downloadRetryNotationKey = "27c4a179660111bf";

    /**
     * 解压重试
     */
    private String unzipNotationKey = "48d408c882bfbca5";

    /**
     * 保存重试
     */
    private String saveNotationKey = "faa4f418429ddd2d";

    /**
     * Retry counters keyed by stage key plus "_" plus bundle id, e.g. the download key followed by
     * _42 for bundle 42. An entry is removed when its stage succeeds and set back to 0 when its
     * retries run out.
     */
    private HashMap<String, Integer> notationMap = new HashMap<>();

    /**
     * Retries allowed per stage before the failure callback runs; with 3, a stage runs at most
     * four times, the first attempt plus three retries.
     */
    private int downloadRetryCount = 3;
    private int unzipRetryCount = 3;
    private int saveRetryCount = 3;

    /**
     * Gives 0 both when the key is absent and when a null is stored under it.
     */
    private int getNotationCount(String key) {
        if (!notationMap.containsKey(key)) return 0;
        Integer count = notationMap.get(key);
        return count != null ? count : 0;
    }

    public BundleInfo getBundleInfo(String bundleId) {
        return BundleHelper.getBundleInfo(bundleId);
    }

    /**
     * Single downloader shared by all requests; its callbacks feed the retry, unzip and notify
     * steps of this manager.
     */
    private BundleDownload bundleDownload = new BundleDownload() {
        @Override
        protected void onDownloadFail(BundleParams bundleParams) {
            // A failed download goes through the download retry counter, and the listener hears of
            // the failure only once the retries are used up.
            downloadRetry(bundleParams, new Action1<BundleParams>() {
                @Override
                public void call(BundleParams bundle) {
                    failureCall(bundle);
                }
            });
        }

        @Override
        protected File getBundleRootDir(BundleParams bundleParams) {
            // mkdir creates only the last path level under the folder from DirectoryUtils.
            File parentFile = DirectoryUtils.getInstance().getDirectory(bundleDir);
            File rootDir = new File(parentFile, bundleParams.getBundleName());
            if (!rootDir.exists()) rootDir.mkdir();
            return rootDir;
        }

        @Override
        protected void onDownloadProgress(double percent, String path, long totalBytes, long readBytes) {
            notifyProgress(percent);
        }

        @Override
        protected void onDownloadSuccess(BundleParams bundleParams) {
            File rootDir = getBundleRootDir(bundleParams);
            // The archive is looked for at root/name.suffix, e.g. bundle name demo with suffix zip
            // gives demo/demo.zip inside the bundles folder.
            File zipFile = new File(rootDir, String.format("%s.%s", bundleParams.getBundleName(), bundleParams.getSuffix()));
            // Download success is reported before the signature check, so a retry or failure can
            // still follow it.
            downloadSuccessCall(bundleParams);
            // The MD5 is computed only when verification is on; otherwise an empty string is
            // passed on and later stored as the signature.
            String md5 = bundleParams.isSignatureVerification() ?
                    Md5Utils.md5ForFile(zipFile) : "";

            // The branch is taken when verification is on and the expected signature differs from
            // the file MD5; the archive is then deleted and downloaded again within the retry
            // limit.
            if (bundleParams.isSignatureVerification() &&
                    (!bundleParams.isSignatureVerification() || !TextUtils.equals(bundleParams.getSignature(), md5))) {
                //清理Bundle
                BundleHelper.deleteTempFiles(zipFile);
                //重试下载
                downloadRetry(bundleParams, new Action1<BundleParams>() {
                    @Override
                    public void call(BundleParams bundle) {
                        failureCall(bundle);
                    }
                });
                return;
            }
            // A verified download clears its retry counter, so a later request for the same bundle
            // starts again from zero.
            notationMap.remove(String.format("%s_%s", downloadRetryNotationKey, bundleParams.getBundleId()));
            unzip(bundleParams, rootDir, zipFile, md5);
        }

        @Override
        protected void onInterruptDownload(BundleParams bundleParams) {
            if (onInterruptDownloadCall != null) {
                onInterruptDownloadCall.onInterruptDownload(bundleParams);
            }
        }
    };

    /**
     * Validates the first parameter passed to build: a usable stored bundle completes at once,
     * otherwise a download starts.
     */
    private ObservableComponent<Object, BundleParams> component = new ObservableComponent<Object, BundleParams>() {
        @Override
        protected Object subscribeWith(BundleParams[] t) throws Exception {
            BundleValidation bundleValidation = new BundleValidation();
            bundleValidation.setOnBundleValidationListener(new OnBundleValidationListener() {
                @Override
                public void onBundleValidateCall(boolean isCanUse, BundleInfo bundleInfo, BundleParams bundleParams) {
                    if (isCanUse) {
                        completeCall(bundleInfo);
                    } else {
                        bundleDownload.download(bundleParams);
                    }
                }
            });
            bundleValidation.validaSignature(t[0]);
            return super.subscribeWith(t);
        }
    };

    /**
     * Needs a URL. A missing id or name is filled in by the registered parsing listener, and the
     * request is dropped silently if either is still empty afterwards.
     */
    public void downloadBundle(BundleParams bundleParams) {
        if (bundleParams == null) return;

        if (TextUtils.isEmpty(bundleParams.getBundleUrl())) {
            ToastUtils.show("下载地址为空");
            return;
        }

        if (TextUtils.isEmpty(bundleParams.getBundleId()) ||
                TextUtils.isEmpty(bundleParams.getBundleName())) {
            OnBundleParsingListener nameCall = getBundleNameCall();
            if (nameCall != null) {
                // Both id and name are overwritten from the listener result, even when only one of
                // them was missing.
                ParsingBundleInfo parsingBundleInfo = nameCall.onParsingBundleInfo(bundleParams);
                bundleParams.setBundleId(parsingBundleInfo.getBundleId());
                bundleParams.setBundleName(parsingBundleInfo.getBundleName());
            }
        }

        if (TextUtils.isEmpty(bundleParams.getBundleId()) ||
                TextUtils.isEmpty(bundleParams.getBundleName())) return;

        // The start is announced before validation, so listeners see it even when a valid stored
        // bundle completes without any download.
        startCall(bundleParams);

        //开启校验任务
        component.build(bundleParams);
    }

    /**
     * Calls the listener directly on the main thread and posts to HandlerManager from any other
     * thread. In the posted case the field is read when the runnable runs, so whichever listener
     * is set at that moment receives the call.
     */
    private void startCall(BundleParams params) {
        if (ObjectJudge.isMainThread()) {
            if (onBundleListener != null) {
                onBundleListener.onBundleStartDownload(params);
            }
        } else {
            HandlerManager.getInstance().post(new RunnableParamsN<BundleParams>() {
                @Override
                public void run(BundleParams... t) {
                    if (onBundleListener != null) {
                        onBundleListener.onBundleStartDownload(t[0]);
                    }
                }

            }, params);
        }
    }

    /**
     * Same main-thread routing as startCall; an empty posted array falls back to 0 percent.
     */
    private void notifyProgress(double percent) {
        if (ObjectJudge.isMainThread()) {
            if (onBundleListener != null)
                onBundleListener.onBundleCopyDownloadProgress(percent);
        } else {
            HandlerManager.getInstance().post(new RunnableParamsN<Double>() {
                @Override
                public void run(Double... t) {
                    if (onBundleListener != null)
                        onBundleListener.onBundleCopyDownloadProgress(ObjectJudge.isNullOrEmpty(t) ? 0 : t[0]);
                }
            }, percent);
        }
    }

    /**
     * Example: the first failure stores 1 and downloads again. When the third retry fails the
     * count is already 3, so the callback runs and the counter goes back to 0. Progress is reset
     * before a retry unless the params ask to keep it.
     */
    private void downloadRetry(BundleParams bundleParams, Action1<BundleParams> callback) {
        String key = String.format("%s_%s", downloadRetryNotationKey, bundleParams.getBundleId());
        int count = getNotationCount(key);
        if (count < downloadRetryCount) {
            notationMap.put(key, count + 1);
            if (!bundleParams.isRecordPercent()) bundleDownload.resetPercent();
            bundleDownload.download(bundleParams);
        } else {
            notationMap.put(key, 0);
            if (callback != null) callback.call(bundleParams);
        }
    }

    /**
     * Same counting as downloadRetry, applied to unzip attempts on the archive already downloaded.
     */
    private void unzipRetry(BundleParams bundleParams, File fileParent, File zipFile, String md5, Action1<BundleParams> callback) {
        String key = String.format("%s_%s", unzipNotationKey, bundleParams.getBundleId());
        int count = getNotationCount(key);
        if (count < unzipRetryCount) {
            notationMap.put(key, count + 1);
            unzip(bundleParams, fileParent, zipFile, md5);
        } else {
            notationMap.put(key, 0);
            if (callback != null) callback.call(bundleParams);
        }
    }

    /**
     * Success goes to UnzipConsumer and errors go to UnzipErrorAction; the MD5 is also handed to
     * ZipManager as the last argument.
     */
    private void unzip(BundleParams bundleParams, File fileParent, File zipFile, String md5) {
        ZipManager.getInstance().unZip(zipFile, fileParent,
                new UnzipConsumer(bundleParams, md5),
                new UnzipErrorAction(bundleParams, fileParent, zipFile, md5),
                md5);
    }

    /**
     * Same counting for the save step; each retry reads package.json again and rebuilds the
     * record.
     */
    private void saveRetry(BundleParams bundleParams, File fileParent, File zipFile, String md5, Action1<BundleParams> callback) {
        String key = String.format("%s_%s", saveNotationKey, bundleParams.getBundleId());
        int count = getNotationCount(key);
        if (count < saveRetryCount) {
            notationMap.put(key, count + 1);
            saveBundleHandle(bundleParams, fileParent, md5, zipFile);
        } else {
            notationMap.put(key, 0);
            if (callback != null) callback.call(bundleParams);
        }
    }

    private void failureCall(BundleParams params) {
        if (ObjectJudge.isMainThread()) {
            if (onBundleListener != null) {
                onBundleListener.onBundleDownloadFailure(params);
            }
        } else {
            HandlerManager.getInstance().post(new RunnableParamsN<BundleParams>() {
                @Override
                public void run(BundleParams... t) {
                    if (onBundleListener != null) {
                        onBundleListener.onBundleDownloadFailure(t[0]);
                    }
                }

            }, params);
        }
    }

    private void downloadSuccessCall(BundleParams params) {
        if (ObjectJudge.isMainThread()) {
            if (onBundleListener != null) {
                onBundleListener.onBundleDownloadSuccess(params);
            }
        } else {
            HandlerManager.getInstance().post(new RunnableParamsN<BundleParams>() {
                @Override
                public void run(BundleParams... t) {
                    if (onBundleListener != null) {
                        onBundleListener.onBundleDownloadSuccess(t[0]);
                    }
                }

            }, params);
        }
    }

    private void completeCall(BundleInfo info) {
        if (ObjectJudge.isMainThread()) {
            if (onBundleListener != null) {
                onBundleListener.onBundleReadyComplete(info);
            }
        } else {
            HandlerManager.getInstance().post(new RunnableParamsN<BundleInfo>() {
                @Override
                public void run(BundleInfo... t) {
                    if (onBundleListener != null) {
                        onBundleListener.onBundleReadyComplete(t[0]);
                    }
                }

            }, info);
        }
    }

    /**
     * Reads package.json from the unzipped folder, builds a BundleInfo and stores it. A missing or
     * non-JSON package.json fails at once without any retry, while a thrown exception goes through
     * saveRetry.
     */
    private void saveBundleHandle(BundleParams bundleParams, File fileParent, String md5, File zipFile) {
        try {
            File bundleFile = new File(fileParent, "package.json");
            if (!bundleFile.exists()) {
                ToastUtils.show("当前资源包不合法,缺少package.json配置");
                // The archive is deleted on these failures, so a later attempt needs a fresh
                // download.
                BundleHelper.deleteTempFiles(zipFile);
                failureCall(bundleParams);
                return;
            }
            String content = StorageUtils.readContent(bundleFile);
            if (!ObjectJudge.isJson(content)) {
                ToastUtils.show("当前资源包不合法,package.json配置文件错误");
                BundleHelper.deleteTempFiles(zipFile);
                failureCall(bundleParams);
                return;
            }

            //删除临时文件
            BundleHelper.deleteTempFiles(zipFile);

            BundlePackageConfigInfo packageConfigInfo = JsonUtils.parseT(content, BundlePackageConfigInfo.class);
            BundleInfo bundleInfo = new BundleInfo();
            bundleInfo.setBundleId(bundleParams.getBundleId());
            bundleInfo.setBundleName(bundleParams.getBundleName());
            // apiSignature keeps the expected signature from the request, and signature keeps the
            // MD5 computed here, which is empty without verification; BundleValidation later
            // compares the request signature with apiSignature.
            bundleInfo.setApiSignature(bundleParams.getSignature());
            bundleInfo.setSignature(md5);
            bundleInfo.setVersion(packageConfigInfo.getVersion());
            bundleInfo.setMain(packageConfigInfo.getMain());
            bundleInfo.setAlias(packageConfigInfo.getAlias());
            bundleInfo.setPath(fileParent.getAbsolutePath());

            // Every file under the bundle folder is recorded as an absolute path in a JSON array,
            // which validation later checks file by file.
            LinkedList<String> paths = new LinkedList<>();
            takeBunbleFilePaths(paths, fileParent);
            bundleInfo.setStructures(JsonUtils.toJson(paths));

            DynamicStorage.getInstance().insertOrReplace(bundleInfo);
            // Clears the save counter and resets progress so the next download begins fresh.
            notationMap.remove(String.format("%s_%s", saveNotationKey, bundleParams.getBundleId()));
            bundleDownload.resetPercent();

            completeCall(bundleInfo);

        } catch (Exception e) {
            // When the save retries run out, the counter entry is removed and failure is reported.
            // Retries run synchronously inside saveRetry, so this error is logged only after they
            // return.
            saveRetry(bundleParams, fileParent, zipFile, md5, new Action1<BundleParams>() {
                @Override
                public void call(BundleParams params) {
                    String key = String.format("%s_%s", saveNotationKey, params.getBundleId());
                    notationMap.remove(key);
                    failureCall(params);
                }
            });
            Logger.error(e);
        }
    }

    /**
     * Depth-first walk that adds regular files only; folders themselves are not listed, so an
     * empty folder leaves no entry.
     */
    private void takeBunbleFilePaths(List<String> paths, File dir) {
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                takeBunbleFilePaths(paths, file);
            } else {
                if (file.exists()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Returns the object stored under the parsing-listener key, or null when nothing of that type
     * is stored there.
     */
    private OnBundleParsingListener getBundleNameCall() {
        Object obj = CdLibConfig.getInstance().getConfigValue("58b4166b632bdc97");
        if (obj instanceof OnBundleParsingListener) {
            return (OnBundleParsingListener) obj;
        } else {
            return null;
        }
    }

    /**
     * 校验Bundle完整性
     */
    public void checkIntegrity(BundleParams params, Action2<Boolean, BundleInfo> iCallEvent) {
        // Unlike downloadBundle, this only reports whether the stored bundle is usable: it never
        // downloads or notifies the bundle listener, though validation can still clean a stored
        // bundle that fails.
        if (params == null || iCallEvent == null) return;

        if (TextUtils.isEmpty(params.getBundleUrl())) {
            ToastUtils.show("下载地址为空");
            return;
        }

        if (TextUtils.isEmpty(params.getBundleId()) ||
                TextUtils.isEmpty(params.getBundleName())) {
            OnBundleParsingListener nameCall = getBundleNameCall();
            if (nameCall != null) {
                ParsingBundleInfo parsingBundleInfo = nameCall.onParsingBundleInfo(params);
                params.setBundleId(parsingBundleInfo.getBundleId());
                params.setBundleName(parsingBundleInfo.getBundleName());
            }
        }

        if (TextUtils.isEmpty(params.getBundleId()) ||
                TextUtils.isEmpty(params.getBundleName())) {
            return;
        }

        BundleValidation bundleValidation = new BundleValidation();

        bundleValidation.setOnBundleValidationListener(new OnBundleValidationListener() {
            @Override
            public void onBundleValidateCall(boolean isCanUse, BundleInfo bundleInfo, BundleParams bundleParams) {
                iCallEvent.call(isCanUse, bundleInfo);
            }
        });

        bundleValidation.validaSignature(params);
    }

    /**
     * Keeps the unzip inputs so that an error can run unzip again with the same archive and
     * target.
     */
    private class UnzipErrorAction implements Action1<Throwable> {

        private BundleParams bundleParams;
        private File fileParent;
        private File zipFile;
        private String md5;

        public UnzipErrorAction(BundleParams bundleParams, File fileParent, File zipFile, String md5) {
            this.bundleParams = bundleParams;
            this.fileParent = fileParent;
            this.zipFile = zipFile;
            this.md5 = md5;
        }

        @Override
        public void call(Throwable throwable) {
            unzipRetry(bundleParams, fileParent, zipFile, md5, new Action1<BundleParams>() {
                @Override
                public void call(BundleParams bundle) {
                    // Once unzip retries are used up, the counter is removed and only
                    // onBundleUnzipFailure is called, not the download failure callback.
                    String key = String.format("%s_%s", unzipNotationKey, bundle.getBundleId());
                    notationMap.remove(key);
                    if (onBundleListener != null) {
                        onBundleListener.onBundleUnzipFailure(bundle);
                    }
                }
            });
        }
    }

    /**
     * Called on unzip success with the archive as source and the extraction folder as target.
     */
    private class UnzipConsumer extends OnNextConsumer<File, File> {

        private BundleParams bundleParams;
        private String md5;

        public UnzipConsumer(BundleParams bundleParams, String md5) {
            this.bundleParams = bundleParams;
            this.md5 = md5;
        }

        @Override
        public void accept(File sourceFile, File targetFile, Object[] objects) {
            // Clears the unzip counter, then saves, passing the archive along so the save step can
            // delete it.
            notationMap.remove(String.format("%s_%s", unzipNotationKey, bundleParams.getBundleId()));
            saveBundleHandle(bundleParams, targetFile, md5, sourceFile);
        }
    }
}
