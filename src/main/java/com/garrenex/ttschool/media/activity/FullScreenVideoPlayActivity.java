/*
 * Plays the current lesson video full screen in forced landscape, driving the shared
 * VideoPlayManager player rather than owning one. initView wires up the back button, a double-tap
 * play/pause toggle, a next button and a network reminder overlay. It also registers a player
 * listener that refreshes the duration label and shows the overlay on a mobile network
 * interruption. Title updates come from the next button and from an event-bus message, so the
 * activity registers with EBus on create and unregisters on destroy.
 */
package com.garrenex.ttschool.media.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.appcommon.play.video.IVideoPlayer;
import com.garrenex.ttschool.appcommon.play.video.VideoPlayManager;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.common.view.listener.OnDoubleClickListener;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.databinding.ActivityFullScreenVideoPlayBinding;
import com.garrenex.ttschool.media.view.VideoNetworkRemindView;

import java.util.List;

public class FullScreenVideoPlayActivity extends BaseActivity<ActivityFullScreenVideoPlayBinding> {
    /**
     * Duration label inside the player controller; it is assigned in initView and also written by
     * the listener when lesson data loads.
     */
    private TextView tvDuration;

    IVideoPlayer.Listener listener=new IVideoPlayer.Listener() {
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

        @Override
        public void onItemDataLoadSucceed(LessonInfo info) {
            // Shows the play time of the first segment of the newly loaded lesson, formatted by
            // DateUtils.
            tvDuration.setText(""+DateUtils.formatDateTime2(info.getSegmentVoList().get(0).getPlayTime()));
        }

        @Override
        public void onMobileNetworkInterrupted(boolean noNet) {
            // Reveals the overlay with the interruption flag; the overlay swallows touches so they
            // do not reach the player beneath it.
            mBinding.networkView.update(noNet, 2);
            mBinding.networkView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so the orientation is set before the base activity runs
        // its setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  //强制为横屏
        super.onCreate(savedInstanceState);
        this.setSystemUiStatusByOrientation(Configuration.ORIENTATION_LANDSCAPE);
        // Registration lets onEventUpdatePlayTitle receive events; it is undone in onDestroy.
        EBus.getInstance().registered(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_full_screen_video_play;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.ivVideoPlayBack.setOnClickListener(v -> finish());
        // The back button and title follow the player controller's visibility, so they hide and
        // show together with the controls.
        mBinding.playView.setControllerVisibilityListener(visibility -> {
            mBinding.ivVideoPlayBack.setVisibility(visibility);
            mBinding.tvVideoName.setVisibility(visibility);
        });
        mBinding.playView.setOnClickListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                // A double tap pauses when playing; otherwise it starts or resumes playback.
                if (VideoPlayManager.getInstance().isPlaying()) {
                    VideoPlayManager.getInstance().pause();
                } else {
                    VideoPlayManager.getInstance().startPlay();
                }
            }
        }));
        // Hooks this screen's listener into the shared manager so its load and network callbacks
        // update this screen.
        VideoPlayManager.getInstance().setListener(listener);
        if (VideoPlayManager.getInstance().getCurrentLessonVo()!=null)
            mBinding.tvVideoName.setText(VideoPlayManager.getInstance().getCurrentLessonVo().getTitle());
        // Controller views are looked up by id inside the player view's controller layout; the
        // duration label is filled at once from the first segment when the current lesson has one.
        ViewGroup exoController = (ViewGroup) mBinding.playView.findViewById(R.id.exo_controller);
       tvDuration=exoController.findViewById(R.id.video_duration);
        LessonInfo currentLesson = VideoPlayManager.getInstance().getCurrentLessonVo();
        List<SegmentInfo> infos = currentLesson != null ? currentLesson.getSegmentVoList() : null;
        if (!ObjectJudge.isNullOrEmpty(infos)) {
            SegmentInfo vo = infos.get(0);
            tvDuration.setText(""+DateUtils.formatDateTime2(vo.getPlayTime()));
        }
        View play = exoController.findViewById(R.id.exo_play);
        View pause = exoController.findViewById(R.id.exo_pause);
        // The play and pause buttons are enlarged to 72dp square, converted to pixels for the
        // device density.
        int size = PixelUtils.dip2px(72f);
        play.getLayoutParams().width = size;
        play.getLayoutParams().height = size;
        pause.getLayoutParams().width = size;
        pause.getLayoutParams().height = size;

        View next = exoController.findViewById(R.id.iv_video_next);
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // The title is refreshed only when playNext reports that it moved to another item.
                boolean playNext = VideoPlayManager.getInstance().playNext();
                if (playNext) {
                    if (VideoPlayManager.getInstance().getCurrentLessonVo() != null)
                        mBinding.tvVideoName.setText(VideoPlayManager.getInstance().getCurrentLessonVo().getTitle());
                }
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayManager.getInstance().startPlay();
            }
        });

        // When the manager has already stopped for a network interruption before this screen
        // opens, the overlay is shown at once.
        if (VideoPlayManager.getInstance().isNetworkInterrupt()) {
            mBinding.networkView.update(!NetworkUtils.isNoNet(this), 2);
            mBinding.networkView.setVisibility(View.VISIBLE);
        }
        mBinding.networkView.setListener(new VideoNetworkRemindView.DialogItemClickListener() {
            @Override
            public void onSure(boolean noNet) {
                // Both choices restart playback; when the flag is false, a boolean preference is
                // also set to true first.
                if (noNet) {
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
        // 拦截触摸，避免穿透到下层播放器
        mBinding.networkView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        // Attaches the manager's existing player to this view instead of creating a new one.
        mBinding.playView.setPlayer(VideoPlayManager.getInstance().getActualPlayer());
    }

    @Override
    public void finish() {
        // Zero animation ids turn off the exit transition.
        overridePendingTransition(0, 0);
        // Drops this activity's reference to the listener object.
        if (listener != null) listener = null;
        super.finish();
    }

    /**
     * Called through EBus for the "ttdy_update_play_title" key; the null checks cover an event
     * that arrives before the binding is ready or when there is no current lesson.
     */
    @SubscribeEBus(receiveKey = "ttdy_update_play_title")
    public void onEventUpdatePlayTitle() {
        if (mBinding != null && mBinding.tvVideoName != null && VideoPlayManager.getInstance().getCurrentLessonVo() != null) {
            mBinding.tvVideoName.setText(VideoPlayManager.getInstance().getCurrentLessonVo().getTitle());
        }
    }
}
