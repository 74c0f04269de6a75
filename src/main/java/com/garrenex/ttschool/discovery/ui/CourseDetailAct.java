/*
 * Shows one course's detail page: a collapsing cover header, prices, tags, and two tabs for the
 * introduction and the lesson list. initView reads goodsId and courseId from an IdInfo passed in
 * paramDataIn and wires up the header, the audition button and the buy buttons. initData registers
 * on EBus and calls getData(false), which shows the HUD and fetches the course through
 * CourseInfoListener. On the first load, setSort stores courseInfo, fills the header and builds
 * the tabs. A refresh, triggered by a paid order or a user-info event, only toggles the purchase
 * bar and broadcasts the new info. The audition and buy handlers read courseInfo, which is set
 * only in setSort, so they rely on the first load having succeeded.
 */
package com.garrenex.ttschool.discovery.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.apis.service.CourseService;
import com.garrenex.ttschool.appcommon.beans.CourseInfoOriginalResponse;
import com.garrenex.ttschool.appcommon.model.CourseDetailParamVO;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.CreateOrderInfo;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.appcommon.utils.OrderUtils;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.adapter.CustomViewPagerAdapter;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.dialog.ImageDialog;
import com.garrenex.ttschool.common.eventbus.EventCenter;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.ScreenUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.CourseIntroduceFragment;
import com.garrenex.ttschool.discovery.CourseListFragment;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ActCourseDetailBinding;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailAct extends BaseActivity<ActCourseDetailBinding> {


    /**
     * This list and mTitleList are parallel: the title at index i labels the fragment at index i.
     * Both are filled only in setSort.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private CustomViewPagerAdapter mAdapter;
    /**
     * Both ids come from the IdInfo in initView and are sent with every course fetch.
     */
    private long goodsId;
    private long courseId;

    /**
     * Set in setTopData and shown in the toolbar only while the header is fully collapsed.
     */
    private String title;


    private CourseService courseService = new CourseService();

    @Override
    protected int getLayoutResId() {
        return R.layout.act_course_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // paramObject must be an IdInfo. A different type throws ClassCastException, and null
        // throws NullPointerException on the next line.
        IdInfo idInfo = (IdInfo) paramDataIn.paramObject;
        goodsId = idInfo.goodsId;
        courseId = idInfo.courseId;
        setTitleBar();
        mBinding.titleBar.setBackClickListener(view -> finish());
        mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // An offset of 0 means fully expanded, which clears the toolbar title. An offset whose
        // size reaches the total scroll range shows the title, and offsets in between leave it
        // unchanged. The toolbar's white background scales with the same fraction: for a range of
        // 300 and an offset of -150 the factor is 0.5.
        mBinding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                mBinding.tvTitle.setText("");
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                mBinding.tvTitle.setText(title);
            }
            mBinding.toolbar.setBackgroundColor(ImageUtil.changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
        });
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (mTitleList != null) {
                    mTitleList.size();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mBinding.tvAudition.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // Type 2 opens the player and type 3 navigates to the video route. Both start at
                // firstAuditionPosition, and any other course type does nothing.
                if (courseInfo.getCourseType() == 2) {
                    RedirectUtils.startPlayerActivity(courseInfo,firstAuditionPosition);
                }else if (courseInfo.getCourseType() == 3){
                    CourseDetailParamVO paramVO = new CourseDetailParamVO(courseInfo, firstAuditionPosition);
                    NavigationUtil.navigation("/media/videoPlay",new ParamDataIn(paramVO));
                }
            }
        });
        mBinding.lnBuy.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // Purchasing goes ahead only when the login check returns true.
                if (ServiceImpl.userService().checkLoginStateOrPresent()){
                    buy();
                }
            }
        });

    }

    public void goBuy() {
        if (!ServiceImpl.userService().checkLoginStateOrPresent()) {
            return;
        }
        // Prices are divided by 100 for display, so a price of 1990 is shown as 19.9 on the
        // dialog's buy button.
        BigDecimal divide = courseInfo.getPrice().divide(new BigDecimal(100));
        ImageDialog imageDialog = new ImageDialog(getContext());
        imageDialog.setTopImage(R.mipmap.icon_pay_top);
        imageDialog.show("这是付费内容，\n需要购买后才能继续哦"
                , StringUtils.getMoneyDecimal(divide) + "元购买"
                , new ImageDialog.DialogItemClickListener() {

                    @Override
                    public void onSure() {
                        // Confirming the dialog follows the same path as the bottom buy button.
                        buy();

                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    private void buy() {
        // Builds the order from courseInfo, so it must run after a successful first load.
        RedirectUtils.startConfirmOrder(OrderUtils.toOrderInfo(courseInfo));
    }

    private void setTitleBar() {
        mBinding.titleBar.setBackButtonRes(R.mipmap.icon_round_back);
        mBinding.titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBinding.titleBar.setBackClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                CourseDetailAct.this.finish();
            }
        });
    }

    /**
     * Receives the paid order's id and checks its status before the page is refreshed.
     */
    @SubscribeEBus(receiveKey = "b6b4ccaa5a69960f")
    public void onEventPaySuccess(final String orderId) {
        getOrderStatus(orderId);
    }

    @SubscribeEBus(receiveKey = "07c418e8d717f975")
    public void onEventBindUserInfo(UserInfo userInfo) {
        // A user-info change refetches as a refresh, which updates the purchase bar without
        // rebuilding the tabs.
        getData(true);
    }


    /**
     * 查询订单状态
     */
    private void getOrderStatus(String orderId) {
        // Only status 2 hides the purchase bar and refetches the course. Any other status or a
        // failure just dismisses the HUD.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        RestUtils.get("api/v1/goodsOrder/info", params, new RestCallBack<CreateOrderInfo>() {
            @Override
            public void onSuccess(CreateOrderInfo createOrderInfo) {
                HUD.dismissHUD();
                if (createOrderInfo.getStatus() == 2) {
                    mBinding.llDetailBottom.setVisibility(View.GONE);
                    //购买成功
                    getData(true);
                }
            }

            @Override
            public void onFailure(int resultCode, String resultMessage) {
                HUD.dismissHUD();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the event handlers stop receiving after the
        // activity is gone.
        EBus.getInstance().unregister(this);
    }

    @Override
    protected void initData() {
        // Registered before the first fetch so pay and user events arriving during loading are not
        // missed.
        EBus.getInstance().registered(this);
        getData(false);

    }

    private void getData(boolean isRefresh) {
        // The listener dismisses the HUD on a non-"0" code, on error and on completion.
        HUD.showHUD(getContext());
        // isRefresh travels with the listener and picks between building the page and only
        // updating it.
        courseService.getOriginalCourseInfo(courseId, goodsId, new CourseInfoListener(isRefresh));
    }

    /**
     * Assigned only in setSort. Refreshes broadcast new info but leave this field holding the
     * first load's data.
     */
    CourseInfo courseInfo;

    private class CourseInfoListener extends OnSuccessfulListener<CourseInfoOriginalResponse> {
        private boolean isRefresh = false;

        public CourseInfoListener(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }


        @Override
        public void onSuccessful(CourseInfoOriginalResponse response, DataType dataType, Object... objects) {
            // A code other than "0" is handled like a failure: the HUD is dismissed and the page
            // is left as it is.
            if (!TextUtils.equals(response.getCode(), "0")) {
                HUD.dismissHUD();
                return;
            }
            CourseInfo info = response.getData();
            // setSort appends to the tab lists, so only the first load goes through it. Calling it
            // again would add a second pair of tabs.
            if (!isRefresh) {
                setSort(info);
            } else {
                // The purchase bar is visible only for a priced course not yet bought. For
                // example, price 1990 with buyed 0 shows it, while price 0 hides it.
                if (info.getPrice().doubleValue() > 0 && info.getBuyed()==0){//需要付费
                    mBinding.llDetailBottom.setVisibility(View.VISIBLE);
                }else {
                    mBinding.llDetailBottom.setVisibility(View.GONE);
                }
                // Hands the fresh course info to other EventCenter listeners instead of rebuilding
                // this page.
                EventCenter.fireEvent(info);
            }
        }


        @Override
        public void onError(ErrorType errorType, Object... objects) {
            HUD.dismissHUD();
        }

        @Override
        public void onCompleted(Object... objects) {
            HUD.dismissHUD();
        }
    }

    /**
     * Index of the first lesson whose auditionType is 1. It stays 0 before loading or when no
     * lesson matches.
     */
    int firstAuditionPosition = 0;
    private void dealListData(CourseInfo response) {
        // Hidden first so the button stays hidden when the course or its lesson list is null.
        mBinding.tvAudition.setVisibility(View.GONE);
        if (response != null && response.getLessonVoList() != null) {
            List<LessonInfo> list = response.getLessonVoList();
           if (isHaveAudition(list)){
                mBinding.tvAudition.setVisibility(View.VISIBLE);
            }else {
               mBinding.tvAudition.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns at the first match, so firstAuditionPosition points at the earliest audition lesson.
     */
    private boolean isHaveAudition(List<LessonInfo> list){
        for (LessonInfo lessonInfo:list){
            if (lessonInfo.getAuditionType() == 1) {
                firstAuditionPosition = list.indexOf(lessonInfo);
                return true;
            }
        }
        return false;
    }

    private void setSort(CourseInfo info) {
        // Only shows the bar here and never hides it, unlike the refresh path.
        if (info.getPrice().doubleValue() > 0 && info.getBuyed()==0){//需要付费
            mBinding.llDetailBottom.setVisibility(View.VISIBLE);
        }
        // Stored before the header and tabs are filled, so the button handlers can read it
        // afterwards.
        this.courseInfo = info;
        setTopData(info);
        dealListData(info);
        mTitleList.add ("课程介绍");
        mFragmentList.add(new CourseIntroduceFragment(info.getDescribe()));
        mTitleList.add ("课程列表");
        mFragmentList.add(new CourseListFragment(info));
        mAdapter = new CustomViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mBinding.vpContent.setAdapter(mAdapter);
        mBinding.tabLayout.setViewPager(mBinding.vpContent);
        // The offscreen limit equals the page count, which is 2, so both tab fragments are kept
        // alive.
        mBinding.vpContent.setOffscreenPageLimit(mAdapter.getCount());
        boolean isFree = info.getPrice().doubleValue() == 0;
        boolean isBuy = info.getBuyed() == 1;
        // A free or already bought course opens on tab 1, the lesson list. Otherwise it opens on
        // tab 0, the introduction: price 1990 with buyed 0 gives 0.
        int postion = isFree ? 1 : isBuy ? 1 : 0;

        mBinding.vpContent.setCurrentItem(postion);
        mBinding.tabLayout.setCurrentTab(postion);
        mAdapter.notifyDataSetChanged();
    }

    private void setTopData(CourseInfo bean) {
        if (bean == null) {
            return;
        }
        title = bean.getTitle();
        mBinding.includeTop.tvTitle.setText("" + title);
        mBinding.includeTop.tvSmallTitle.setText(!TextUtils.isEmpty(bean.getSubTitle()) ? "" + bean.getSubTitle() : "");
        int screenWidth = ObjectManager.getScreenWidth(this);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        String cover = bean.getCover();
        ImageUtil.imageLoad(getContext(), cover, mBinding.includeTop.ivBg, R.mipmap.cover_course_big);
        linearParams.width = screenWidth;
        // Keeps the cover at a 375:225 ratio, so a 1080 px wide screen gives a 648 px high image.
        linearParams.height = (int) (screenWidth * 225 / 375f);
        mBinding.includeTop.ivBg.setLayoutParams(linearParams);
        mBinding.includeTop.tvLearnNum.setText(StringUtils.getNumCount(bean.getStudyNum()) + "人在学习");

        BigDecimal divide = bean.getPrice().divide(new BigDecimal(100));
        mBinding.tvPrice.setText(StringUtils.getMoneyDecimal(divide) + "元");
        // oldPrice is null when there is no origin price. It is read only inside the branch that
        // has already checked origin price is not null.
        BigDecimal oldPrice = bean.getOriginPrice() != null ? bean.getOriginPrice().divide(new BigDecimal(100)) : null;
        BigDecimal zero = new BigDecimal(0);

        // compareTo returning 1 means the origin price is above zero, so a struck-through old
        // price is shown. Otherwise the price row and divider are hidden, and the buy button
        // carries the price itself.
        if (bean.getOriginPrice() != null && bean.getOriginPrice().compareTo(zero) == 1) {
            mBinding.lnOldPrice.setVisibility(View.VISIBLE);
            mBinding.tvOldPrice.setText(StringUtils.getMoneyDecimal(oldPrice) + "元");
            mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvOldPrice.getPaint().setAntiAlias(true);
            mBinding.tvBuy.setText("立即购买");
        } else {
            mBinding.lnPrice.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.GONE);
            mBinding.tvBuy.setText(StringUtils.getMoneyDecimal(divide) + "元" + " 立即购买");
        }
        String showTag = bean.getTagName();

        String[] split;
        if (showTag != null) {
            // A limit of -1 keeps trailing empty parts, so "a,b," becomes three parts and yields
            // three tag views.
            split = showTag.split(",", -1);
        } else {
            split = new String[0];
        }

        if (split.length > 0) {
            for (String s : split) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(0xffb98b45);
                textView.setText(s);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.bg_fff8e8_fillet_10);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // A 6 dp right margin separates adjacent tags.
                params.setMargins(0, 0, PixelUtils.dip2px(6.0F), 0);
                textView.setLayoutParams(params);
                mBinding.includeTop.lnTags.addView(textView);
            }
        }

        // Posted so the title container has been laid out and getHeight returns its real height.
        // That height, with the screen width, is then given to mBinding.view.
        mBinding.includeTop.llTitleContaienr.post(() -> {
            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(ScreenUtils.getScreenWidth(CourseDetailAct.this), CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
            params.height = mBinding.includeTop.llTitleContaienr.getHeight();
            mBinding.view.setLayoutParams(params);
        });

    }
}
