/*
 * Action for a finished download. Subclasses implement the Action1 callback that receives the file
 * on success and may override failure, which does nothing by default. extras holds the varargs
 * last passed to setExtras and is null until then.
 */
package com.garrenex.nets.events;

import com.garrenex.libsdk.events.Action1;

import java.io.File;

/**
 * 下载完成回调：call 为成功，failure 为失败；extras 为附加参数
 */
public abstract class OnDownloadSuccessAction implements Action1<File> {

    private Object[] extras;

    public Object[] getExtras() {
        return extras;
    }

    public void setExtras(Object... extras) {
        this.extras = extras;
    }

    /**
     * 下载失败
     *
     * @param file 目标文件
     */
    public void failure(File file) {

    }
}
