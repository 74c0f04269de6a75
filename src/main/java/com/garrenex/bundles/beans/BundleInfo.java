/*
 * Holds one bundle's stored record: id, name, signatures, version, entry file, alias, structures
 * and path. Its property names match the column list built in BundleInfoSchema. Every getter turns
 * a null field into an empty string, so callers never see null. Setters store whatever they are
 * given, null included.
 */
package com.garrenex.bundles.beans;

public class BundleInfo {

    private String bundleId; // bundle包id
    private String bundleName; // bundle包名
    private String signature; // 签名
    private String apiSignature; // API签名
    private String version; // 版本号

    private String main; // 入口文件
    private String alias; // 别名

    private String structures;

    private String path;

    /**
     * Example: a fresh instance returns "" here until setBundleId is called, and setting null
     * later brings "" back.
     */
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

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getApiSignature() {
        return apiSignature == null ? "" : apiSignature;
    }

    public void setApiSignature(String apiSignature) {
        this.apiSignature = apiSignature;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMain() {
        return main == null ? "" : main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStructures() {
        return structures == null ? "" : structures;
    }

    public void setStructures(String structures) {
        this.structures = structures;
    }
}
