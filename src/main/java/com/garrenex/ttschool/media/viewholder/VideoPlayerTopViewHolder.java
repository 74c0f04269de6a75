/*
 * Top item of the video player list, hosting an ExoPlayer PlayerView and a full-screen button.
 * createView sizes the rounded container from the screen width and attaches the shared player from
 * VideoPlayManager; the button sends event 3 and follows the controller's visibility. showData
 * registers the holder on the event bus: VideoVisibleEvent reattaches the player,
 * VideoInvisibleEvent detaches it, and onRecycled unregisters.
 */
package com.garrenex.ttschool.media.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.play.video.VideoPlayManager;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.eventbus.EventCenter;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.event.VideoInvisibleEvent;
import com.garrenex.ttschool.media.event.VideoVisibleEvent;
import com.google.android.exoplayer2.ui.PlayerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放器top view
 */
public class VideoPlayerTopViewHolder extends BaseViewHolder<VideoPlayerTopViewHolder.ItemVO> {

    private ImageView ivFullScreen;
    private PlayerView playerView;


    public VideoPlayerTopViewHolder() {
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        super.createView(viewGroup);
        this.view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_video_player_top, null);
        View roundRectLayout = view.findViewById(R.id.roundRectLayout);
        ivFullScreen = view.findViewById(R.id.iv_full_screen);
        ivFullScreen.setOnClickListener(v -> {
            if (mOnEventProcessor == null) {
                return;
            }
            mOnEventProcessor.process(3);
        });
        playerView = view.findViewById(R.id.playView);
        int screenWidth = ObjectManager.getScreenWidth(context);
        int dip2px = PixelUtils.dip2px(40);
        // The width is the screen width minus 40dp and the height keeps a 343:103 ratio, e.g.
        // 1080px minus 120px at 3x density gives 960 wide and 960*103/343 = 288.28, cast to 288.
        int i = screenWidth - dip2px;
        roundRectLayout.getLayoutParams().width = i;
        roundRectLayout.getLayoutParams().height = (int) (1.0f * i * 103 / 343);
        MLog.e("sxh", "height:" + 1.0f * i * 103 / 343);
        playerView.setPlayer(VideoPlayManager.getInstance().getActualPlayer());
        playerView.setControllerVisibilityListener(visibility -> {
            // The controller's visibility value is passed straight through, so the button appears
            // and hides together with the playback controls.
            ivFullScreen.setVisibility(visibility);
        });
        return view;
    }

    @Override
    public void showData(int position, ItemVO itemVO) {
        super.showData(position, itemVO);
        // Registration happens on every bind and is balanced by the unregister in onRecycled.
        EventCenter.register(this);
        if (itemVO == null) {
            return;
        }
        // The course in the item is checked but not displayed; this row shows only the player.
        if (itemVO.playVO == null) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoVisibleEvent videoVisibleEvent) {
        // On the main thread the view takes the singleton's current player again, so playback
        // shows once the video is visible.
        playerView.setPlayer(VideoPlayManager.getInstance().getActualPlayer());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoInvisibleEvent videoInvisibleEvent) {
        // Detaching the player stops this view from rendering it while the video is hidden.
        playerView.setPlayer(null);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Unregistering stops a recycled holder from reacting to later visibility events.
        EventCenter.unregister(this);
    }

    public static class ItemVO extends BaseVO {

        CourseInfo playVO;

        public ItemVO(CourseInfo course) {
            super(VideoPlayerTopViewHolder.class);
            playVO = course;
        }
    }


}
