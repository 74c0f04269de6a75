package com.garrenex.medias.events;

/**
 * Reports false both when loading fails and when starting it throws.
 */
public interface OnAudioConverterLoadListener {

    /**
     * 转换器加载时调用
     *
     * @param isSuccess 是否加载成功
     */
    void onAudioConverterLoadCall(boolean isSuccess);
}
