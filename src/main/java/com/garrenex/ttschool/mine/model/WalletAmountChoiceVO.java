/*
 * Serializable record for one charge choice: its id, the price paid and the wallet amount
 * credited.
 */
package com.garrenex.ttschool.mine.model;

import java.io.Serializable;

public class WalletAmountChoiceVO implements Serializable {

    public int id;

    /**
     * 需要支付的钱
     */
    public long payPrice;

    /**
     * 钱包到账金额
     */
    public long walletPrice;
}
