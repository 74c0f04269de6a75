package com.garrenex.medias.events;

import java.io.File;

/**
 * Callers override only the hooks they need, and only the result callback is required. Rejected
 * requests get the result callback without start or finish.
 */
public abstract class OnAudioConverterListener {

    /**
     * 开始转换时调用
     */
    public void onAudioConverterStart() {

    }

    /**
     * 在转换过程中输出日志时调用
     *
     * @param message 转换日志
     */
    public void onAudioConverterProgress(String message) {

    }

    /**
     * 转换百分百结束时调用，此时转换不一定是成功的
     */
    public void onAudioConverterFinished() {

    }

    /**
     * 转换成功或失败时调用
     *
     * @param isSuccess          是否成功，成功为true
     * @param targetConvertedFile <ul>
     *                           <li>参数isSuccess为true时转换为成功，此时转换成功后的File对象</li>
     *                           <li>参数isSuccess为false时表示转换失败，targetConvertedFile始终为null</li>
     *                           </ul>
     */
    public abstract void onAudioConverterCall(boolean isSuccess, File targetConvertedFile);
}
