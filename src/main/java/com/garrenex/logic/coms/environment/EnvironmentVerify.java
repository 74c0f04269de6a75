/*
 * Guards environment switching behind a repeated-click gesture and a code prompt. verify attaches
 * a continuous-click trigger to the view; when it fires, the view is disabled and an input box
 * asks for the code. A correct code schedules, after a delay, an environment dialog with the
 * current environment preselected. Picking an entry there stores that environment through
 * EnvironmentUtils.
 */
package com.garrenex.logic.coms.environment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garrenex.coms.dialogs.InputMessageBox;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.coms.enums.MsgBoxClickButtonEnum;
import com.garrenex.environment.SystemInfo;
import com.garrenex.environment.enums.Environment;
import com.garrenex.environment.utils.EnvironmentUtils;
import com.garrenex.libsdk.ClickEvent;
import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.events.OnClickTriggerListener;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.logic.coms.beans.EnvironmentEntry;

class EnvironmentVerify {

    private View bindView;
    private InputMessageBox messageBox = new InputMessageBox() {
        @Override
        public boolean onMessageCall(String value, MsgBoxClickButtonEnum clickButton, Object tag) {
            // Re-enables the trigger view on any button, since it was disabled when the box
            // opened.
            bindView.setEnabled(true);
            if (clickButton == MsgBoxClickButtonEnum.Cancel) {
                return true;
            }
            // Cancel has already returned true above; empty input shows a prompt and returns
            // false.
            if (TextUtils.isEmpty(value)) {
                ToastUtils.show("请输入校验码");
                return false;
            }
            // the verification code is the version name without dots
            String versionName = SystemInfo.getVersionName().replaceAll("[.]", "");
            // For version name 2.3.1 the expected code is 231; the match is exact, so extra spaces
            // fail.
            if (!TextUtils.equals(versionName, value)) {
                ToastUtils.show("你输入的校验码有误");
                return false;
            }
            switchEnvironment();
            return true;
        }
    };


    public void verify(View bindView) {
        if (bindView == null) {
            return;
        }
        this.bindView = bindView;
        // The listener runs when ClickEvent's continuous trigger fires for a count of 5 on this
        // view.
        ClickEvent.continuousTrigger(bindView, 5, new OnClickTriggerListener() {
            @Override
            public void onClickTrigger(boolean triggerEnabled) {
                bindView.setEnabled(false);
                messageBox.show(bindView.getContext(), "环境切换", "输入密钥切换应用访问环境", DialogButtonsEnum.ConfirmCancel);
            }
        });
    }

    private void switchEnvironment() {
        // The dialog is opened from a task posted with a 200 delay rather than directly inside the
        // message callback.
        HandlerManager.getInstance().postDelayed(new RunnableParamsN<Object>() {
            @Override
            public void run(Object... params) {
                showEnvironmentDialog(bindView.getContext(), EnvironmentUtils.getEnvironment(), new Action1<EnvironmentEntry>() {
                                          @Override
                                          public void call(EnvironmentEntry entry) {
                                              // This only stores the new environment; the toast
                                              // asks the user to restart the process for the
                                              // change to apply.
                                              EnvironmentUtils.setEnvironment(entry.getEnvironment());
                                              ToastUtils.show("切换成功,请杀掉进程重新进入.");
                                          }
                                      }
                        , new EnvironmentEntry(Environment.test,"测试"),
                        new EnvironmentEntry(Environment.pre,"预发"),
                        new EnvironmentEntry(Environment.release,"正式")
                        );
            }
        },200L);

    }

    private void showEnvironmentDialog(Context context, Environment environment, Action1<EnvironmentEntry> checkAction, EnvironmentEntry... entries) {
        EnvironmentDialog dialog = new EnvironmentDialog() {
            @Override
            protected void onCheckEnvironmentCall(EnvironmentEntry entry) {
                if (checkAction != null) {
                    checkAction.call(entry);
                }
            }
        };
        dialog.addItems(entries);
        // Order matters: entries must be added before the current environment can be marked, and
        // both must happen before show builds the list.
        dialog.setCurrEnvironment(environment);
        dialog.show(context);
    }
}
