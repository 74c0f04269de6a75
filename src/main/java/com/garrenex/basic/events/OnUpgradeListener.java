package com.garrenex.basic.events;

import androidx.databinding.ViewDataBinding;

import com.garrenex.basic.bases.UpgradeProgress;
import com.garrenex.basic.beans.UpgradeInfo;

import java.io.File;

/**
 * 升级弹窗回调
 */
public interface OnUpgradeListener<Bind extends ViewDataBinding> {

    /**
     * 绑定(或恢复)升级信息
     */
    void onUpgradeBind(Bind binding, UpgradeInfo upgradeInfo);

    /**
     * 开始下载apk
     */
    void onUpgradeStart(Bind binding);

    /**
     * 下载进度
     */
    void onUpgradeProgress(Bind binding, UpgradeProgress progress);

    /**
     * apk下载完成
     */
    void onUpgradeCompleted(File apkFile, UpgradeInfo upgradeInfo);
}
