package com.iflytek.cloud;

/**
 * Stand-in for iFlytek MSC (speech-evaluation service, not served): told when an engine is ready.
 */
public interface InitListener {

    void onInit(int code);
}
