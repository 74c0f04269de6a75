/*
 * Holds the inputs of an authorization: platform name, account, and whether to show loading along
 * with its message. String getters return "" for null. loadingMessage starts with a default text,
 * and setting it to null makes the getter return "".
 */
package com.garrenex.social.beans;

/**
 * 被授权的资料
 **/
public class SocailAuthInfo {
    private String platformName; //平台名称
    private String account; //需要登录的账号
    private boolean isLoading; //是否是加载状态，true显示加载的Loading，False不显示
    private String loadingMessage = "处理中,请稍候";

    public String getPlatformName() {
        return platformName == null ? "" : platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getLoadingMessage() {
        return loadingMessage == null ? "" : loadingMessage;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }
}
