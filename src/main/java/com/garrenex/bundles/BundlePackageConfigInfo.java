/*
 * Holds a bundle package's version, entry file, alias and success flag. The string getters return
 * an empty string in place of null, so callers can use them without null checks.
 */
package com.garrenex.bundles;

class BundlePackageConfigInfo {
    /**
     * 包版本
     */
    private String version;
    /**
     * 入口文件
     */
    private String main;

    /**
     * 文件别名
     */
    private String alias;

    /**
     * 是否成功
     */
    private boolean isSuccess;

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

    public boolean isSuccess() {
        // False until setSuccess is called.
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
