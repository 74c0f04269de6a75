/*
 * Plays a course's video lessons, at a fixed height in portrait or full screen in landscape,
 * through the shared VideoPlayManager. initData keeps only lessons whose first segment has a video
 * URL, wires the controller buttons, registers the listener and prepares either the lesson whose
 * id is in the title or the first lesson. The listener fills in the titles and duration when a
 * lesson loads, and shows the network reminder when mobile data interrupts play. finish() and
 * onConfigurationChanged work together: leaving first returns to portrait, and each orientation
 * change resizes the player and swaps which title and buttons are shown.
 */
package com.garrenex.ttschool.media.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.appcommon.play.video.IVideoPlayer;
import com.garrenex.ttschool.appcommon.play.video.VideoPlayManager;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.utils.ScreenUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.common.view.listener.OnDoubleClickListener;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.databinding.ActivityMediaVideoPlayBinding;
import com.garrenex.ttschool.media.view.VideoNetworkRemindView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 视频播放
 */

public class MediaVideoPlayActivity extends BaseActivity<ActivityMediaVideoPlayBinding> {

    private RelativeLayout.LayoutParams params;
    private TextView tvDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_video_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.ivVideoPlayBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScreenUtils.getOrientation(MediaVideoPlayActivity.this) == Configuration.ORIENTATION_LANDSCAPE) {
                    return;
                }
                // Only a request; the layout changes happen later in onConfigurationChanged.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        setSystemUiStatusByOrientation(Configuration.ORIENTATION_LANDSCAPE);

        mBinding.networkView.setListener(new VideoNetworkRemindView.DialogItemClickListener() {
            @Override
            public void onCancel() {
                mBinding.networkView.setVisibility(View.GONE);
            }

            @Override
            public void onSure(boolean isPlayAlways) {
                // Both choices start playback; the other choice also stores true under a fixed
                // preferences key.
                if (isPlayAlways) {
                    VideoPlayManager.getInstance().startPlay();
                } else {
                    PrefsManager.getInstance().putBoolean("5c249179f4b71841", true);
                    VideoPlayManager.getInstance().startPlay();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing or non-course parameter closes the screen before any view or player setup.
        if (paramDataIn == null || !(paramDataIn.paramObject instanceof CourseInfo)) {
            finish();
        } else {
            String title = paramDataIn.title;
            long videoId = 0;
            if (!TextUtils.isEmpty(title)) {
                // The title carries the lesson id as text; a non-numeric title makes
                // Integer.valueOf throw NumberFormatException, and an empty one leaves videoId at
                // 0.
                videoId = Integer.valueOf(title).intValue();
            }
            List<LessonInfo> list = new ArrayList<>();
            CourseInfo info = (CourseInfo) paramDataIn.paramObject;
            for (int i = 0; i < info.getLessonVoList().size(); i++) {
                LessonInfo taskInfo = info.getLessonVoList().get(i);
                // A lesson is kept only if it is non-null and its first segment has a non-empty
                // video URL; e.g. lessons [A with URL, B with no segments, null] leave [A].
                if (taskInfo != null && (taskInfo.getSegmentVoList() != null &&
                        !taskInfo.getSegmentVoList().isEmpty() && (!TextUtils.isEmpty(taskInfo.getSegmentVoList().get(0).getVideoUrl())))) {
                    list.add(taskInfo);
                }
            }

            if (list.isEmpty()) {
                finish();
            } else {
                // Replaces the lesson list of the passed course itself, so the player sees only
                // the filtered lessons.
                info.setLessonVoList(list);
                mBinding.playView.setPlayer(VideoPlayManager.getInstance().getActualPlayer());
                // The next, duration and play views are looked up inside the player's controller
                // layout, not the activity layout.
                ViewGroup viewParent = (ViewGroup) mBinding.playView.findViewById(R.id.exo_controller);
                View view_video_next = viewParent.findViewById(R.id.iv_video_next);
                view_video_next.setVisibility(View.VISIBLE);
                view_video_next.setOnClickListener(new OnAntiDoubleClickListener() {
                    @Override
                    public void onAntiDoubleClick(View v) {
                        VideoPlayManager.getInstance().playNext();
                    }
                });

                // Must be found before the listener is set below, because onItemDataLoadSucceed
                // writes the duration into it.
                tvDuration = viewParent.findViewById(R.id.video_duration);
                viewParent.findViewById(R.id.exo_play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoPlayManager.getInstance().startPlay();
                    }
                });

                VideoPlayManager.getInstance().setListener(listener);
                // A double tap on the video toggles between pause and play.
                mBinding.playView.setOnClickListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                    @Override
                    public void onDoubleClick() {
                        if (VideoPlayManager.getInstance().isPlaying()) {
                            VideoPlayManager.getInstance().pause();
                        } else {
                            VideoPlayManager.getInstance().startPlay();
                        }
                    }
                }));
                // A non-zero id from the title selects that lesson; otherwise playback starts from
                // index 0 of the filtered list.
                if (videoId != 0)
                    VideoPlayManager.getInstance().prepareByCourseInfoAndLessonId(info, videoId);
                else {
                    VideoPlayManager.getInstance().prepareByCourseInfoAndIndex(info, 0);
                }
            }
        }
    }

    IVideoPlayer.Listener listener = new IVideoPlayer.Listener() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onError() {

        }

        @Override
        public boolean onCompleted() {
            return false;
        }

        @Override
        public void onItemDataLoadSucceed(LessonInfo lessonInfo) {

            mBinding.tvMediaVideoPlayName.setText(lessonInfo.getTitle());
            mBinding.tvName.setText(lessonInfo.getTitle());
            List<SegmentInfo> segmentInfos = lessonInfo.getSegmentVoList();
            // The duration comes from the first segment's play time, formatted by DateUtils; with
            // no segments the previous text stays.
            if (!ObjectJudge.isNullOrEmpty(segmentInfos)) {
                SegmentInfo segmentInfo = segmentInfos.get(0);
                tvDuration.setText(DateUtils.formatDateTime2(segmentInfo.getPlayTime()) + "");
            }
        }

        @Override
        public void onMobileNetworkInterrupted(boolean pauseByUser) {
            int orientation = ScreenUtils.getOrientation(MediaVideoPlayActivity.this);
            // Any orientation other than landscape is passed as portrait, so the reminder view
            // gets only these two values.
            orientation = orientation == Configuration.ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
            mBinding.networkView.update(pauseByUser, orientation);
            mBinding.networkView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void finish() {
        // In landscape, finishing first rotates back to portrait and keeps the activity; a second
        // call in portrait releases the player and closes the screen. So the back icon leaves full
        // screen before it leaves the screen.
        if (ScreenUtils.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            VideoPlayManager.getInstance().release();
            super.finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait: the player is 220dp tall and sits 170dp from the top, with the full-screen
            // button and the small title shown.
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 220));
            params.topMargin = ScreenUtils.dp2px(this, 170);
            // The reminder is redrawn for the new orientation, passing whether any network is
            // present.
            mBinding.networkView.update(!NetworkUtils.isNoNet(this), Configuration.ORIENTATION_PORTRAIT);
            mBinding.ivFullScreen.setVisibility(View.VISIBLE);
            mBinding.tvName.setVisibility(View.GONE);
            mBinding.tvMediaVideoPlayName.setVisibility(View.VISIBLE);
            mBinding.ivVideoPlayBack.setImageResource(R.mipmap.icon_media_video_close);
        } else {
            // Landscape: the player fills the parent with no margin, the full-screen button is
            // hidden and the large title is shown.
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = 0;
            mBinding.networkView.update(!NetworkUtils.isNoNet(this), Configuration.ORIENTATION_LANDSCAPE);
            mBinding.ivFullScreen.setVisibility(View.GONE);
            mBinding.tvName.setVisibility(View.VISIBLE);
            mBinding.tvMediaVideoPlayName.setVisibility(View.GONE);
            mBinding.ivVideoPlayBack.setImageResource(R.mipmap.icon_video_play_back);
        }
        mBinding.playView.setLayoutParams(params);
    }
}
