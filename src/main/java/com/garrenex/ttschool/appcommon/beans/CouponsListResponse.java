/*
 * Response body carrying one page of coupon items; a missing page yields a fresh empty
 * BaseDataList that is not kept.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

public class CouponsListResponse extends BaseBean {

    private BaseDataList<CouponItem> data;

    public BaseDataList<CouponItem> getData() {
        return data == null ? new BaseDataList<>() : data;
    }

    public void setData(BaseDataList<CouponItem> data) {
        this.data = data;
    }
}
