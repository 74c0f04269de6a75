/*
 * Wraps an UpgradeInfo as the data of a BaseBean.
 */
package com.garrenex.basic.bases;

import com.garrenex.basic.beans.UpgradeInfo;
import com.garrenex.nets.beans.BaseBean;

public class UpgradeResponse extends BaseBean
{

    private UpgradeInfo data;

    public UpgradeInfo getData()
    {
        // Creates and keeps an empty UpgradeInfo on first need, so getData never returns null.
        if(data==null){
            data = new UpgradeInfo();
        }
        return data;
    }

    public void setData(UpgradeInfo data)
    {
        this.data = data;
    }

}
