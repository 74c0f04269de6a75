/*
 * Runs the full-screen audio lesson player: user actions go to a MediaPlayerActivityPresenter, and
 * the presenter redraws the screen through the Contract View methods. initView builds the
 * presenter, the button and seek listeners and a two-page pager (lyrics, cover). initData then
 * reads the course parameters from MemoryCache and asks the presenter to load them, closing the
 * screen when none are found. A main-thread Handler loop, started and stopped by the presenter,
 * reads the playback progress from the StoryPlayerManager singleton. Event-bus callbacks react to
 * payment, user binding and play-mode events, and onDestroy drops the cached parameters and
 * unregisters.
 */
package com.garrenex.ttschool.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.storage.MemoryCache;
import com.garrenex.ttschool.appcommon.model.CourseDetailParamVO;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.model.CreateOrderInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.base.FragmentTabAdapter;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.dialog.NormalTextDialog;
import com.garrenex.ttschool.common.dialog.WifiDialog;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.databinding.ActivityMediaPlayBinding;
import com.garrenex.ttschool.media.fragment.MediaPlayCoverFragment;
import com.garrenex.ttschool.media.fragment.MediaPlayLyricFragment;
import com.garrenex.ttschool.media.utils.MediaTimeUtil;
import com.garrenex.ttschooluser.beans.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaPlayerActivity extends BaseActivity<ActivityMediaPlayBinding>
        implements MediaPlayerActivityContract.View, Handler.Callback {
    private FragmentTabAdapter mAdapter;
    private MediaPlayCoverFragment mediaPlayCoverFragment;
    private MediaPlayLyricFragment mediaPlayLyricFragment;
    /**
     * Message code for the progress loop; startProgressUpdate and handleMessage both post it.
     */
    public final int MSG_UPDATE_PROGRESS = 100;
    /**
     * True while the user drags the seek bar; initProgress and updateProgress skip their writes
     * meanwhile, so the thumb is not moved under the finger.
     */
    private boolean isTracking;
    /**
     * Bound to the main looper with this activity as callback, so handleMessage runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Lesson index taken from the intent extra "position"; it is read only while still 0, so a
     * nonzero value is kept across onNewIntent.
     */
    private int position;
    private MediaPlayerActivityPresenter presenter;
    /**
     * One listener object is set on every toolbar button in initView and branches on the clicked
     * view's id.
     */
    OnAntiDoubleClickListener listener = new OnAntiDoubleClickListener() {

        @Override
        public void onAntiDoubleClick(View view) {
            int i = view.getId();
            if (i == R.id.iv_back) {
                finish();

            } else if (i == R.id.iv_pre) {
                presenter.switchPrevious();

            } else if (i == R.id.iv_next) {
                presenter.switchNext();

            } else if (i == R.id.iv_play) {
                presenter.togglePlay();

            } else if (i == R.id.iv_doc) {
                // Only the first segment's content is checked. If it is empty, or no lesson with a
                // segment is loaded yet, a toast is shown and the essay page is not opened.
                LessonInfo lessonInfo = presenter.getLessonInfo();
                if (lessonInfo == null || lessonInfo.getSegmentVoList() == null || lessonInfo.getSegmentVoList().isEmpty()
                        || TextUtils.isEmpty(lessonInfo.getSegmentVoList().get(0).getContent())) {
                    ToastUtils.show("暂无文稿，先听听歌曲吧～");
                    return;
                }
                NavigationUtil.navigation("/media/CourseEssay");

            } else if (i == R.id.iv_download) {
                ToastUtils.show("敬请期待");

            } else if (i == R.id.iv_collect) {
                ToastUtils.show("敬请期待");

            } else if (i == R.id.iv_content_list) {
                // The play list page gets the current course wrapped with an empty id string.
                ParamDataIn paramDataIn = new ParamDataIn("",presenter.getCourseInfo());
                NavigationUtil.navigation(MediaPlayerActivity.this,"/media/mediaPlayList",paramDataIn);

            } else if (i == R.id.iv_mode) {
                updatePlayMode();

            } else if (i == R.id.iv_video) {
                CourseInfo courseInfo = presenter.getCourseInfo();
                // Opens the video page with the current lesson id and course, then pauses the
                // shared audio player.
                NavigationUtil.navigation("/media/mediaVideoPlay", new ParamDataIn(String.valueOf(presenter.getLessonInfo().getLid()),courseInfo));
                StoryPlayerManager.getInstance().pause();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_media_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The entry animation slides up from the bottom; finish plays the matching slide-down.
        overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.anim_no);
        // The presenter must exist and be attached before any listener or view callback can reach
        // it.
        presenter = new MediaPlayerActivityPresenter(this);
        presenter.attachView();
        // Sets the mode icon from the player's current mode before any click can change it.
        initPlayMode();
        mBinding.ivBack.setOnClickListener(listener);
        mBinding.ivShare.setOnClickListener(listener);
        mBinding.ivPlay.setOnClickListener(listener);
        mBinding.ivPre.setOnClickListener(listener);
        mBinding.ivNext.setOnClickListener(listener);
        mBinding.ivDoc.setOnClickListener(listener);
        mBinding.ivCollect.setOnClickListener(listener);
        mBinding.ivDownload.setOnClickListener(listener);
        mBinding.ivContentList.setOnClickListener(listener);
        mBinding.ivMode.setOnClickListener(listener);
        mBinding.ivVideo.setOnClickListener(listener);

        // Page order matters: updateDisplay selects item 0 for lyrics and item 1 for the cover.
        List<Fragment> fragmentList = new ArrayList<>(2);
        mediaPlayLyricFragment = new MediaPlayLyricFragment();
        mediaPlayCoverFragment = new MediaPlayCoverFragment();
        fragmentList.add(mediaPlayLyricFragment);
        fragmentList.add(mediaPlayCoverFragment);
        mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList);
        mBinding.vpContent.setAdapter(mAdapter);

        mBinding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the page indicator in step with swipes.
                mBinding.indicatorVp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time label here; updateProgress and initProgress set
                // the label themselves when they move the bar.
                if (fromUser) {
                    mBinding.tvTimeNow.setText(MediaTimeUtil.audioMilliTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The flag is cleared before seeking so the next tick can show the new position;
                // progress is in milliseconds because the bar's max is the duration.
                isTracking = false;
                presenter.seekTo(seekBar.getProgress());
            }
        });

    }

    /**
     * Mode 0 maps to the order icon, 1 to random and any other value to single loop, the same
     * mapping updatePlayMode uses; onEventInitPlayMode re-runs it on a bus event.
     */
    private void initPlayMode() {
        int playMode = StoryPlayerManager.getInstance().getPlayMode();
        if (playMode == 0) {
            mBinding.ivMode.setImageResource(R.mipmap.icon_order_mode);

        } else if (playMode == 1) {
            mBinding.ivMode.setImageResource(R.mipmap.icon_random_mode);

        } else {
            mBinding.ivMode.setImageResource(R.mipmap.icon_single_mode);

        }
    }

    @Override
    protected void initData() {
        // Registered before any early finish; onDestroy unregisters it.
        EBus.getInstance().registered(this);
        initParamData();
        // Without cached course parameters there is nothing to load, so the screen closes at once
        // and loadData is never called.
        if(this.paramDataIn == null || this.paramDataIn.paramObject == null){
           finish();
           return;
        }
        presenter.loadData(paramDataIn);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除缓存数据
        MemoryCache.getInstance().remove("9814053aff496b3f");
        MemoryCache.getInstance().remove("32044ef8a52410be");
        EBus.getInstance().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the cached parameters; initData below reads them again and registers with the
        // bus again before calling loadData.
        initParamData();
        // The presenter is reloaded before initData passes it the new parameters.
        presenter.reload();
        initData();
    }

    /**
     * Builds paramDataIn from MemoryCache: a cached CourseInfo with a positive cid wins and is
     * paired with the lesson position; otherwise a cached CourseSimpleParamVO with a positive
     * course id is used. If neither qualifies, paramDataIn keeps its previous value, which
     * initData then checks for null.
     */
    private void initParamData(){
        CourseInfo course = (CourseInfo) MemoryCache.getInstance().get("9814053aff496b3f");
        if(course != null && course.getCid() > 0){
            BundleData bundleData = new BundleData(getIntent());
            // Example: a first open with extra position 3 stores 3, and a later call keeps 3 even
            // if the intent now carries 5; while the stored value is 0 it is read again on each
            // call.
            if(position == 0){
                position = bundleData.getIntBundle("position");
            }
            CourseDetailParamVO paramVO = new CourseDetailParamVO(course,position);
            paramDataIn = new ParamDataIn(paramVO);
        }else{
            CourseSimpleParamVO simpleParamVO = (CourseSimpleParamVO) MemoryCache.getInstance().get("32044ef8a52410be");
            if(simpleParamVO != null  && simpleParamVO.getCourseId() > 0){
                paramDataIn = new ParamDataIn(simpleParamVO);
            }
        }
    }

    /**
     * A bus event carrying an order id; the order status is fetched to decide whether to unlock
     * the course.
     */
    @SubscribeEBus(receiveKey = "b6b4ccaa5a69960f")
    public void onEventPaySuccess(String orderId) {
        getOrderStatus(orderId);
    }

    @SubscribeEBus(receiveKey = "07c418e8d717f975")
    public void onEventBindUserInfo(UserInfo userInfo) {
        // Refetches the data for the current course and goods id after user info is bound; the
        // presenter must already hold a course.
        CourseInfo course = presenter.getCourseInfo();
        presenter.getNetData(course.getCid(),course.getGoodsId());
    }

    @SubscribeEBus(receiveKey = "07b4428bf9548803")
    public void onEventInitPlayMode(){
        initPlayMode();
    }

    /**
     * Queries the order by id; the HUD is dismissed on both success and failure.
     */
    private void getOrderStatus(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        RestUtils.get("api/v1/goodsOrder/info", map, new RestCallBack<CreateOrderInfo>() {

            @Override
            public void onSuccess(CreateOrderInfo orderInfo) {
                HUD.dismissHUD();
                // Only status 2 changes the screen: the purchase bar and trial label are hidden,
                // and the course is marked bought (buyed = 1) and handed back to the presenter, so
                // later updateDisplay calls take the bought branch.
                if (orderInfo.getStatus() == 2) {
                    mBinding.bottomView.setVisibility(View.GONE);
                    CourseInfo courseInfo = presenter.getCourseInfo();
                    courseInfo.setBuyed(1);
                    presenter.setCourseInfo(courseInfo);
                    mBinding.tvTryLearn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                HUD.dismissHUD();
            }
        });
    }

    private void updatePlayMode() {
        // Cycles 0 → 1 → 2 → 0; e.g. mode 2 gives (2 + 1) % 3 = 0, order mode. The new mode is
        // stored in the player before the icon and toast change.
        int playModeAt = (StoryPlayerManager.getInstance().getPlayMode() + 1) % 3;
        StoryPlayerManager.getInstance().setPlayMode(playModeAt);
        if (playModeAt == 0) {
            mBinding.ivMode.setImageResource(R.mipmap.icon_order_mode);
            ToastUtils.show("顺序播放");
        } else if (playModeAt == 1) {
            ToastUtils.show("随机播放");
            mBinding.ivMode.setImageResource(R.mipmap.icon_random_mode);
        } else {
            ToastUtils.show("单曲循环");
            mBinding.ivMode.setImageResource(R.mipmap.icon_single_mode);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish so it applies to this closing
        // transition.
        overridePendingTransition(R.anim.anim_no, R.anim.slide_top_to_bottom);
        // The presenter is detached on every finish path, including the back button and the early
        // exit in initData.
        presenter.detachView();
    }

    @Override
    public void updatePlayButton(boolean isPlaying) {
        // Posted through runOnUiThread so the presenter may call it from a non-UI thread.
        runOnUiThread(() -> {
            mBinding.ivPlay.setImageResource(isPlaying ? R.mipmap.icon_pause : R.mipmap.icon_play_module_media);
        });
    }

    @Override
    public void updateDisplay( LessonInfo lessonInfo) {
        // Nothing is redrawn when the lesson has no segments; only the first segment is shown.
        if(lessonInfo == null || lessonInfo.getSegmentVoList() == null || lessonInfo.getSegmentVoList().isEmpty()){
            return;
        }
        SegmentInfo segmentInfo = lessonInfo.getSegmentVoList().get(0);
        mBinding.tvTitle.setText(lessonInfo.getTitle());
        mediaPlayCoverFragment.updateUI(segmentInfo.getCover());
        mBinding.ivVideo.setVisibility(TextUtils.isEmpty(segmentInfo.getVideoUrl()) ? View.GONE : View.VISIBLE);
        // The trial label follows auditionType here, but the purchase check below hides it again
        // for bought or free courses.
        mBinding.tvTryLearn.setVisibility(lessonInfo.getAuditionType() == 1 ? View.VISIBLE : View.GONE);
        CourseInfo courseInfo = presenter.getCourseInfo();
        // A price of exactly 0 counts as free. Example: price 0 hides the bar whatever buyed is;
        // price 9.9 with buyed 0 shows it; price 9.9 with buyed 1 hides it, as does any other case
        // such as buyed 2.
        boolean isFree = courseInfo.getPrice().doubleValue() == 0;
        if (courseInfo.getBuyed() == 1 || isFree) {
                mBinding.bottomView.setVisibility(View.GONE);
                mBinding.tvTryLearn.setVisibility(View.GONE);

        } else if (presenter.getCourseInfo().getPrice().doubleValue() > 0 && presenter.getCourseInfo().getBuyed() == 0) {
            mBinding.bottomView.setVisibility(View.VISIBLE);
            mBinding.bottomView.setCourseInfo(presenter.getCourseInfo());
            mBinding.bottomView.update(null);

        } else {
            mBinding.bottomView.setVisibility(View.GONE);
        }

        // The doc icon only switches to gray here; the click handler checks the same first-segment
        // content before opening the essay page.
        if (TextUtils.isEmpty(segmentInfo.getContent())) {
            mBinding.ivDoc.setImageResource(R.mipmap.icon_doc_gray);
        }
        // With a lyric URL the lyric page (index 0) is shown and swiping is allowed; without one
        // the pager is pinned to the cover page (index 1), and the indicator is hidden but still
        // takes up space.
        if (!TextUtils.isEmpty(segmentInfo.getAudioLyricUrl())) {
            mBinding.indicatorVp.setVisibility(View.VISIBLE);
            mediaPlayLyricFragment.initLyric(segmentInfo.getAudioLyricUrl());
            mBinding.vpContent.setCurrentItem(0);
            mBinding.vpContent.setSlideEnable(true);
        } else {
            mBinding.indicatorVp.setVisibility(View.INVISIBLE);
            mBinding.vpContent.setCurrentItem(1);
            mBinding.vpContent.setSlideEnable(false);
        }
    }

    @Override
    public void initProgress() {
        runOnUiThread(() -> {
            // Skipped while dragging, and while the duration is not yet positive, so the bar's max
            // is never set to 0 or less.
            if (isTracking) {
                return;
            }
            final long duration = StoryPlayerManager.getInstance().getDuration();

            if (duration <= 0) {
                return;
            }
            long currentPlayPosition = StoryPlayerManager.getInstance().getCurrentPlayPosition();
            // Duration and position are milliseconds cast to int.
            mBinding.sbProgress.setMax((int) duration);
            mBinding.sbProgress.setProgress((int) currentPlayPosition);
            mBinding.tvTimeNow.setText(MediaTimeUtil.audioMilliTime(currentPlayPosition));
            mBinding.tvTimeAll.setText(MediaTimeUtil.audioMilliTime(duration));
        });
    }

    @Override
    public void startProgressUpdate() {
        Log.d("MediaPlayerActivity", "startProgressUpdate");
        // Clearing pending messages first keeps a single loop running even if start is called
        // twice; the first tick comes after 500 ms, and handleMessage posts the later ones.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500);
    }

    @Override
    public void stopProgressUpdate() {
        Log.d("MediaPlayerActivity", "stopProgressUpdate");
        // Removes every pending message and callback, which ends the loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showWifiDialog(final boolean playByMobile) {
        // playByMobile selects the mobile-data prompt; otherwise the dialog asks to reconnect and
        // reload.
        String msg = playByMobile ? "当前非Wi-Fi环境，是否允许使用流量播放？" : "请连接网络后，点击重新加载";
        String rightBtnText = playByMobile ? "打开2G/3G/4G播放开关" : "重新加载";
        WifiDialog dialog = new WifiDialog(this);
        dialog.show(msg, rightBtnText, new NormalTextDialog.DialogItemClickListener() {
            @Override
            public void onSure() {
                // Both branches start playback; the mobile-data path first stores a preference
                // flag as true.
                if (playByMobile) {
                    PrefsManager.getInstance().putBoolean("5c249179f4b71841", true);
                    StoryPlayerManager.getInstance().startPlay();
                } else {
                    StoryPlayerManager.getInstance().startPlay();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void setPurchaseVisible(CourseInfo courseInfo) {
        MLog.e("MediaPlayerActivity","设置底部可见状态");
        // Only ever shows the bar and hides the trial label; it never hides the bar or shows the
        // label, which updateDisplay does.
        if(courseInfo.getPrice().doubleValue() > 0 && courseInfo.getBuyed() == 0){
            mBinding.bottomView.setVisibility(View.VISIBLE);
        }
        if(courseInfo.getBuyed() == 1){
            mBinding.tvTryLearn.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateProgress(long progress) {
        runOnUiThread(() -> {
            if (isTracking) {
                return;
            }
            mBinding.sbProgress.setProgress((int) progress);
            mBinding.tvTimeNow.setText(MediaTimeUtil.audioMilliTime(progress));
            // Also passes the position to the lyric page.
            if (mediaPlayLyricFragment != null) {
                mediaPlayLyricFragment.updateLyric(progress);
            }
        });

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                // 每秒刷新一次播放进度
                updateProgress(StoryPlayerManager.getInstance().getCurrentPlayPosition());
                // Each tick schedules the next, so the loop runs until stopProgressUpdate removes
                // it.
                mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
                return true;

        }
        // Other message codes are left unhandled.
        return false;
    }
}
