/*
 * Carries one top-up order for the account API: callers fill the amount, fee, channel, device,
 * trade type and title through setters, and read back the order id. Only orderId has a getter, so
 * the other fields are write-only from Java code.
 */
package com.garrenex.ttschool.mine.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 充值单：创建充值（api/v1/account/recharge）与发起支付（api/v1/account/pay）的请求与返回
 */
public class CreateChargeInfo implements Serializable {

    /**
     * 充值单号
     */
    private String orderId;

    /**
     * 充值学贝数
     */
    private BigDecimal amount;

    /**
     * 支付金额
     */
    private BigDecimal totalFee;

    /**
     * 渠道 1 微信 2 支付宝
     */
    private int channel;

    /**
     * 设备
     */
    private int device;

    /**
     * 交易类型
     */
    private int tradeType;

    private String title;

    /**
     * This is the one field that can be read back, so it is the only value a caller can take from
     * a returned instance.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * BigDecimal keeps exact decimal digits, so 0.10 stays 0.10 instead of becoming the nearest
     * double.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * This is kept apart from amount, so the number of coins bought and the sum paid can differ.
     */
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
