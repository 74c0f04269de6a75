package com.garrenex.libsdk.bases;

import android.content.Context;
import android.view.View;

/**
 * 对话框内容片段:持有对话框视图、上下文、数据和对话框本身,由build绑定
 *
 * @param <D>   数据类型
 * @param <Dlg> 对话框类型
 */
public abstract class BaseDialogPlugFragment<D, Dlg> {

    private Context context;
    private D data;
    private Dlg dialogPlug;

    /**
     * Keeps the context, data and dialog for the getters; subclasses bind their views after
     * calling super.
     */
    public void build(View view, Context context, D data, Dlg dialog) {
        this.context = context;
        this.data = data;
        this.dialogPlug = dialog;
    }

    public Context getContext() {
        return context;
    }

    public D getData() {
        return data;
    }

    public Dlg getDialogPlug() {
        return dialogPlug;
    }
}
