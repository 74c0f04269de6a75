/*
 * Recharge screen that offers six fixed amounts, lets the user choose one of two payment channels,
 * and runs a two-request payment flow. The charge button calls createOrder, which posts the
 * recharge request. Its success calls startPay, which posts the pay request with the returned
 * order id and passes the response string to the pay service branch for the chosen channel. After
 * a successful payment the HUD is shown again and getAccountInfo, whose callbacks dismiss it,
 * refreshes the balance. The channel field is written by the selector clicks and read in both
 * requests and when dispatching the response; the balance also reloads on every resume.
 */
package com.garrenex.ttschool.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrenex.environment.enums.Environment;
import com.garrenex.environment.utils.EnvironmentUtils;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.model.UserAssetsInfo;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.appcommon.service.protocol.PayServiceProtocol;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.databinding.ActivityWalletBinding;
import com.garrenex.ttschool.mine.model.CreateChargeInfo;
import com.garrenex.ttschool.mine.model.WalletAmountChoiceVO;
import com.garrenex.ttschool.mine.model.WalletLevelDTO;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity<ActivityWalletBinding> {
    /**
     * Read again when the pay response arrives, so the branch that handles it follows the value at
     * that moment, not when the order was created.
     */
    int channel = 1;//   1 微信 2 阿里
    /**
     * One listener serves the title button, the charge button and both channel selectors,
     * dispatching on the clicked view's id.
     */
    OnAntiDoubleClickListener listener = new OnAntiDoubleClickListener() {
        @Override
        public void onAntiDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.title_bar_right) {
                NavigationUtil.navigation("/mine/walletBill");
            } else if (id == R.id.tv_charge) {
                int selectPrice = mBinding.walletChargeView.getSelectPrice();
                // A selected price of 0 is treated as no amount chosen, and no request is sent.
                if (selectPrice == 0) {
                    ToastUtils.show("请先选择充值金额!");
                    return;
                }
                createOrder(selectPrice);
            } else if (id == R.id.payViewWx) {
                // The two selectors are kept mutually exclusive, and channel is set to match the
                // one shown as selected.
                mBinding.payViewWx.select(true);
                mBinding.payViewZfb.select(false);
                channel = 1;
            } else if (id == R.id.payViewZfb) {
                mBinding.payViewWx.select(false);
                mBinding.payViewZfb.select(true);
                channel = 2;
            }
        }
    };
    double mBalance = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setBackgroundColor(Color.TRANSPARENT);
        mBinding.titleView.setBackClickListener(v -> finish());
        mBinding.titleView.setRightButtonTitle("学贝明细");
        mBinding.titleView.setRightImageVisible(false);
        mBinding.titleView.setRightButtonVisible(true);
        mBinding.titleView.setRightClickListener(listener);
        mBinding.tvCharge.setOnClickListener(listener);
        mBinding.titleView.setRightClickListener(listener);
        mBinding.payViewWx.setOnClickListener(listener);
        mBinding.payViewZfb.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAccountInfo();
    }

    @Override
    protected void initData() {
        WalletLevelDTO levelDTO = new WalletLevelDTO();
        List<WalletAmountChoiceVO> arrList = new ArrayList<>();
        // Each entry's id is its index (0 to 5); the same number is used as both walletPrice and
        // payPrice.
        Integer[] priceArr = new Integer[]{6, 18, 68, 98, 128, 208};
        for (int i = 0; i < priceArr.length; i++) {
            WalletAmountChoiceVO amountChoiceVO = new WalletAmountChoiceVO();
            amountChoiceVO.id = i;
            amountChoiceVO.walletPrice = priceArr[i];
            amountChoiceVO.payPrice = priceArr[i];
            arrList.add(amountChoiceVO);
        }
        levelDTO.data = arrList;
        mBinding.walletChargeView.update(levelDTO);
    }

    //创建充值账单记录
    private void createOrder(int _xuebei) {
        // The HUD stays up across both requests and is dismissed on either failure or when the pay
        // response arrives.
        HUD.showHUD(this);
        CreateChargeInfo info = new CreateChargeInfo();
        BigDecimal bigDecimal;
        // Outside the test environment the amount is scaled by 100, so picking 68 sends 6800; in
        // test it sends 68.
        if (EnvironmentUtils.getEnvironment() != Environment.test) {//正式环境
            bigDecimal = new BigDecimal(_xuebei * 100);
        } else {
            bigDecimal = new BigDecimal(_xuebei);
        }
        info.setAmount(bigDecimal);
        info.setChannel(channel);//渠道
        info.setDevice(1);//设备
        // The title uses the unscaled amount, e.g. "68学贝" even when 6800 is sent.
        info.setTitle(_xuebei + "学贝");
        info.setTotalFee(bigDecimal);//支付金额
        info.setTradeType(1);//交易类型
        String json = new Gson().toJson(info);
        new MLog("创建订单:" + json);

        RestUtils.post("api/v1/account/recharge", json, new RestCallBack<CreateChargeInfo>() {
            @Override
            public void onSuccess(CreateChargeInfo data) {
                // Only the order id from the recharge response is carried into the pay step.
                startPay(data.getOrderId());
            }

            @Override
            public void onFailure(int code, String message) {
                HUD.dismissHUD();
                ToastUtils.show(message);
            }
        });
    }

    //发起支付
    private void startPay(String rechargeId) {
        // The pay request sends channel, order id, device and trade type, but no amount.
        CreateChargeInfo createChargeInfo = new CreateChargeInfo();
        createChargeInfo.setChannel(channel);
        createChargeInfo.setOrderId(rechargeId);

        createChargeInfo.setDevice(1);
        createChargeInfo.setTradeType(1);
        String json = new Gson().toJson(createChargeInfo);
        new MLog("支付订单:" + json);
        RestUtils.post("api/v1/account/pay", json, new RestCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                HUD.dismissHUD();
                new MLog("支付完成返回" + data);
                String res = data.toString();
                // A fixed substring is removed from the response before it is handed to the
                // channel 1 pay service.
                if (res.contains("package=Sign=WXPay,")) {
                    res = data.toString().replace("package=Sign=WXPay,", "");
                }

                if (channel == 1) {
                    ServiceImpl.payService().preparePay(res, new PayServiceProtocol.Listener() {
                        @Override
                        public void onWXPayResult(int errCode, String code) {
                            new MLog("wechat：" + errCode + "  code " + code);
                            // Only -1100 and -1101 are treated as cancel and failure; any other
                            // code counts as success.
                            if (errCode == -1100) {
                                ToastUtils.show("支付取消!");
                            } else if (errCode == -1101) {
                                ToastUtils.show("支付失败,请重试");
                            } else {
                                // The HUD reopened here is closed by the getAccountInfo callbacks.
                                HUD.showHUD(getContext());
                                ToastUtils.show("支付成功");
                                getAccountInfo();
                            }
                        }
                    });

                } else if (channel == 2) {
                    new MLog("支付宝支付---");
                    // This branch re-reads data.toString(), so the channel 1 stripping above does
                    // not affect the string passed here.
                    String res_ali = data.toString();
                    if (res_ali.contains("alipay_sdk=alipay-sdk-java-4.8.10.ALL&")) {
                        res_ali = data.toString().replace("alipay_sdk=alipay-sdk-java-4.8.10.ALL&", "");
                    }
                    new MLog("准备参数---" + res_ali);
                    ServiceImpl.payService().aliPay(WalletActivity.this, res_ali, new PayServiceProtocol.AliListener() {
                        @Override
                        public void onAliPayResult(String resultStatus, String code) {
                            // Only status "9000" counts as success; TextUtils.equals returns false
                            // for a null status instead of throwing.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                HUD.showHUD(getContext());
                                ToastUtils.show("支付成功");
                                getAccountInfo();
                            } else {
                                ToastUtils.show("支付失败!");
                            }
                        }
                    });

                }


            }

            @Override
            public void onFailure(int code, String message) {
                HUD.dismissHUD();
                ToastUtils.show(message);
            }
        });
    }

    //用户资产信息
    private void getAccountInfo() {
        // Both callbacks dismiss the HUD, which closes the one shown after a successful payment,
        // even when the refresh fails.
        RestUtils.get("api/v1/account/info", null, new RestCallBack<UserAssetsInfo>() {
            @Override
            public void onSuccess(UserAssetsInfo data) {
                HUD.dismissHUD();
                setXuebei(data.getBalance());
            }

            @Override
            public void onFailure(int code, String message) {
                HUD.dismissHUD();
            }
        });
    }

    private void setXuebei(double balance) {
        mBalance = balance;
        // The balance is shown in the format produced by StringUtils.getMoneyWithPointTwo.
        mBinding.tvAmount.setText(StringUtils.getMoneyWithPointTwo(balance));
    }
}
