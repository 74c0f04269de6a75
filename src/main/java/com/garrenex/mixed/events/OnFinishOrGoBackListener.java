package com.garrenex.mixed.events;

/**
 * One callback covers both outcomes. isFinishPage tells them apart, and webUrl carries the page
 * address.
 */
public interface OnFinishOrGoBackListener {
    /**
     * on 返回按键监听
     *
     * @param isFinishPage
     * @param webUrl
     */
    void onFinishOrGoBack(boolean isFinishPage, String webUrl);
}
