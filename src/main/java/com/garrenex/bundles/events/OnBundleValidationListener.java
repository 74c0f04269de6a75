/*
 * Single callback receiving a boolean flag, the BundleInfo and the BundleParams of one bundle.
 */
package com.garrenex.bundles.events;

import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.bundles.beans.BundleParams;

public interface OnBundleValidationListener {

    void onBundleValidateCall(boolean hasChecked, BundleInfo info, BundleParams params);
}
