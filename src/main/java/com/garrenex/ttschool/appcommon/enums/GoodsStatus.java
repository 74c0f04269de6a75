/*
 * Goods status with one constant, bought, whose getValue() returns the code 30002.
 */
package com.garrenex.ttschool.appcommon.enums;

public enum GoodsStatus {
    bought(30002);//购买

    private int value;

    GoodsStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
