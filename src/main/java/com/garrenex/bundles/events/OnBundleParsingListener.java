/*
 * Single callback that maps a BundleParams to a ParsingBundleInfo supplied by the implementer.
 */
package com.garrenex.bundles.events;

import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.bundles.beans.ParsingBundleInfo;

public interface OnBundleParsingListener {

    // 解析Bundle的bundleID & bundleName
    ParsingBundleInfo onParsingBundleInfo(BundleParams param);
}
