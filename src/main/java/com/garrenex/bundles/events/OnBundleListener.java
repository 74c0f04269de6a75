/*
 * Callbacks for a bundle's download lifecycle: start, download success or failure, unzip failure,
 * readiness with the resulting BundleInfo, and progress given as a double percentage.
 */
package com.garrenex.bundles.events;

import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.bundles.beans.BundleParams;

public interface OnBundleListener {

    void onBundleStartDownload(BundleParams params);

    void onBundleDownloadFailure(BundleParams params);

    void onBundleUnzipFailure(BundleParams params);

    void onBundleDownloadSuccess(BundleParams params);

    // Bundle 准备完成
    void onBundleReadyComplete(BundleInfo bundle);

    void onBundleCopyDownloadProgress(double percent);
}
