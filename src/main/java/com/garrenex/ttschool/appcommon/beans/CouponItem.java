/*
 * Serializable data holder for one coupon owned by a user, with a plain getter and setter for each
 * field. Server data and the list's selection flag sit side by side on the same object.
 */
package com.garrenex.ttschool.appcommon.beans;

import java.io.Serializable;

/**
 * 用户优惠券
 */
public class CouponItem implements Serializable {

    private long couponId;
    private String title;
    /**
     * A whole number of cents, so 1999 stands for 19.99 in currency units; using long avoids
     * floating-point rounding.
     */
    private long discountAmount;// 优惠金额（分）
    private long goodsId;// 适用商品，0 为通用
    private long effectTime;// 生效时间
    private long expireDate;// 过期时间
    /**
     * Kept as a raw int code; no enum or range check limits the values a setter accepts.
     */
    private int status;// 0 未使用 1 已使用 3 已过期
    private boolean check;// 列表中是否选中

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
