/*
 * Asks the server for a newer app build and, when one exists, shows the upgrade dialog. A lazily
 * created singleton keeps an isChecking flag and the caller's Context between check and the
 * response, which is handled by OnCheckUpgradeCall. Each successful response is stored. Its build
 * number lets later check calls skip the network when it equals the installed versionCode.
 */
package com.garrenex.basic.upgrade;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.garrenex.basic.apis.BasicService;
import com.garrenex.basic.bases.UpgradeArguments;
import com.garrenex.basic.bases.UpgradeResponse;
import com.garrenex.basic.beans.UpgradeInfo;
import com.garrenex.basic.beans.UpgradeInfoSchema;
import com.garrenex.basic.events.OnUpgradeListener;
import com.garrenex.environment.SystemInfo;
import com.garrenex.libsdk.events.Action0;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.storage.dynamic.DynamicStorage;

public class UpgradeHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile UpgradeHelper upgradeHelper;

    private Context context;
    private BasicService basicService = new BasicService();
    private boolean isChecking;

    public static UpgradeHelper getInstance() {
        if (upgradeHelper == null) {
            synchronized (UpgradeHelper.class) {
                if (upgradeHelper == null) {
                    upgradeHelper = new UpgradeHelper();
                }
            }
        }
        return upgradeHelper;
    }

    private UpgradeHelper() {
        // Registers with LauncherState, under a fixed key, a callback that deletes every stored
        // UpgradeInfo record.
        LauncherState.getInstance().registerLauncherListener("cf0b94d8cb034ef58bb89f56c840a356", (Action0) () ->
                DynamicStorage.getInstance().deleteInTxAll(new UpgradeInfoSchema())
        );
    }

    public <Bind extends ViewDataBinding> void check(Context context, UpgradeArguments arguments, OnUpgradeListener<Bind> listener) {
        // Silently ignores calls while a check is in flight, or when the layout id or upgrade id
        // is 0, since the dialog needs both.
        if (isChecking || context == null || arguments == null || arguments.getLayoutId() == 0 || arguments.getUpgradeId() == 0)
            return;

        int oldVersion = getOldVersion();
        int newVersion = SystemInfo.getVersionCode();
        // Example: a stored build of 42 with an installed versionCode of 42 returns here. A stored
        // build of 43 with an installed 42, or no stored record (0), goes on to the network.
        if (oldVersion > 0 && oldVersion == newVersion)
            return;

        this.context = context;
        isChecking = true;
        basicService.checkUpdate(new OnCheckUpgradeCall<>(arguments, listener));
    }

    private UpgradeInfo getUpgradeInfo() {
        return DynamicStorage.getInstance().query(new UpgradeInfoSchema(), UpgradeInfo.class);
    }

    private int getOldVersion() {
        UpgradeInfo upgradeInfo = getUpgradeInfo();
        if (upgradeInfo == null)
            return 0;
        return upgradeInfo.getBuild();
    }


    private class OnCheckUpgradeCall<Bind extends ViewDataBinding> extends OnSuccessfulListener<UpgradeResponse> {
        private UpgradeArguments arguments;
        private OnUpgradeListener<Bind> onUpgradeListener;

        public OnCheckUpgradeCall(UpgradeArguments arguments, OnUpgradeListener<Bind> listener) {
            this.arguments = arguments;
            this.onUpgradeListener = listener;
        }

        @Override
        public void onSuccessful(UpgradeResponse response, DataType dataType, Object... args) {
            //检查更新失败,重置参数
            if (response == null || response.getData() == null) {
                context = null;
                isChecking = false;
                return;
            }
            UpgradeInfo upgradeInfo = response.getData();

            // The response is stored even when it is not newer, so the next check can compare its
            // build.
            DynamicStorage.getInstance().insertOrReplace(upgradeInfo);

            int versionCode = SystemInfo.getVersionCode();
            if (upgradeInfo.getBuild() > versionCode) {
                // isChecking and context stay set while the dialog is shown, so further check
                // calls return early.
                new UpgradeDialog<Bind>().show(context, arguments, upgradeInfo, onUpgradeListener);
            } else {
                //参数重置
                context = null;
                isChecking = false;
            }
        }

        @Override
        public void onError(ErrorType errorType, Object... args) {
            context = null;
            isChecking = false;
        }
    }
}
