/*
 * Read-only record of one wallet entry. No setter or constructor assigns a field, so each getter
 * returns null or 0 unless the fields are filled from outside these methods; amount is a whole
 * long, unlike the BigDecimal used for top-ups.
 */
package com.garrenex.ttschool.mine.model;

import java.io.Serializable;

/**
 * 学贝明细的一条记录（api/v1/account/records）
 */
public class WalletBillDTO implements Serializable {

    private String title;

    /**
     * 学贝数
     */
    private long amount;

    /**
     * 1 收入，其他为支出
     */
    private int type;

    /**
     * 创建时间，毫秒
     */
    private long createTime;

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }
}
