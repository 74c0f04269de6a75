/*
 * Home-screen indicator for the current audio lesson. It shows the first segment's cover as a
 * circle that rotates while playing, a round progress bar and a play-state icon, and reads all of
 * it from StoryPlayerManager. Callers drive it: init starts or resumes, update refreshes progress,
 * pause freezes the rotation, and stop discards the animator. After stop, the next init reloads
 * the cover and the progress maximum.
 */
package com.garrenex.ttschool.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.common.utils.ImageUtil;

/**
 * 首页 底部音频指示  view
 */

public class MediaPlayIndicatorView extends FrameLayout {
    private RoundProgressBar progressBar;
    private ImageView ivCover;
    private ImageView ivPlayStatus;
    private ObjectAnimator rotation;
    private LottieAnimationView lottieAnimationView;
    public MediaPlayIndicatorView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly once
        // on each path.
        this(context, null);
    }

    public MediaPlayIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPlayIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    private void initView(Context context, AttributeSet attrs){
         // With attachToRoot true the returned view is this layout, so the lookups search the
         // inflated children.
         View v =  LayoutInflater.from(context).inflate(R.layout.layout_media_play_indicator,  this, true);
         progressBar = (RoundProgressBar)  v.findViewById(R.id.pb_player);
         ivCover = (ImageView) v.findViewById(R.id.iv_cover_main_tab);
         ivPlayStatus = (ImageView) v.findViewById(R.id.iv_play_status);
        ImageUtil.imageLoadCircle(getContext(), "", ivCover, R.mipmap.icon_main_tab_media_default);
    }

    public void init(){
        // An existing animator is resumed instead of being rebuilt. This path does not
        // reload the cover or the progress max.
        if(rotation != null && (rotation.isPaused() || rotation.isRunning() || rotation.isStarted())) {
            rotation.resume();
            return;
        }
        LessonInfo lessonInfo = StoryPlayerManager.getInstance().getCurrentLessonVo();
        // With no lesson or no segments, nothing is loaded and no animator is made, so the view
        // stays as it was.
        if (lessonInfo == null || lessonInfo.getSegmentVoList() ==null||lessonInfo.getSegmentVoList().isEmpty()){
            return;
        }
        SegmentInfo segmentVo = lessonInfo.getSegmentVoList().get(0);
        ImageUtil.imageLoadCircle(getContext(), segmentVo.getCover(), ivCover, R.mipmap.icon_main_tab_media_default);
        // Sets the maximum from the player's duration, so the position set in update is read on
        // the same scale.
        progressBar.setMax(StoryPlayerManager.getInstance().getDuration());
        update();
        // One full turn from the current angle every 15000 ms. The linear interpolator keeps the
        // speed even across the endless repeats.
        rotation = ObjectAnimator.ofFloat(ivCover, "rotation", 360);
        rotation.setDuration(15000).setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    public void pause(){
        // The icon's selected state mirrors isPlaying. The animator is kept, so the next init
        // resumes it in place.
        ivPlayStatus.setSelected(StoryPlayerManager.getInstance().isPlaying());
        if(rotation != null) {
            rotation.pause();
        }
    }

    public void stop(){
        ivPlayStatus.setSelected(StoryPlayerManager.getInstance().isPlaying());
        if(rotation != null) {
            rotation.cancel();
            // Clearing the field makes the next init take the full path again.
            rotation = null;
        }
    }

    /**
     * Touches neither the rotation nor the progress maximum.
     */
    public void update(){
        ivPlayStatus.setSelected(StoryPlayerManager.getInstance().isPlaying());
        progressBar.setProgress(StoryPlayerManager.getInstance().getCurrentPlayPosition());
    }
}
