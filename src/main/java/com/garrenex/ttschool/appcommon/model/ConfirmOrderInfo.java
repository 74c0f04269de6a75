/*
 * Serializable holder for order-confirmation data: goods cover, titles, description, ids, plan,
 * type, price, gifts and user coupons. Several getters substitute defaults for null so views can
 * bind without checks. The two list getters also keep the empty list they create, so later
 * additions stay in this object.
 */
package com.garrenex.ttschool.appcommon.model;

import com.garrenex.ttschool.appcommon.beans.CouponItem;
import com.garrenex.ttschool.appcommon.beans.GiftInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderInfo implements Serializable {

    private String goodsCover;
    private String goodsTitle;
    private List<GiftInfo> goodsGiftVos;
    private List<CouponItem> userCouponVoList;
    private long goodsId;
    private String goodsInfo;
    /**
     * Boxed Integer, so null means no plan was given; unboxing it to int would throw.
     */
    private Integer goodsPlanId;

    private String goodsSubTitle;

    /**
     * goodsType is boxed as well and may come back null from its getter.
     */
    private Integer goodsType;

    private BigDecimal price;
    private int courseId;

    /**
     * Returns BigDecimal.ZERO when no price is set, so arithmetic such as price.subtract(discount)
     * never meets null; the field itself stays null.
     */
    public BigDecimal getPrice() {
        if (price == null) return BigDecimal.ZERO;
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * A null title becomes an empty string; getGoodsInfo and getGoodsCover follow the same rule.
     */
    public String getGoodsTitle() {
        if (goodsTitle == null) return "";
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    /**
     * Unlike the title, the subtitle is returned as stored and may be null.
     */
    public String getGoodsSubTitle() {
        return goodsSubTitle;
    }

    public void setGoodsSubTitle(String goodsSubTitle) {
        this.goodsSubTitle = goodsSubTitle;
    }

    public String getGoodsInfo() {
        if (goodsInfo == null) return "";
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getGoodsCover() {
        if (goodsCover == null) return "";
        return goodsCover;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    /**
     * On the first read of a null field, creates an empty list and keeps it, so items added to the
     * result remain in this object.
     */
    public List<CouponItem> getUserCouponVoList() {
        if (userCouponVoList == null) userCouponVoList = new ArrayList<>();
        return userCouponVoList;
    }

    public void setUserCouponVoList(List<CouponItem> userCouponVoList) {
        this.userCouponVoList = userCouponVoList;
    }

    /**
     * Same lazy rule as the coupon list: a null gift list is replaced by a stored empty ArrayList.
     */
    public List<GiftInfo> getGoodsGiftVos() {
        if (goodsGiftVos == null) goodsGiftVos = new ArrayList<>();
        return goodsGiftVos;
    }

    public void setGoodsGiftVos(List<GiftInfo> goodsGiftVos) {
        this.goodsGiftVos = goodsGiftVos;
    }

    public Integer getGoodsPlanId() {
        return goodsPlanId;
    }

    public void setGoodsPlanId(Integer goodsPlanId) {
        this.goodsPlanId = goodsPlanId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }
}
