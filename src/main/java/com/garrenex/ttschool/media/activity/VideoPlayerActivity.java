/*
 * Shows a video course as a portrait screen: a player area bound to the shared VideoPlayManager
 * sits on top, a list with one row per lesson is below it, and a bottom action bar is added over
 * the content. Start-up parameters either carry a full CourseInfo or only course and goods ids;
 * the ids case fetches the course over REST first, and both paths end in reloadDataImpl, which
 * builds the rows and prepares playback once. The player listener then updates the title, bottom
 * bar and duration whenever a lesson's data loads. onStop and onRestart share two flags so that a
 * trip to the full-screen player does not pause or restart playback. Login-binding and payment
 * events re-fetch the course without preparing playback again.
 */
package com.garrenex.ttschool.media.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.model.CourseDetailParamVO;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.appcommon.play.video.IVideoPlayer;
import com.garrenex.ttschool.appcommon.play.video.VideoPlayManager;
import com.garrenex.ttschool.appcommon.utils.OrderUtils;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.OnEventProcessor;
import com.garrenex.ttschool.common.datalist.viewholder.PlaceHoderViewHolder;
import com.garrenex.ttschool.common.dialog.ImageDialog;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.ScreenUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnDoubleClickListener;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.view.VideoNetworkRemindView;
import com.garrenex.ttschool.media.view.VideoPlayerBottomView;
import com.garrenex.ttschool.media.viewholder.VideoPlayerIntroductionViewHolder;
import com.garrenex.ttschool.media.viewholder.VideoPlayerListViewHolder;
import com.garrenex.ttschool.media.viewholder.VideoPlayerTitleViewHolder;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayerActivity extends DataListActivity {

    /**
     * Event codes sent from the registered view holders to onEventProcessor; each value selects
     * one branch there.
     */
    public static final int VIDEO_PLAYER_INTRODUCTION_CLICKED = 1;
    public static final int VIDEO_PLAYER_LIST_ITEM_CLICKED = 2;
    public static final int VIDEO_PLAYER_FULL_SCREEN_CLICKED = 3;

    private TitleBarView titleBar;
    private PlayerView playerView;
    private TextView tvDuration;

    // 底部view
    private VideoPlayerBottomView bottomView;

    // data
    private CourseInfo mCourseInfo;
    /**
     * Rebuilt on every reloadDataImpl: an optional introduction row, a title row, one row per
     * lesson, then a trailing spacer row.
     */
    private List<BaseVO> pageList;
    /**
     * Lesson position used to prepare playback when lessonId is not positive.
     */
    private int playIndex;
    /**
     * Set only from CourseSimpleParamVO; when it is greater than 0 it takes priority over
     * playIndex.
     */
    private long lessonId;

    /**
     * Overlay over the player, hidden until onMobileNetworkInterrupted shows it.
     */
    private VideoNetworkRemindView videoNetworkRemindView;

    // 当前课时
    private LessonInfo currentLesson;

    /**
     * Returns true when it handled the code, and false for any other code.
     */
    OnEventProcessor onEventProcessor = (param, data) -> {
        if (param == VIDEO_PLAYER_INTRODUCTION_CLICKED) {
            NavigationUtil.navigation("/media/CourseEssay");
            return true;
        } else if (param == VIDEO_PLAYER_LIST_ITEM_CLICKED) {
            // For list clicks the first payload element must be a LessonInfo; any other type fails
            // the cast with a ClassCastException.
            LessonInfo info = (LessonInfo) data[0];
            doContentItemClicked(info);
            return true;
        } else if (param == VIDEO_PLAYER_FULL_SCREEN_CLICKED) {
            NavigationUtil.navigation("/media/videoPlayFullScreem");
            return true;
        }
        return false;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before the base onCreate runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        getController().setTopImageRes(R.mipmap.bg_video_top, 0.58666664f);
        setBgColor(Color.parseColor("#fff9ea"));
        // These holders match the ItemVO types that reloadDataImpl puts into pageList.
        getViewHolderCreator().registerViewHolder(VideoPlayerIntroductionViewHolder.class);
        getViewHolderCreator().registerViewHolder(VideoPlayerTitleViewHolder.class);
        getViewHolderCreator().registerViewHolder(VideoPlayerListViewHolder.class);
        getViewHolderCreator().registerViewHolder(PlaceHoderViewHolder.class);
        getViewHolderCreator().setOnEventProcessor(onEventProcessor);
        // 暂停音频播放
        if (StoryPlayerManager.getInstance().isPlaying()) {
            StoryPlayerManager.getInstance().pause();
        }

        // 播放器
        initTopVideoView();
    }

    private void initTopVideoView() {

        View topView = LayoutInflater.from(this).inflate(R.layout.view_holder_video_player_top, null);
        ImageView ivFullScreen = topView.findViewById(R.id.iv_full_screen);
        ivFullScreen.setOnClickListener(v -> {
            // Marks that the next stop is caused by full-screen play, so onStop keeps playing and
            // onRestart does not call startPlay again.
            gotoFullScreenPlay = true;
            // 进入全屏模式
            NavigationUtil.navigation("/media/videoPlayFullScreem");
        });
        int width = ObjectManager.getScreenWidth(VideoPlayerActivity.this);
        // Height follows a 343:193 ratio of the screen width; for a width of 1080 it is 1080 * 193
        // / 343 = 607.7, truncated to 607.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, (int) (width * 193 / 343f));
        topView.setLayoutParams(layoutParams);
        playerView = topView.findViewById(R.id.playView);
        // The view shows the player shared through VideoPlayManager; onStop detaches it and
        // onRestart attaches it again.
        playerView.setPlayer(VideoPlayManager.getInstance().getActualPlayer());
        // The full-screen button is shown and hidden together with the player controls.
        playerView.setControllerVisibilityListener(visibility -> {
            ivFullScreen.setVisibility(visibility);
        });
        // 双击播放/暂停
        playerView.setOnClickListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                if (VideoPlayManager.getInstance().isPlaying()) {
                    VideoPlayManager.getInstance().pause();
                } else {
                    VideoPlayManager.getInstance().startPlay();
                }
            }
        }));

        // Setting a click listener on the controller's play button replaces the one the view had,
        // so play requests go through VideoPlayManager.startPlay.
        ViewGroup controllerGroup = playerView.findViewById(R.id.exo_controller);
        controllerGroup.findViewById(R.id.exo_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayManager.getInstance().startPlay();
            }
        });
        // Filled in by onItemDataLoadSucceed with the current lesson's play time.
        tvDuration = controllerGroup.findViewById(R.id.video_duration);
        videoNetworkRemindView = topView.findViewById(R.id.networkView);
        videoNetworkRemindView.setVisibility(View.GONE);
        // Consumes every touch so that taps on the overlay do not reach the player underneath.
        videoNetworkRemindView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截触摸事件
                return true;
            }
        });
        videoNetworkRemindView.setListener(new VideoNetworkRemindView.DialogItemClickListener() {
            @Override
            public void onSure(boolean isChecked) {
                // Both branches start playback; only the unchecked branch also stores a boolean
                // preference first.
                if (isChecked) {
                    VideoPlayManager.getInstance().startPlay();
                } else {
                    PrefsManager.getInstance().putBoolean("5c249179f4b71841", true);
                    VideoPlayManager.getInstance().startPlay();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // The list is pushed down 210dp so that it starts below the player area.
        getController().getContentViewContainer().addView(topView);
        getListController().setMargin(0, ScreenUtils.dp2px(this, 210), 0, 0);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration lets the @SubscribeEBus methods receive events; onDestroy unregisters.
        EBus.getInstance().registered(this);

        // 校验参数信息
        if (paramDataIn == null || paramDataIn.paramObject == null) {
            finish();
            return;
        }
        loadData(paramDataIn);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // paramDataIn is replaced only when the new intent carries a ParamDataIn; otherwise
            // the previous parameters are loaded again.
            Serializable serializable = intent.getSerializableExtra("__NAVIGATION_PARAM_DATA_IN__");
            if (serializable != null) {
                if (serializable instanceof ParamDataIn) {
                    paramDataIn = (ParamDataIn) serializable;
                }
            }
        }
        // reset data
        mCourseInfo = null;
        pageList = null;
        playIndex = 0;
        lessonId = 0l;
        currentLesson = null;
        initData();
    }

    private void initTitleBar() {
        useTitleBar("视频中心");
        titleBar = getController().getTitleBar();
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        titleBar.setTitleColor(getResources().getColor(R.color.tt_333333));
        titleBar.setLeftButtonImageRes(R.mipmap.icon_back_module_media);
    }

    private void initBottomView() {
        // A reload removes the previous bar first, so the container keeps a single bottom bar.
        if (bottomView != null) {
            getController().getContentViewContainer().removeView(bottomView);
        }
        bottomView = new VideoPlayerBottomView(this);
        // The collect option is shown only for a paid course (price above 0) that has not been
        // bought.
        boolean collectVisible = mCourseInfo.getPrice().doubleValue() > 0 && mCourseInfo.getBuyed() == 0;
        bottomView.update(collectVisible, currentLesson);
        bottomView.setPrice(mCourseInfo.getPrice());
        bottomView.setOnChildViewClickListener((view, index, data) -> {
            if (view.getId() == R.id.ll_doc) {
                if (view.getTag() instanceof LessonInfo) {
                    LessonInfo lessonInfo = (LessonInfo) view.getTag();
                    // Whether a document exists is decided by the first segment's content; empty
                    // content gives a toast instead of navigation.
                    if (!TextUtils.isEmpty(lessonInfo.getSegmentVoList().get(0).getContent())) {
                        ParamDataIn data1 = new ParamDataIn(lessonInfo);
                        NavigationUtil.navigation("/media/CourseEssay", data1);
                    } else {
                        ToastUtils.show("暂无文稿，先看看视频吧~");
                    }
                }

            } else if (view.getId() == R.id.ll_collect) {
                // 收藏
                ToastUtils.show("敬请期待");
            } else if (view.getId() == R.id.ll_download) {
                // 缓存
                ToastUtils.show("敬请期待");
            } else if (view.getId() == R.id.ll_introduction) {
                // 简介
                IdInfo idInfo = new IdInfo(mCourseInfo.getCid(), mCourseInfo.getGoodsId());
                NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn(idInfo));
            } else if (view.getId() == R.id.tv_buy) {
                // Purchase continues only when the login check returns true.
                if (ServiceImpl.userService().checkLoginStateOrPresent()) {
                    // 立即购买
                    RedirectUtils.startConfirmOrder(OrderUtils.toOrderInfo(mCourseInfo));
                }
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom gravity places the bar over the lower edge of the content container.
        layoutParams.gravity = Gravity.BOTTOM;
        getController().getContentViewContainer().addView(bottomView, layoutParams);
    }


    private void loadData(ParamDataIn paramDataIn) {
        // A CourseDetailParamVO already holds the course and needs no request. A
        // CourseSimpleParamVO carries only ids, so a HUD is shown while the course is fetched. Any
        // other parameter type loads nothing.
        if (paramDataIn.paramObject instanceof CourseDetailParamVO) {
            CourseDetailParamVO paramVO = (CourseDetailParamVO) paramDataIn.paramObject;
            mCourseInfo = paramVO.courseInfo;
            playIndex = paramVO.playIndex;
            reloadDataImpl(false);
        } else if (paramDataIn.paramObject instanceof CourseSimpleParamVO) {
            CourseSimpleParamVO paramVO = (CourseSimpleParamVO) paramDataIn.paramObject;
            lessonId = paramVO.lessonId;
            playIndex = paramVO.playIndex;
            HUD.showHUD(this);
            requestCourseData(paramVO.courseId, paramVO.goodId, false);
        }
    }

    /**
     * isPageLoadData is passed to reloadDataImpl as isReload, so true means the course is
     * refreshed without preparing playback again.
     */
    private void requestCourseData(long courseId, long goodsId, boolean isPageLoadData) {
        Map<String, String> params = new HashMap<>(2);
        params.put("courseId", String.valueOf(courseId));
        params.put("goodsId", String.valueOf(goodsId));
        RestUtils.get("api/v1/course/info", params, new RestCallBack<CourseInfo>() {
            @Override
            public void onSuccess(CourseInfo datas) {
                HUD.dismissHUD();
                mCourseInfo = datas;
                reloadDataImpl(isPageLoadData);
            }

            @Override
            public void onFailure(int code, String msg) {
                HUD.dismissHUD();
                // On failure mCourseInfo stays as it was: on a first load it is null and
                // reloadDataImpl shows the load error, and on a refresh the old course is rebuilt.
                reloadDataImpl(isPageLoadData);
            }
        });
    }

    private void reloadDataImpl(boolean isReload) {
        // Without course data or a lesson list the page and player are left untouched.
        if (mCourseInfo == null || mCourseInfo.getLessonVoList() == null) {
            ToastUtils.show("数据加载失败");
            return;
        }
        initBottomView();
        pageList = new ArrayList<>();
        // The introduction row appears under the same paid-and-not-bought condition as the collect
        // option.
        if (mCourseInfo.getPrice().doubleValue() > 0 && mCourseInfo.getBuyed() == 0) {
            pageList.add(new VideoPlayerIntroductionViewHolder.ItemVO(mCourseInfo));
        }
        pageList.add(new VideoPlayerTitleViewHolder.ItemVO());
        for (LessonInfo lessonInfo : mCourseInfo.getLessonVoList()) {
            pageList.add(new VideoPlayerListViewHolder.ItemVO(lessonInfo, mCourseInfo));
        }
        // Trailing 60dp spacer row after the last lesson.
        pageList.add(new PlaceHoderViewHolder.ItemVO(ScreenUtils.dp2px(this, 60)));
        // Only the first load installs the listener and prepares playback; refreshes after payment
        // or user binding leave the current lesson playing.
        if (!isReload) {
            VideoPlayManager.getInstance().setListener(mListener);
            if (lessonId > 0) {
                VideoPlayManager.getInstance().prepareByCourseInfoAndLessonId(mCourseInfo, lessonId);
            } else {
                VideoPlayManager.getInstance().prepareByCourseInfoAndIndex(mCourseInfo, playIndex);
            }
        }
        reloadData(pageList);
    }


    /**
     * After the user info is bound, the course is fetched again as a reload.
     */
    @SubscribeEBus(receiveKey = "07c418e8d717f975")
    public void onEventBindUserInfo(UserInfo userInfo) {
        // 绑定用户信息后重新请求课程信息
        requestCourseData(mCourseInfo.getCid(), mCourseInfo.getGoodsId(), true);
    }


    @Override
    public void finish() {
        super.finish();
        // The exit animation is set, then the shared player is released.
        overridePendingTransition(R.anim.anim_no, R.anim.slide_top_to_bottom);
        VideoPlayManager.getInstance().release();
    }

    IVideoPlayer.Listener mListener = new IVideoPlayer.Listener() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onError() {
        }

        @Override
        public boolean onCompleted() {
            return true;
        }

        // Shows the mobile-network reminder; playback resumes from its sure button.
        @Override
        public void onMobileNetworkInterrupted(boolean isCache) {
            // 显示移动网络播放提醒
            videoNetworkRemindView.update(isCache, 1);
            videoNetworkRemindView.setVisibility(View.VISIBLE);
        }


        @Override
        public void onItemDataLoadSucceed(LessonInfo lessonInfo) {
            // 刷新数据
            currentLesson = lessonInfo;
            // The title bar shows the lesson that is now loaded.
            titleBar.setTitle(lessonInfo.getTitle());
            boolean collectVisible = mCourseInfo.getPrice().doubleValue() > 0 && mCourseInfo.getBuyed() == 0;
            bottomView.update(collectVisible, lessonInfo);
            // Duration comes from the first segment's play time, formatted by DateUtils.
            tvDuration.setText(DateUtils.formatDateTime2(lessonInfo.getSegmentVoList().get(0).getPlayTime()) + "");
            // Rows are refreshed so the list can reflect the new current lesson.
            notifyDataSetChanged();
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches the view detached in onStop. For example, if full screen opened while
        // playing, onStop did not pause and set needRePlay; here startPlay is skipped and both
        // flags are cleared.
        playerView.setPlayer(VideoPlayManager.getInstance().getActualPlayer());
        if (needRePlay) {
            if (!gotoFullScreenPlay) {
                VideoPlayManager.getInstance().startPlay();
            }
            needRePlay = false;
        }
        // Always cleared, so a later ordinary stop pauses normally.
        gotoFullScreenPlay = false;
    }

    /**
     * Set by onStop when playback was running, so that onRestart resumes it.
     */
    boolean needRePlay = false;
    boolean gotoFullScreenPlay = false;

    @Override
    protected void onStop() {
        super.onStop();
        // The view is detached while the screen is not visible.
        playerView.setPlayer(null);
        if (VideoPlayManager.getInstance().isPlaying()) {
            if (!gotoFullScreenPlay) {
                VideoPlayManager.getInstance().pause();
            }
            needRePlay = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The listener reference is dropped before the EBus unregistration and the base teardown.
        if (mListener != null) {
            mListener = null;
        }
        EBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Decides between play, purchase, login and a "not updated yet" toast. A lesson that is not
     * updated yet (status 0) never plays: a logged-in user who owns it or has it free gets the
     * toast, and otherwise gets the purchase dialog. An updated lesson plays when the course is
     * free, bought or the lesson is an audition. Otherwise a logged-in user gets the purchase
     * dialog and a logged-out user the login check. For example, an updated audition lesson of an
     * unbought paid course plays.
     */
    private void doContentItemClicked(LessonInfo lessonInfo) {
        boolean isFree = mCourseInfo.getPrice().doubleValue() <= 0;
        boolean isBuy = mCourseInfo.getBuyed() == 1;
        boolean isAudition = lessonInfo.getAuditionType() == 1;
        if (lessonInfo.getUpdateStatus() == 0) {
            if (UserCache.getInstance().isLogin()) {
                if (isFree || isBuy) {
                    ToastUtils.show("还未更新到这里");
                } else {
                    purchase();
                }
            } else {
                ServiceImpl.userService().checkLoginStateOrPresent();
            }
        } else {
            if (isFree || isBuy || isAudition) {
                play(lessonInfo);
            } else {
                if (UserCache.getInstance().isLogin()) {
                    if (lessonInfo.getUpdateStatus() == 0) {
                        ToastUtils.show("还未更新到这里");
                    } else {
                        purchase();
                    }
                } else {
                    ServiceImpl.userService().checkLoginStateOrPresent();
                }
            }
        }
    }

    private void play(LessonInfo lessonInfo) {
        // Prepares the chosen lesson in the shared player, then refreshes the rows.
        VideoPlayManager.getInstance().prepareByLesson(lessonInfo);
        notifyDataSetChanged();
    }


    private void purchase() {
        // The price is stored in hundredths and shown in yuan, so 990 becomes 9.9. Dividing by 100
        // always gives a finite decimal, so divide without a rounding mode does not throw.
        BigDecimal price = mCourseInfo.getPrice().divide(new BigDecimal(100));
        ImageDialog dialog = new ImageDialog(getContext());
        dialog.setTopImage(R.mipmap.icon_pay_top);
        dialog.show("这是付费内容，\n需要购买后才能继续哦", StringUtils.getMoneyDecimal(price) + "元购买",
                new ImageDialog.DialogItemClickListener() {

                    @Override
                    public void onSure() {
                        // Confirming opens order confirmation for the whole course.
                        RedirectUtils.startConfirmOrder(OrderUtils.toOrderInfo(mCourseInfo));
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * After a successful payment the course is fetched again as a reload, so ownership and rows
     * update while playback continues.
     */
    @SubscribeEBus(receiveKey = "b6b4ccaa5a69960f")
    public void onEventPaySuccess(String tag) {
        // 购买成功后,刷新数据
        requestCourseData(mCourseInfo.getCid(), mCourseInfo.getGoodsId(), true);
    }
}
