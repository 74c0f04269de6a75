/*
 * Serializable data holder that carries order and payment fields in both directions. The same
 * object is sent to create or pay for an order and is also filled from the returned order. It has
 * plain accessors only, and its nested AddressItem is Serializable too, so the whole object
 * serializes together.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;
import java.math.BigDecimal;
import com.garrenex.ttschool.appcommon.beans.AddressItem;

/**
 * 创建订单与支付的参数，也是订单的返回
 */
public class CreateOrderInfo implements Serializable {

    private String orderId;
    /**
     * A String here, while GoodsInfo keeps goodsId as a long, so moving a value between them needs
     * String.valueOf or Long.parseLong.
     */
    private String goodsId;
    /**
     * A boxed Integer, so an absent plan is null, whereas GoodsInfo uses a primitive int that
     * defaults to 0.
     */
    private Integer goodsPlanId;
    private String title;
    private String subTitle;
    /**
     * A BigDecimal holding a count of cents, so 9900 means 99.00. Nothing in this class derives
     * amount from totalFee or couponId; each is set on its own.
     */
    private BigDecimal totalFee;// 原价（分）
    private BigDecimal amount;// 实付（分）
    /**
     * A primitive long, so "no coupon" can only be expressed as 0, never as null.
     */
    private long couponId;
    private int channel;// 支付渠道
    private int device;
    private int tradeType;
    private int status;// 2 已支付
    /**
     * The delivery address nested inside the order; it is null unless it is set.
     */
    private AddressItem addressVo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGoodsPlanId() {
        return goodsPlanId;
    }

    public void setGoodsPlanId(Integer goodsPlanId) {
        this.goodsPlanId = goodsPlanId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AddressItem getAddressVo() {
        return addressVo;
    }

    public void setAddressVo(AddressItem addressVo) {
        this.addressVo = addressVo;
    }
}
