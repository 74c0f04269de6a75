/*
 * Checks for an app update and drives the upgrade dialog through its stages: onUpgradeBind shows
 * the version and features, onUpgradeStart locks the dialog and shows progress, onUpgradeProgress
 * updates bar, speed and sizes, and onUpgradeCompleted opens the downloaded package for
 * installation. The upgrade base URL is set from the API domain before UpgradeHelper.check runs.
 */
package com.garrenex.ttschool.configs;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.core.content.FileProvider;

import com.garrenex.basic.bases.UpgradeArguments;
import com.garrenex.basic.bases.UpgradeProgress;
import com.garrenex.basic.beans.UpgradeInfo;
import com.garrenex.basic.events.OnUpgradeListener;
import com.garrenex.basic.upgrade.UpgradeHelper;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.databinding.LayoutUpgradeViewBinding;
import com.garrenex.ttschooluser.configs.DomainConfig;

import java.io.File;

public class UpgradeConfig{

    /**
     * 检查升级
     */
    public static void checkUpgrade(Context context){
        // Set before check so the request uses the current API domain.
        com.garrenex.libconfig.UpgradeConfig.setUpgradeBaseUrl(DomainConfig.getApiDomain());
        // Ties the helper to the dialog layout and to the IDs of its close icon and of the button
        // that later shows the percentage.
        UpgradeArguments arguments=new UpgradeArguments().setLayoutId(R.layout.layout_upgrade_view)
                .setCloseId(R.id.upgrade_close_iv)
                .setUpgradeId(R.id.upgrade_percent_tv);
        UpgradeHelper.getInstance().check(context, arguments, new OnUpgradeListener<LayoutUpgradeViewBinding>() {
            @Override
            public void onUpgradeBind(LayoutUpgradeViewBinding t, UpgradeInfo info) {
                // Re-enables both controls and hides the progress area, undoing any state left by
                // onUpgradeStart.
                t.upgradeCloseIv.setEnabled(true);
                t.upgradePercentTv.setEnabled(true);
                t.upgradeVersionTv.setText(String.format("发现新版本 %s", info.getLatestVersion()));
                t.upgradeContentTv.setText(info.getFeatures());
                t.upgradeContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                t.upgradePercentTv.setText("立即更新");
                t.upgradePercentTv.setBackgroundResource(R.drawable.upgrade_button_bg);
                t.upgradeProgressInfoRl.setVisibility(View.GONE);
                t.upgradeProgressInfoRl.invalidate();
            }

            @Override
            public void onUpgradeStart(LayoutUpgradeViewBinding t) {
                // Disables closing and tapping again while the download runs, and removes the
                // button background so the percent text stands alone.
                t.upgradeCloseIv.setEnabled(false);
                t.upgradePercentTv.setEnabled(false);
                t.upgradePercentTv.setBackgroundResource(0);
                t.upgradePb.setVisibility(View.VISIBLE);
                t.upgradeProgressInfoRl.setVisibility(View.VISIBLE);
                t.upgradeRateTv.setText("0kb/s");
                t.upgradeSizeTv.setText("0MB/0MB");
            }

            @Override
            public void onUpgradeProgress(LayoutUpgradeViewBinding t, UpgradeProgress progress) {
                t.upgradePb.setProgress((int) progress.getPercent());
                t.upgradePercentTv.setText((int) progress.getPercent() + "%");
                t.upgradeRateTv.setText(progress.getDownloadRate());
                // The cast applies before the division, and integer division drops the remainder:
                // 5,242,880 bytes gives 5, while 1,572,864 bytes gives 1.
                int currentSizeMb = (int) progress.getCurrentSize() / (1024 * 1024);
                int totalSizeMb = (int) progress.getTotal() / (1024 * 1024);
                t.upgradeSizeTv.setText(String.format("%sMB/%sMB", currentSizeMb, totalSizeMb));
            }

            @Override
            public void onUpgradeCompleted(File filePath, UpgradeInfo info) {
                try {
                    Context mContext= LauncherState.getApplicationContext();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FileProvider.getUriForFile throws IllegalArgumentException when no provider
                    // with the authority package name plus .providers covers the file; the catch
                    // below logs it and nothing is started.
                    intent.setDataAndType(FileProvider.getUriForFile(mContext,
                            mContext.getPackageName() + ".providers", filePath),
                            "application/vnd.android.package-archive");
                    // Lets startActivity work even when the captured context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //判断是否是AndroidN以及更高的版本
                    if (Build.VERSION.SDK_INT >= 24) {
                        // Grants the installer read access to the content URI on API 24 and above.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        });

    }
}
