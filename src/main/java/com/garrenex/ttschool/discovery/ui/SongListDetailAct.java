/*
 * Shows one course as a collapsing cover header above a list of its lessons. getData reads a
 * course id and a goods id from the launch parameter, which is either a MyPlayInfo or a
 * SongListParamsVo, and asks CourseService for the course while a HUD is shown. CourseInfoListener
 * fills the header through setTopData and turns each lesson into a SongListViewHolder item in the
 * list field. reloadData then hands that list to the SpecialListController built in initView. The
 * activity registers with EBus in setListener and unregisters in onDestroy; a received event hands
 * the same list to the controller again.
 */
package com.garrenex.ttschool.discovery.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.CourseService;
import com.garrenex.ttschool.appcommon.beans.CourseInfoOriginalResponse;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.SpecialListController;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.ViewHolderCreator;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ActSongDetailBinding;
import com.garrenex.ttschool.discovery.model.SongListParamsVo;
import com.garrenex.ttschool.discovery.viewholder.SongListViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

public class SongListDetailAct extends BaseActivity<ActSongDetailBinding> {
    private CourseService courseService = new CourseService();
    /**
     * Course title set by setTopData; the collapse listener shows it in the toolbar only when the
     * header is fully collapsed.
     */
    String title="";
    /**
     * Holds the view items built from the lessons; it is passed to reloadData both after loading
     * and on each EBus event.
     */
    List<BaseVO> list=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.act_song_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The controller is created first because getListController, reloadData and
        // getViewHolderCreator all go through it, and it is built from views in mBinding.
        mSpecialListController = createController(paramDataIn);
        mBinding.ivShare.setOnClickListener(view1 -> ToastUtils.show("敬请期待!"));
        // The header view is sized to the full screen width and 220dp in height.
        int height = PixelUtils.dip2px(220.0f);
        int width = ObjectManager.getScreenWidth(this);
        CollapsingToolbarLayout.LayoutParams layoutParams2 = new CollapsingToolbarLayout.LayoutParams(width, height);
        mBinding.view.setLayoutParams(layoutParams2);
        mBinding.ivBack.setOnClickListener(view -> finish());
        mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBinding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // An offset of 0 means fully expanded: the title is hidden and the back icon is white.
            // It is shown as fully collapsed once the absolute offset reaches the total scroll
            // range. Offsets in between keep whatever title and icon colour were set last.
            if (verticalOffset == 0) {
                mBinding.tvTitle.setText("");
                mBinding.ivBack.setColorFilter(getResources().getColor(R.color.white));
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                mBinding.tvTitle.setText(title);
                mBinding.ivBack.setColorFilter(getResources().getColor(R.color.tt_333333));

            }
            // The toolbar's white alpha follows the scroll fraction. For example, an offset of
            // -150 with a range of 300 gives 0.5.
            mBinding.toolbar.setBackgroundColor(ImageUtil.changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
        });

        setListener();
    }
    private void setListener(){
        EBus.getInstance().registered(this);
        mBinding.tvPlayAll.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });
        mBinding.ivCollect.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });
        mBinding.ivDownload.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });

    }
    /**
     * The LessonInfo payload is not read; the event only makes the controller reload the existing
     * list.
     */
    @SubscribeEBus(receiveKey = "6d44a7e919decce9")
    public void onEventStartPlay(LessonInfo info){
        reloadData(list);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Both ids start empty and have values appended. A parameter of any other type leaves both
     * empty before they are converted with ConvertUtils.toLong. For a MyPlayInfo, only the first
     * entry of its course id list is used.
     */
    private void getData(){
        String courseId="";
        String goodsId="";
        if(paramDataIn.paramObject instanceof MyPlayInfo){
            MyPlayInfo info=(MyPlayInfo)paramDataIn.paramObject;
            if(info==null)
                return;
            if(info.getCourseIdList()!=null&&info.getCourseIdList()!=null&&info.getCourseIdList().size()>0){
                courseId=courseId+info.getCourseIdList().get(0);
            }
            goodsId=goodsId+info.getGoodsId();


        }else if(paramDataIn.paramObject instanceof SongListParamsVo){
            SongListParamsVo info=(SongListParamsVo)paramDataIn.paramObject;
            if(info==null)
                return;

            courseId=courseId+info.courseId;
            goodsId=goodsId+info.goodsId;

        }

        // The HUD is dismissed by the listener on a non-zero code, on an error, or on completion.
        HUD.showHUD(getContext());
        courseService.getOriginalCourseInfo(ConvertUtils.toLong(courseId), ConvertUtils.toLong(goodsId), new CourseInfoListener(courseId,goodsId));

    }
    /**
     * A null course leaves the header unchanged. A null cover is passed to the image loader as an
     * empty string.
     */
    private void setTopData(CourseInfo data){
        if(data == null){
            return;
        }
        String cover = "";
        if(data.getCover() != null){
            cover = data.getCover();
        }
        ImageUtil.imageLoadFillet(getContext(), cover, PixelUtils.dip2px(9.0f), 0, mBinding.ivTop, R.mipmap.cover_audio, R.drawable.bg_gray);
        // Concatenating with an empty string makes a null title show as the text "null".
        mBinding.tvSongTitle.setText(""+data.getTitle());
        mBinding.tvDesc.setText(TextUtils.isEmpty(data.getSubTitle())?"":data.getSubTitle());
        mBinding.tvCollection.setText(data.getStudyNum()+"人已收藏");
        title=""+data.getTitle();
    }

    SpecialListController mSpecialListController;

    // Loads the course detail; on a non-zero code or an error the HUD is dismissed and the page
    // is left as it is
    private class CourseInfoListener extends OnSuccessfulListener<CourseInfoOriginalResponse> {
        private String courseId;
        private String goodsId;
        public CourseInfoListener(String courseId,String goodsId ){
            this.courseId=courseId;
            this.goodsId=goodsId;
        }

        @Override
        public void onSuccessful(CourseInfoOriginalResponse result, DataType dataType, Object... objs) {
            // Any code other than "0" is handled like a failure: the HUD is dismissed.
            if(!TextUtils.equals(result.getCode(),"0")){
                HUD.dismissHUD();
            }else{
                // The header is filled before the lessons are added, so the cover and title show
                // even when the lesson list is null.
                CourseInfo data = result.getData();
               setTopData(data);
                if(data != null && data.getLessonVoList() != null)
                for(LessonInfo v:data.getLessonVoList()){
                    // Each lesson becomes one item carrying its course and the course's goods id.
                    list.add(new SongListViewHolder.ItemVO(data,v,data.getGoodsId(),false));
                }
                // The holder class is registered before reloadData so the controller can build
                // views for these items.
                getViewHolderCreator().registerViewHolder(SongListViewHolder.class);
                reloadData(list);
            }
        }

        @Override
        public void onError(ErrorType errorOrTips, Object... objs) {
            HUD.dismissHUD();
        }

        @Override
        public void onCompleted(Object... objs) {
            HUD.dismissHUD();
        }
    }

    /**
     * The anonymous subclass forwards the query, association and retry hooks to this activity's
     * methods, so subclasses can override those methods instead of the controller.
     */
    protected SpecialListController createController(ParamDataIn paramData) {

        SpecialListController controller = new SpecialListController(getContext(), mBinding.recyclerView,
                mBinding.refreshLayout, mBinding.loadingView, paramData) {
            @Override
            protected void onQueryData(int page, int pageSize) {
                SongListDetailAct.this.onQueryData(page, pageSize);
            }

            @Override
            protected void onAssociateItems(boolean clearLastData, List resultList, List dataList) {
                SongListDetailAct.this.onAssociateItems(clearLastData, resultList, dataList);
            }

            @Override
            protected void handleRetry() {
                SongListDetailAct.this.handleRetry();
            }
        };
        return controller;
    }

    /**
     * Retry repeats the whole course request through getData.
     */
    protected void handleRetry() {
        getData();
    }
    protected void onQueryData(int page, int pageSize){
    }
    /**
     * Returns null until initView has created the controller, so every delegate below needs
     * initView to have run first.
     */
    protected SpecialListController getListController() {
        return mSpecialListController;
    }
    protected void setViewHolderCreator(ViewHolderCreator viewHolderCreator) {
        getListController().setViewHolderCreator(viewHolderCreator);
    }

    protected ViewHolderCreator getViewHolderCreator() {
        return getListController().getViewHolderCreator();
    }
    protected void reloadData(List<?> list) {
        getListController().reloadData(list);
    }

    protected void finishLoadData(boolean clearLastData, List voList, boolean requestDataSize) {
        getListController().finishLoadData(clearLastData, voList, requestDataSize);
    }
    /**
     * By default the raw items are copied unchanged into the result; nothing is added when either
     * list is null.
     */
    protected void onAssociateItems(boolean isReset, List resultList, List dataList) {
        if(resultList!=null&&dataList!=null)
            resultList.addAll(dataList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EBus registration in setListener so no events reach this activity after
        // it is destroyed.
        EBus.getInstance().unregister(this);
    }
}
