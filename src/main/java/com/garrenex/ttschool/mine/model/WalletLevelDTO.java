/*
 * Serializable bundle of all charge choices plus an int defaultId, consumed by
 * WalletChargeView.update.
 */
package com.garrenex.ttschool.mine.model;

import java.io.Serializable;
import java.util.List;

public class WalletLevelDTO implements Serializable {

    public int defaultId;

    public List<WalletAmountChoiceVO> data;
}
