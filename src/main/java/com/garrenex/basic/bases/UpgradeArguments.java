/*
 * Gathers the int ids an upgrade window is built from; every setter returns this so calls chain,
 * as in new UpgradeArguments().setLayoutId(a).setCloseId(b).
 */
package com.garrenex.basic.bases;

/**
 * 升级前配置
 */

public class UpgradeArguments
{

    private int layoutId; //升级窗口

    private int[] cancelIds;

    private int closeId;

    private int upgradeId;

    public int getLayoutId()
    {
        return layoutId;
    }

    public UpgradeArguments setLayoutId(int layoutId)
    {
        this.layoutId = layoutId;
        return this;
    }

    public int[]  getCancelIds()
    {
        return cancelIds;
    }

    /**
     * Stores the varargs array itself; setCancelIds() with no arguments gives an empty array,
     * while getCancelIds stays null until this is called.
     */
    public UpgradeArguments setCancelIds(int... cancelIds)
    {
        this.cancelIds = cancelIds;
        return this;
    }

    public int getCloseId()
    {
        return closeId;
    }

    public UpgradeArguments setCloseId(int closeId)
    {
        this.closeId = closeId;
        return this;
    }

    public int getUpgradeId()
    {
        return upgradeId;
    }

    public UpgradeArguments setUpgradeId(int upgradeId)
    {
        this.upgradeId = upgradeId;
        return this;
    }
}
