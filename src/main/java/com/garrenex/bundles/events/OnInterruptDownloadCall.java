/*
 * Single callback receiving the BundleParams of the download concerned.
 */
package com.garrenex.bundles.events;

import com.garrenex.bundles.beans.BundleParams;

public interface OnInterruptDownloadCall {

    void onInterruptDownload(BundleParams params);
}
