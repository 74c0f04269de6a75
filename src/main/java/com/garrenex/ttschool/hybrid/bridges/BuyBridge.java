/*
 * Handles purchase-related calls from web pages: opening a goods detail page, copying a WeChat id
 * and opening WeChat, and starting order confirmation. Each call arrives as a JSON string, and
 * registerBridges attaches the script object that routes these calls to the methods below.
 */
package com.garrenex.ttschool.hybrid.bridges;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.garrenex.libsdk.ClickEvent;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.mixed.H5WebView;
import com.garrenex.mixed.abstracts.OnRegisterBridgeAbstract;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.utils.OrderUtils;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.cloud.mixed.bridges.BuyScriptRegisterObject;
import com.cloud.mixed.bridges.events.OnBuyBridgeListener;

/**
 * 购买相关桥接
 */
public class BuyBridge extends OnRegisterBridgeAbstract implements OnBuyBridgeListener {
    @Override
    public void registerBridges(H5WebView h5WebView) {
        h5WebView.registerBox(new BuyScriptRegisterObject(this, this));
    }

    /**
     * 去课程详情页
     */
    @Override
    public void onToCourdeDetailWithCallbackCall(String value) {
        if (!ObjectJudge.isJson(value)) {
            return;
        }
        // goodsId is read from the JSON and converted to an int; the second argument is always 0
        // here.
        RedirectUtils.startGoodsDetailActivity(ConvertUtils.toInt(JsonUtils.getValue("goodsId",value)), 0);
    }

    /**
     * 复制微信号并打开微信
     */
    @Override
    public void onCopyAndOpenWechatWithCallbackCall(String value) {
        String weixinNo = JsonUtils.getValue("wechat",value);
        if(TextUtils.isEmpty(weixinNo)) return;
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", weixinNo);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("已复制");
        EBus.getInstance().post("e814dfaad1acd63d","weixin://");
    }

    /**
     * 购买
     */
    @Override
    public void onBuyWithCallbackCall(String value) {
        // Taps that ClickEvent.isFastClick flags as too quick are dropped.
        if(ClickEvent.isFastClick())return;
        CourseListItem courseListItem = JsonUtils.parseT(value,CourseListItem.class);
        // planId and courseType from the same JSON overwrite the parsed item's plan id and goods
        // type, both converted to int.
        courseListItem.setGoodsPlanId(ConvertUtils.toInt(JsonUtils.getValue("planId",value)));
        courseListItem.setGoodsType(ConvertUtils.toInt(JsonUtils.getValue("courseType",value)));
        // 跳转到确认订单页面
        RedirectUtils.startConfirmOrder(OrderUtils.toOrderInfo(courseListItem));
    }
}
