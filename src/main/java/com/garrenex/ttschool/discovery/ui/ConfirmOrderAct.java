/*
 * Shows a purchase confirmation screen for one goods item passed in as JSON. The buyer picks a
 * shipping address, a coupon and WeChat or Alipay, then the screen creates and pays the order over
 * REST. initData parses the intent extra into orderInfo and fills the views, while bindOrderInfo
 * and checkCoupons keep totalMoney, held in hundredths of the displayed amount, in step with the
 * applied coupon. Address and pay-channel lists arrive through async service callbacks, and EBus
 * events trigger re-binding. On submit, submitOrder checks the input, createOrder posts the order,
 * startPay posts the payment request and hands its result to the platform pay SDK, and paySuccess
 * broadcasts events and closes the screen.
 */
package com.garrenex.ttschool.discovery.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrenex.coms.dialogs.DialogManager;
import com.garrenex.coms.dialogs.LoadingDialog;
import com.garrenex.coms.dialogs.plugs.DialogPlus;
import com.garrenex.coms.enums.DialogType;
import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.appcommon.beans.AddressResponse;
import com.garrenex.ttschool.appcommon.beans.CouponItem;
import com.garrenex.ttschool.appcommon.beans.GiftInfo;
import com.garrenex.ttschool.appcommon.model.ConfirmOrderInfo;
import com.garrenex.ttschool.appcommon.model.CreateOrderInfo;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.appcommon.service.protocol.PayServiceProtocol;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.adapter.CouponsListAdapter;
import com.garrenex.ttschool.discovery.adapter.GiftListAdapter;
import com.garrenex.ttschool.discovery.api.service.PayService;
import com.garrenex.ttschool.discovery.databinding.ActConfirmOrderBinding;
import com.garrenex.ttschool.discovery.databinding.DialogCouponsListBinding;
import com.garrenex.ttschool.discovery.databinding.DialogGiftViewBinding;
import com.garrenex.ttschool.discovery.model.PayChannel;
import com.garrenex.ttschool.discovery.model.PayChannels;
import com.garrenex.ttschooluser.configs.UrlsConfig;
import com.garrenex.ttschooluser.enums.UrlTagAndPath;
import com.garrenex.ttschooluser.utils.PlatformDetection;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 确定订单
 */
