/*
 * Gives display helpers and a click handler for one training entry: it loads the cover image,
 * formats the sign-up window and reports whether status is 1. On click it opens a WeChat mini
 * program whose appid and path are read from the item's jump URL. Each click that gets past the
 * WeChat check also posts the item on the EBus under a fixed key, and TrainingListViewModel
 * subscribes to that key and forwards the item to CourseService.reportTraining.
 */
package com.garrenex.ttschool.course.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.beans.TrainingItem;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.course.R;
import com.garrenex.ttschooluser.utils.PlatformDetection;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;

public class TrainingItemViewModel  {

    /**
     * The same gray drawable shows while loading and on failure; DiskCacheStrategy.DATA caches the
     * original fetched data, not resized or transformed results.
     */
    public static void bindCoverImage(RoundedImageView imageView, TrainingItem item) {
        Glide.with(imageView.getContext())
                .load(item.getImageUrl())
                .placeholder(R.drawable.bg_gray)
                .error(R.drawable.bg_gray)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * Both ends are millisecond timestamps, formatted by DateUtils and joined with a hyphen after
     * the fixed label.
     */
    public String getSigningUpTime(TrainingItem item) {
        return String.format("报名时间：%s-%s", DateUtils.getDateByMillionSecond(item.getRegTimeStart()), DateUtils.getDateByMillionSecond(item.getRegTimeEnd()));
    }

    /**
     * True only when status equals exactly 1; every other value, including 0, gives false.
     */
    public boolean isLate(TrainingItem item) {
        return item.getStatus() == 1;
    }

    /**
     * Without WeChat it shows a toast and returns before changing the count or posting the report.
     * Otherwise it adds one to the participant count on the local item. Then appid and path come
     * from the URL's query parameters, and a missing key passes null on to launchWxMiniProgram.
     * The report event is posted even when the URL is empty.
     */
    public void onTrainingClick(View view, TrainingItem item) {
        PlatformDetection platformDetection = new PlatformDetection();
        if (!platformDetection.hasWechat()) {
            ToastUtils.show("未安装微信，请先安装微信!");
            return;
        }
        item.setParticipateNum(item.getParticipateNum()+1);
        // 小程序跳转链接
        String url = item.getJumpUrl();
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> params = StringUtils.URLRequest(url);
            String appId = params.get("appid");
            String path = params.get("path");
            ServiceImpl.shareService().launchWxMiniProgram(appId, path);
        } else {
            ToastUtils.show("地址错误！");
        }
        //小程序点击事件上报
        EBus.getInstance().post("8c34d069886830bc", item);

    }
}
