/*
 * Serializable data holder for one gift, with a plain getter and setter for each field and no
 * validation.
 */
package com.garrenex.ttschool.appcommon.beans;

import java.io.Serializable;

/**
 * 赠品
 */
public class GiftInfo implements Serializable {

    private long giftId;
    private int dataType;// 1 实物 2 优惠券
    private String title;
    private String cover;
    /**
     * Whole cents like the coupon amount, so 500 means 5.00 in currency units.
     */
    private long discountAmount;// 优惠金额（分）

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }
}