public class ConfirmOrderAct extends BaseActivity<ActConfirmOrderBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.act_confirm_order;
    }

    /**
     * Parsed from the "orderInfo" intent extra in initData; every binding step and both order
     * requests read from it.
     */
    private ConfirmOrderInfo orderInfo;
    /**
     * 0 selects WeChat and 1 selects Alipay; submitOrder maps them to order channels 1 and 2.
     */
    private int payWay = 0;
    /**
     * Amount to pay in hundredths, the price minus the applied coupon discount; e.g. price 1990
     * with a 500 coupon gives 1490, shown as "14.9元" and sent as the order amount.
     */
    private double totalMoney = 0;
    /**
     * Coupon currently applied. bindOrderInfo sets it to the first coupon and the coupon dialog
     * replaces it; createOrder sends its id only when positive.
     */
    private CouponItem couponItem;

    private PayService payService = new PayService();
    private UserService userService = new UserService();
    /**
     * Shared by createOrder and startPay: shown before the create request, dismissed when either
     * request fails or once payment is handed to the SDK.
     */
    private LoadingDialog loading = new LoadingDialog();
    /**
     * First address from the server list, or null; submitOrder requires it with a positive id when
     * a physical gift exists, and createOrder sends it as addressVo.
     */
    private AddressItem address = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setTitle("确定订单");
        mBinding.titleView.setBackClickListener(v -> finish());
        // The row's tag holds the current address (set in bindDefaultAddress), which goAddressPage
        // reads from the clicked view.
        mBinding.addressView.addressInfoRl.setOnClickListener(this::goAddressPage);
        mBinding.payTypeView.weChatPayRl.setOnClickListener(v -> payWayCheck(0));
        mBinding.payTypeView.aliPayRl.setOnClickListener(v -> payWayCheck(1));
        mBinding.couponsView.couponsRl.setOnClickListener(v -> showCouponsList());
        mBinding.submitView.submitBtn.setOnClickListener(v -> submitOrder());
    }

    @Override
    protected void initData() {
        // Registration must come before the events this screen listens for; onDestroy unregisters
        // it.
        EBus.getInstance().registered(this);
        // Every later step dereferences orderInfo, so parsing has to happen first.
        orderInfo = JsonUtils.parseT(new BundleData(getIntent()).getStringBundle("orderInfo"), ConfirmOrderInfo.class);
        requestAddressList();
        bindOrderInfo();
        payWayCheck(0);
        getPayChannel();
    }

    /**
     * Repeats the initData steps without re-parsing, so the event re-fetches addresses and
     * channels, re-applies the first coupon and resets the pay way to WeChat.
     */
    @SubscribeEBus(receiveKey = "7c7466caba2bd734")
    public void onEventReBindConfirmOrder() {
        requestAddressList();
        bindOrderInfo();
        payWayCheck(0);
        getPayChannel();
    }

    /**
     * Both boxes are cleared first so only one stays checked; a value other than 0 or 1 is stored
     * but leaves both unchecked.
     */
    private void payWayCheck(int payWayParam) {
        payWay = payWayParam;
        mBinding.payTypeView.cbWx.setChecked(false);
        mBinding.payTypeView.cbAliPay.setChecked(false);
        if (payWay == 0) {
            mBinding.payTypeView.cbWx.setChecked(true);
            return;
        }
        if (payWay == 1) {
            mBinding.payTypeView.cbAliPay.setChecked(true);
        }
    }

    /**
     * 绑定商品订单信息
     */
    private void bindOrderInfo() {
        Glide.with(this).load(orderInfo.getGoodsCover())
                .placeholder(R.drawable.bg_gray)
                .error(R.mipmap.cover_audio)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mBinding.courseInfoView.courseImageRiv);
        mBinding.courseInfoView.courseTitleTv.setText(orderInfo.getGoodsTitle());
        mBinding.courseInfoView.courseInfoTv.setText(orderInfo.getGoodsInfo());
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        BigDecimal goodsPrice = orderInfo.getPrice();
        // Price is in hundredths; setScale(2, 4) uses half-up rounding. Example: 1990 becomes
        // 19.90, then the double 19.9, shown as "19.9元".
        double price = goodsPrice.divide(new BigDecimal(100)).setScale(2, 4).doubleValue();
        mBinding.courseInfoView.coursePriceTv.setText(String.format("%s元", price));
        // Starts from the raw price in hundredths; the coupon branch below subtracts from it.
        totalMoney = goodsPrice.doubleValue();
        if (ObjectJudge.isNullOrEmpty(orderInfo.getUserCouponVoList())) {
            mBinding.couponsView.couponsContainer.setVisibility(View.GONE);
        } else {
            mBinding.couponsView.couponsContainer.setVisibility(View.VISIBLE);
            // The first coupon is applied by default. bindCouponsView marks the applied coupon as
            // checked when the list dialog opens.
            couponItem = orderInfo.getUserCouponVoList().get(0);
            // "0.##" drops trailing zeros: a 500 discount shows "-5", 250 shows "-2.5".
            mBinding.couponsView.preferentialPriceTv.setText(String.format("-%s", decimalFormat.format(couponItem.getDiscountAmount() / 100D)));
            totalMoney -= couponItem.getDiscountAmount();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.courseInfoView.giftsRv.setLayoutManager(manager);
        GiftListAdapter adapter = new GiftListAdapter(orderInfo.getGoodsGiftVos());
        adapter.setOnItemClickCall(this::showGiftView);
        mBinding.courseInfoView.giftsRv.setAdapter(adapter);
        // Same formatting as the discount: 1490 shows "14.9元".
        mBinding.submitView.payMoneyTv.setText(String.format("%s元", decimalFormat.format(totalMoney / 100)));
        boolean hasPhysicalGift = hasPhysicalGift();
        // The address section is only hidden here, never shown again, so a re-bind cannot reveal
        // it.
        if (!hasPhysicalGift) {
            mBinding.addressView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否有实物赠品
     */
    private boolean hasPhysicalGift() {
        // A gift with dataType 1 counts as physical, the same value showGiftView uses for the
        // gift-image dialog.
        for (GiftInfo item : orderInfo.getGoodsGiftVos()) {
            if (item.getDataType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取地址列表
     */
    private void requestAddressList() {
        // Async; the result goes to bindDefaultAddress, which may run after bindOrderInfo.
        userService.getAddressList(new OnSuccessfulListener<AddressResponse>() {
            @Override
            public void onSuccessful(AddressResponse o, DataType type, Object... objArgs) {
                bindDefaultAddress(o.getData());
            }
        });
    }

    /**
     * 绑定默认地址
     */
    private void bindDefaultAddress(List<AddressItem> addressList) {
        // With no addresses the tag and field are cleared, so tapping the row opens the editor
        // with null and submitOrder blocks orders that have a physical gift.
        if (ObjectJudge.isNullOrEmpty(addressList)) {
            mBinding.addressView.noAddressTipTv.setTextColor(Color.parseColor("#ff8820"));
            address = null;
            mBinding.addressView.addressInfoRl.setTag(null);
            mBinding.addressView.noAddressTipTv.setText("点击填写收货地址");
            mBinding.addressView.addressInfoTv.setVisibility(View.GONE);
            return;
        }
        mBinding.addressView.noAddressTipTv.setTextColor(Color.parseColor("#333333"));
        mBinding.addressView.addressInfoTv.setVisibility(View.VISIBLE);
        // Only the first entry is used as the default address.
        address = addressList.get(0);
        // A null first entry hides the detail line but keeps the previous name/phone text and tag.
        if (address == null) {
            mBinding.addressView.addressInfoTv.setVisibility(View.GONE);
            return;
        }
        mBinding.addressView.noAddressTipTv.setText(String.format("%s %s", address.getUserName(), address.getPhone()));
        mBinding.addressView.addressInfoTv.setText(String.format("%s%s%s%s", address.getProvince(), address.getCity(), address.getCounty(), address.getAddress()));
        mBinding.addressView.addressInfoRl.setTag(address);
        mBinding.addressView.addressInfoTv.setVisibility(View.VISIBLE);
    }

    /**
     * 打开地址编辑页面
     */
    private void goAddressPage(View v) {
        // A tagged address is opened for editing; anything else opens the editor with null.
        Object object = v.getTag();
        if (object instanceof AddressItem) {
            RedirectUtils.startAddressEditActivity((AddressItem) object);
        } else {
            RedirectUtils.startAddressEditActivity(null);
        }
    }

    /**
     * The event payload is ignored; the list is fetched again and its first entry re-bound.
     */
    @SubscribeEBus(receiveKey = "79245b6818fc6234")
    public void onEventBindAddress(AddressItem addressItem) {
        requestAddressList();
    }

    /**
     * 获取支付渠道
     */
    private void getPayChannel() {
        // The returned channel list goes to showPayChannel.
        payService.getPayChannel(1, new OnSuccessfulListener<PayChannels>() {
            @Override
            public void onSuccessful(PayChannels o, DataType type, Object... objArgs) {
                List<PayChannel> channels = o.getData();
                showPayChannel(channels);
            }
        });
    }

    /**
     * 显示支付渠道
     */
    private void showPayChannel(List<PayChannel> channels) {
        // Rows are only made visible: code 1 shows the WeChat row, code 2 the Alipay row, other
        // codes are ignored, and absent codes keep the layout's visibility.
        for (PayChannel item : channels) {
            if (item.getCode() == 1) {
                mBinding.payTypeView.weChatPayRl.setVisibility(View.VISIBLE);
            } else if (item.getCode() == 2) {
                mBinding.payTypeView.aliPayRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示礼品信息
     */
    private void showGiftView(GiftInfo gift) {
        // dataType 2 opens the coupon-list layout, 1 the gift-image layout; any other type shows
        // no dialog.
        DialogManager.DialogManagerBuilder<Object> builder = null;
        DialogManager dialogManager = DialogManager.getInstance();
        if (gift.getDataType() == 2) {
            //优惠券
            builder = dialogManager.builder(this, R.layout.dialog_coupons_list);
        } else if (gift.getDataType() == 1) {
            builder = dialogManager.builder(this, R.layout.dialog_gift_view);
        }
        if (builder == null) {
            return;
        }
        builder.setCancelable(true);
        builder.show(DialogType.normal, (holder, dialog, extra) -> {
            bindGiftView(holder, dialog, gift);
        });
    }

    /**
     * 绑定赠品信息
     */
    private void bindGiftView(View holder, DialogPlus dialog, GiftInfo gift) {
        if (gift.getDataType() == 2) {
            // The coupon-list layout is reused with a "赠品" title and a one-item list built from
            // the gift's title and discount.
            DialogCouponsListBinding giftBinding = DataBindingUtil.bind(holder);
            giftBinding.titleTv.setText("赠品");
            giftBinding.couponsCloseIv.setOnClickListener(view -> dialog.dismiss());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            giftBinding.couponsListRv.setLayoutManager(manager);
            List<CouponItem> coupons = new ArrayList<CouponItem>();
            CouponItem coupon = new CouponItem();
            coupon.setDiscountAmount(gift.getDiscountAmount());
            coupon.setTitle(gift.getTitle());
            coupons.add(coupon);
            CouponsListAdapter adapter = new CouponsListAdapter(coupons, true);
            giftBinding.couponsListRv.setAdapter(adapter);
        } else if (gift.getDataType() == 1) {
            DialogGiftViewBinding giftBinding = DataBindingUtil.bind(holder);
            giftBinding.giftCloseIv.setOnClickListener(view -> dialog.dismiss());
            int wighth = ObjectManager.getScreenWidth(this);
            ViewGroup.LayoutParams layoutParams = giftBinding.giftRiv.getLayoutParams();
            // Height follows the screen width less 32dp, scaled by 390/686 with integer division;
            // e.g. width 1080 and 96px margin give 984 * 390 / 686 = 559. Multiplying before
            // dividing keeps the precision.
            layoutParams.height = (wighth - PixelUtils.dip2px(32)) * 390 / 686;
            Glide.with(this).load(gift.getCover())
                    .placeholder(R.drawable.bg_gray)
                    .error(R.mipmap.cover_audio)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(giftBinding.giftRiv);
        }
    }

    /**
     * 显示优惠券列表
     */
    private void showCouponsList() {
        // No dialog opens when the order or its coupon list is missing or empty.
        if (orderInfo == null) {
            return;
        }
        if (ObjectJudge.isNullOrEmpty(orderInfo.getUserCouponVoList())) {
            return;
        }
        DialogManager.DialogManagerBuilder<Object> builder = DialogManager.getInstance().builder(this, R.layout.dialog_coupons_list);
        builder.setCancelable(true);
        builder.show(DialogType.normal, (holder, dialog, extra) -> {
            bindCouponsView(holder, dialog);
        });
    }

    /**
     * 绑定优惠券列表
     */
    private void bindCouponsView(View holder, DialogPlus dialog) {
        DialogCouponsListBinding listBinding = DataBindingUtil.bind(holder);
        listBinding.couponsCloseIv.setOnClickListener(view -> dialog.dismiss());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listBinding.couponsListRv.setLayoutManager(manager);
        // The check mark here compares by object identity with couponItem, so only the same
        // instance from orderInfo's list shows checked.
        List<CouponItem> couponItems = orderInfo.getUserCouponVoList();
        if (!ObjectJudge.isNullOrEmpty(couponItems)) {
            for (CouponItem item : couponItems) {
                item.setCheck(item == couponItem);
            }
        }
        CouponsListAdapter adapter = new CouponsListAdapter(couponItems);
        // The lambda parameter shadows the field, so this.couponItem is needed to store the
        // choice.
        adapter.setOnItemClickCall(couponItem -> {
            this.couponItem = couponItem;
            checkCoupons(listBinding, couponItem);
            // The new coupon is applied before the dialog closes.
            dialog.dismiss();
        });
        listBinding.couponsListRv.setAdapter(adapter);
    }

    /**
     * 切换优惠券
     */
    private void checkCoupons(DialogCouponsListBinding listBinding, CouponItem couponItem) {
        // Discount text uses the same "0.##" format as bindOrderInfo.
        mBinding.couponsView.preferentialPriceTv.setText(String.format("-%s", new DecimalFormat("0.##").format(couponItem.getDiscountAmount() / 100D)));
        // The amount to pay and the one createOrder sends follow the chosen coupon.
        totalMoney = orderInfo.getPrice().doubleValue() - couponItem.getDiscountAmount();
        mBinding.submitView.payMoneyTv.setText(String.format("%s元", new DecimalFormat("0.##").format(totalMoney / 100)));
        for (CouponItem item : orderInfo.getUserCouponVoList()) {
            // Here the check mark is matched by coupon id, not by instance.
            item.setCheck(item.getCouponId() == couponItem.getCouponId());
        }
        // Refreshes the dialog list so the new check state shows.
        listBinding.couponsListRv.getAdapter().notifyDataSetChanged();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Disabled against repeat taps; every early return and failure callback re-enables it.
        mBinding.submitView.submitBtn.setEnabled(false);
        boolean hasPhysicalGift = hasPhysicalGift();
        if (hasPhysicalGift) {
            // An order with a physical gift needs an address with a positive id.
            if (address == null || address.getId() <= 0) {
                ToastUtils.show("点击填写收货地址");
                mBinding.submitView.submitBtn.setEnabled(true);
                return;
            }
        }
        if (payWay == 0) {
            // The WeChat client is checked before any order is created, so a missing client
            // creates nothing on the server.
            PlatformDetection platformDetection = new PlatformDetection();
            boolean hasWechat = platformDetection.hasWechat();
            if (!hasWechat) {
                ToastUtils.show("请先安装微信客户端!");
                mBinding.submitView.submitBtn.setEnabled(true);
                return;
            }
            // payWay 0 maps to channel 1 and payWay 1 to channel 2.
            createOrder(1);
        } else if (payWay == 1) {
            createOrder(2);
        }
    }

    /**
     * 创建订单
     */
    private void createOrder(int channel) {
        loading.showDialog(this, "提交中...", null);
        CreateOrderInfo params = new CreateOrderInfo();
        // amount is totalMoney after the discount, while totalFee below is the undiscounted price;
        // new BigDecimal(double) keeps the exact binary value of the double.
        params.setAmount(new BigDecimal(totalMoney));
        params.setChannel(channel);
        params.setDevice(1);
        params.setGoodsId("" + orderInfo.getGoodsId());
        params.setSubTitle(orderInfo.getGoodsSubTitle());
        params.setTitle(orderInfo.getGoodsTitle());
        params.setTotalFee(orderInfo.getPrice());
        params.setTradeType(1);
        // Goods types 4 and 5 also carry a plan id; paySuccess routes the same types to the H5
        // page.
        if (orderInfo.getGoodsType() == 4 || orderInfo.getGoodsType() == 5) {
            params.setGoodsPlanId(orderInfo.getGoodsPlanId());
        }
        // Null is sent when no address was loaded, which submitOrder allows only without a
        // physical gift.
        params.setAddressVo(address);
        if (couponItem != null && couponItem.getCouponId() > 0) {
            params.setCouponId(couponItem.getCouponId());
        }
        RestUtils.post("api/v1/goodsOrder/create", new Gson().toJson(params), new RestCallBack<CreateOrderInfo>() {
            @Override
            public void onSuccess(CreateOrderInfo data) {
                // Payment is a second request keyed by the order id the server returned.
                startPay(channel, data.getOrderId());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
                loading.dismiss();
                mBinding.submitView.submitBtn.setEnabled(true);
            }
        });
    }

    /**
     * 调起支付
     *
     * @param channel 支付渠道
     * @param orderId 订单号
     */
    private void startPay(int channel, String orderId) {
        // The pay request repeats the channel, device and trade type used to create the order.
        CreateOrderInfo params = new CreateOrderInfo();
        params.setChannel(channel);
        params.setOrderId(orderId);
        params.setDevice(1);
        params.setTradeType(1);
        RestUtils.post("api/v1/goodsOrder/pay", new Gson().toJson(params), new RestCallBack<Object>() {
            @Override
            public void onSuccess(Object payInfo) {
                // Re-enabled as soon as payment info arrives, before the SDK reports a result.
                mBinding.submitView.submitBtn.setEnabled(true);
                if (channel == 1) {
                    //微信支付
                    String wxPayInfo = payInfo.toString().replace("package=Sign=WXPay,", "");
                    ServiceImpl.payService().preparePay(wxPayInfo, new PayServiceProtocol.Listener() {
                        @Override
                        public void onWXPayResult(int errCode, String errStr) {
                            // -1100 is shown as cancelled and -1101 as failed; any other code,
                            // including unlisted ones, goes to paySuccess.
                            if (errCode == -1100) {
                                //支付取消
                                ToastUtils.show("支付取消!");
                            } else if (errCode == -1101) {
                                //支付失败,请重试
                                ToastUtils.show("支付失败,请重试");
                            } else {
                                //成功
                                paySuccess(orderId);
                            }
                        }
                    });
                } else if (channel == 2) {
                    //阿里支付
                    String aliPayInfo = payInfo.toString();
                    // Removes that exact parameter text from the order string, if present, before
                    // passing it to the Alipay call.
                    if (aliPayInfo.contains("alipay_sdk=alipay-sdk-java-4.8.10.ALL&")) {
                        aliPayInfo = payInfo.toString().replace("alipay_sdk=alipay-sdk-java-4.8.10.ALL&", "");
                    }
                    ServiceImpl.payService().aliPay(ConfirmOrderAct.this, aliPayInfo, new PayServiceProtocol.AliListener() {
                        @Override
                        public void onAliPayResult(String resultStatus, String result) {
                            // Only result status "9000" counts as paid; every other status shows a
                            // failure toast.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                paySuccess(orderId);
                            } else {
                                ToastUtils.show("支付失败!");
                            }
                        }
                    });
                }
                // Dismissed right after the SDK call is made, whatever the later payment result.
                loading.dismiss();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
                loading.dismiss();
                mBinding.submitView.submitBtn.setEnabled(true);
            }
        });
    }

    /**
     * 支付成功后处理
     */
    private void paySuccess(String orderId) {
        ToastUtils.show("支付成功");
        EBus.getInstance().post("3de4dd283c7ca197");
        EBus.getInstance().post("7554416982a7dd3b");
        // Goods types 4 and 5 post two more events and open the purchase-success page; other types
        // post the order id instead.
        if (orderInfo.getGoodsType() == 4 || orderInfo.getGoodsType() == 5) {
            EBus.getInstance().post("d6b48c3bd0ec2615", 1);
            EBus.getInstance().post("40d452189bec2bf5");
            goAddWeChat(orderId);
        } else {
            EBus.getInstance().post("b6b4ccaa5a69960f", orderId);
        }
        // The screen closes after either branch.
        finish();
    }

    private void goAddWeChat(String orderId) {
        // The configured buySuccess URL is a format pattern that receives the order id; the page
        // opens with X5 turned off.
        H5Navigation.startActivity(H5Navigation.getArguments()
                .setUrl(String.format(UrlsConfig.getUrl(UrlTagAndPath.buySuccess),orderId))
                .setTitle("购买成功")
                .setBridgeKey("0744fcb9677a6a09")
                .setX5(false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events stop reaching this screen once it is
        // destroyed.
        EBus.getInstance().unregister(this);
    }
}
