/*
 * Holds the bundle id and name that an OnBundleParsingListener returns for a BundleParams. Both
 * getters return an empty string in place of null.
 */
package com.garrenex.bundles.beans;

public class ParsingBundleInfo {

    private String bundleId; // bundle包id
    private String bundleName; // bundle包名

    public String getBundleId() {
        return bundleId == null ? "" : bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getBundleName() {
        return bundleName == null ? "" : bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }
}
