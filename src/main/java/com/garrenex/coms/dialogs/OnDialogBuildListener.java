/*
 * Callback base for DialogPlus dialogs: onBuilded is an optional hook taking the built view, and
 * subclasses must handle clicks.
 */
package com.garrenex.coms.dialogs;

import android.view.View;

import com.garrenex.coms.dialogs.plugs.DialogPlus;

public abstract class OnDialogBuildListener {

    protected void onBuilded(View builededView) {
    }

    /**
     * dialog点击事件（必须）
     *
     * @param dialog dialog
     * @param actionView 事件view
     */
    protected abstract void onClickListener(final DialogPlus dialog, View actionView);
}
