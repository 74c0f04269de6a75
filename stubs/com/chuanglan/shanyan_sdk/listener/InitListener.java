/*
 * Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, a sign-in service that
 * can't be had here): a result callback, (code, result).
 */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void onInitResult(int code, String result);
}
