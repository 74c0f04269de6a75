/*
 * Shows a waiting screen while a course bundle is prepared, then opens the H5 learning page for
 * it. initData hands the intent to the view model and fills the title and images from the segment
 * info it holds. The view model reports back through OnViewEventListener. When the bundle is
 * ready, a success icon appears and one second later the learning activity starts with that
 * bundle. A download-failure event instead shows a non-cancellable message box whose only button
 * closes the screen. The activity stays on EBus from initView until onDestroy.
 */
package com.garrenex.ttschool.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.coms.beans.ActionItem;
import com.garrenex.coms.dialogs.BaseMessageBox;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.logic.coms.presets.LiveDataUtils;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.navigation.H5LearningRouteNavigation;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.utils.WeekUtils;
import com.garrenex.ttschool.databinding.ActivityBundleDownloadBinding;
import com.garrenex.ttschool.model.BundleDownloadModel;
import com.garrenex.ttschool.viewModel.BundleDownloadViewModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BundleDownloadActivity extends BaseActivity<ActivityBundleDownloadBinding> implements BundleDownloadViewModel.OnViewEventListener{

    private BundleDownloadViewModel viewModel;
    /**
     * Only the know action is handled here: it closes the activity through onBack, and the base
     * handling then runs for every action.
     */
    private BaseMessageBox messageBox = new BaseMessageBox(){
        @Override
        public boolean onItemClickListener(View v, String action, String name, Object data) {
            if(TextUtils.equals(action,"know")){
                BundleDownloadActivity.this.onBack();
            }
            return super.onItemClickListener(v, action, name, data);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bundle_download;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewModel = LiveDataUtils.bindViewModel(this, TTSchoolApplication.getApplication(), BundleDownloadViewModel.class);
        // Registers this activity to receive onBundleReadyComplete and onBack from the view model.
        viewModel.setOnViewClickListener(this);
        mBinding.setModel(new BundleDownloadModel());
        mBinding.setViewModel(viewModel);
        EBus.getInstance().registered(this);
    }

    @Override
    protected void initData() {
        viewModel.setBundleData(getIntent());
        bindBundleInfo();
    }

    @Override
    public void onBundleReadyComplete(final BundleInfo bundleInfo) {
        mBinding.bundleDownloadIconIv.setVisibility(View.VISIBLE);
        mBinding.downloadRemindTv.setVisibility(View.GONE);
        mBinding.bundleDownloadIconIv.setImageResource(R.mipmap.icon_bundle_download_success);
        // The bundle travels through RunnableParamsN and is read back as args[0]. The one-second
        // delay keeps the success icon visible before the learning page opens. The segment info is
        // read when the runnable runs, not when it is posted.
        HandlerManager.getInstance().postDelayed(new RunnableParamsN<BundleInfo>() {
            @Override
            public void run(BundleInfo... args) {
                BundleSegmentInfo segmentInfo = viewModel.getSegmentInfo();
                H5LearningRouteNavigation.startLearningActivity(BundleDownloadActivity.this,segmentInfo,args[0]);
            }
        }, 1000L, bundleInfo);
    }

    /**
     * Also subscribed to the key that H5WebViewActivity posts from onDestroy, so closing the
     * learning page closes this screen too.
     */
    @SubscribeEBus(receiveKey = "5ab406da933950e1")
    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
    }

    @SubscribeEBus(receiveKey = "a9a461b9d067a27f")
    public void onEventDownloadFail(){
        // Posts its own event first, then configures the shared messageBox. Because
        // setCancelable(false) leaves the know button as the only way out, dismissing the box
        // always finishes the activity.
        EBus.getInstance().post("40d452189bec2bf5");
        messageBox.setShowClose(false);
        messageBox.setShowTitle(false);
        messageBox.setContent("下载遇到问题，请到“我的-在线客服”\n联系在线客服，以帮助您解决问题。");
        messageBox.setContentGravity(Gravity.CENTER);
        messageBox.setCancelable(false);
        ActionItem[] buttons = {
                new ActionItem("know", "我知道了"),
        };
        messageBox.setButtons(buttons);
        messageBox.show(this, DialogButtonsEnum.Custom, PixelUtils.dip2px(380.0F));
    }




    /**
     * The title is the course name, the open date as MM月dd日, and the weekday in full-width
     * parentheses. For example, course X opening on 5 March gives X 03月05日 followed by the weekday
     * text from WeekUtils.
     */
    private void bindBundleInfo(){
        BundleSegmentInfo segmentInfo = viewModel.getSegmentInfo();
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        String time = sdf.format(segmentInfo.getOpenClassTime());
        String week = WeekUtils.getWeek(WeekUtils.getDayOfWeek(segmentInfo.getOpenClassTime()),"星期%s");
        mBinding.getModel().setTitle(String.format("%s %s（%s）",segmentInfo.getCourseName(),time,week));
        // Each image loads only when its URL is non-empty, otherwise the layout's own drawable
        // stays. DATA disk caching keeps the fetched source so a repeat visit can reuse it.
        if(!TextUtils.isEmpty(segmentInfo.getCourseImage())){
            Glide.with(this).load(segmentInfo.getCourseImage())
                    .placeholder(R.drawable.bg_gray)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mBinding.courseIv);
        }
        if(!TextUtils.isEmpty(segmentInfo.getDownloadBackgroundImage())) {
            Glide.with(this).load(segmentInfo.getDownloadBackgroundImage())
                    .placeholder(R.drawable.bg_gray)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mBinding.bundleContainerRl.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }
}
