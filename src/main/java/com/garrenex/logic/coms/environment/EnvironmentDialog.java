/*
 * Shows a confirm/cancel message box listing environments and reports the picked entry on Confirm.
 * Callers set the entries with addItems, may mark the current one with setCurrEnvironment, and
 * then call show. The list adapter records the tapped entry in checkEnvironment. The confirm
 * handler passes that entry to the overridable onCheckEnvironmentCall.
 */
package com.garrenex.logic.coms.environment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.garrenex.coms.dialogs.MessageBox;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.coms.enums.MsgBoxClickButtonEnum;
import com.garrenex.environment.enums.Environment;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.beans.EnvironmentEntry;

class EnvironmentDialog {
    private EnvironmentEntry[] environmentEntries;
    private MessageBox messageBox = new MessageBox() {
        @Override
        public boolean onItemClickListener(View view, MsgBoxClickButtonEnum clickButton, String inputValue, Object tag) {
            // Confirm with no tapped entry shows a prompt and returns false without reaching the
            // base handler; other buttons go straight to the base handler.
            if (clickButton == MsgBoxClickButtonEnum.Confirm) {
                if (checkEnvironment == null) {
                    ToastUtils.show("请选择要切换的环境");
                    return false;
                }
                onCheckEnvironmentCall(checkEnvironment);
            }
            return super.onItemClickListener(view, clickButton, inputValue, tag);
        }
    };

    public void addItems(EnvironmentEntry... environmentEntries) {
        this.environmentEntries = environmentEntries;
    }

    public void show(Context context) {
        // Nothing is shown when there is no context or there are no entries.
        if (context == null || ObjectJudge.isNullOrEmpty(environmentEntries)) {
            return;
        }
        // The layout must be set before bindEnvironmentList, which looks up the list inside the
        // box's content view.
        messageBox.setLayoutId(context, R.layout.layout_environment_view);
        bindEnvironmentList(context);
        messageBox.setShowClose(false);
        messageBox.setShowTitle(true);
        messageBox.setTitleGravity(Gravity.CENTER);
        messageBox.setTitle("环境切换");
        messageBox.setCancelable(false);
        messageBox.show(context, DialogButtonsEnum.ConfirmCancel);
    }

    private void bindEnvironmentList(Context context) {
        ListView environmentLv = messageBox.getContentView().findViewById(R.id.environment_list_lv);
        EnvironmentAdapter environmentAdapter = new EnvironmentAdapter(context, environmentEntries) {
            @Override
            protected void onEnvironmentItemClick(EnvironmentEntry entry) {
                checkEnvironment = entry;
            }
        };
        environmentLv.setAdapter(environmentAdapter);
    }

    /**
     * Requires addItems first, since it walks the array. It checks only the first match and
     * unchecks nothing. It also leaves checkEnvironment unset, so the preselected row alone does
     * not satisfy Confirm.
     */
    public void setCurrEnvironment(Environment environment) {
        if (environment == null) {
            return;
        }
        for (EnvironmentEntry entry : environmentEntries) {
            if (entry.getEnvironment() == environment) {
                entry.setCheck(true);
                break;
            }
        }
    }

    private EnvironmentEntry checkEnvironment;

    /**
     * Hook for subclasses, called with the tapped entry when Confirm is pressed.
     */
    protected void onCheckEnvironmentCall(EnvironmentEntry entry) {

    }
}
