/*
 * A user balance plus an order id, as a Serializable bean.
 * StringUtils.getMoneyWithPointTwo(double) can show the balance with two decimals, e.g. 12.5 as
 * 12.50.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;

/**
 * 用户资产（学贝）
 */
public class UserAssetsInfo implements Serializable {

    private double balance;
    private String orderId;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
