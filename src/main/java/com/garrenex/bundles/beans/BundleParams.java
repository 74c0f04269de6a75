/*
 * Carries the inputs for fetching one bundle: id, name, suffix, download URL, expected signature,
 * whether to check that signature, whether to record progress, and a free-form argument map. The
 * listener interfaces in the events package receive it. Most string getters return an empty string
 * in place of null.
 */
package com.garrenex.bundles.beans;

import java.util.HashMap;
import java.util.Map;

public class BundleParams {

    private String bundleId; // bundle包id
    private String bundleName; // bundle包名
    private String suffix;
    private String bundleUrl; // bundle包的下载路径
    private String signature; // 签名
    private boolean isSignatureVerification = true; // 默认true，校验签名

    private Map<String, Object> arguments; // 定制参数

    private boolean isRecordPercent; // 是否记录下载百分比

    /**
     * The map is created lazily, so the result is never null and entries put into it stay on this
     * object. Calling setArguments(null) just restarts the lazy creation.
     */
    public Map<String, Object> getArguments() {
        if(arguments == null) {
            arguments = new HashMap<>();
        }
        return arguments;
    }

    public void setArguments(Map<String, Object> arguments) {
        this.arguments = arguments;
    }

    public String getBundleId() {
        return bundleId == null ? "" : bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    /**
     * Unlike the other string getters, this returns null when no name was set.
     */
    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getSuffix() {
        return suffix == null ? "" : suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getBundleUrl() {
        return bundleUrl == null ? "" : bundleUrl;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isSignatureVerification() {
        return isSignatureVerification;
    }

    public void setSignatureVerification(boolean signatureVerification) {
        isSignatureVerification = signatureVerification;
    }

    /**
     * Defaults to false, whereas signature verification defaults to true.
     */
    public boolean isRecordPercent() {
        return isRecordPercent;
    }

    public void setRecordPercent(boolean recordPercent) {
        isRecordPercent = recordPercent;
    }
}
