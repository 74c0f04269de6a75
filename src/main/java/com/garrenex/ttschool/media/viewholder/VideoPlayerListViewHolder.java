/*
 * Binds a lesson row in the video player list from an ItemVO that pairs the lesson with its
 * course. createView caches the views and installs a single click listener that reads the view's
 * tag. showData sets that tag to the lesson as its last step, so a click reports event 2 with the
 * bound LessonInfo through mOnEventProcessor. Highlighting compares lids with VideoPlayManager's
 * current lesson, and the trial tag depends on the course's price and purchase flag.
 */
package com.garrenex.ttschool.media.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.appcommon.play.video.VideoPlayManager;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.media.R;

/**
 * 播放器列表
 */
public class VideoPlayerListViewHolder extends BaseViewHolder<VideoPlayerListViewHolder.ItemVO> {

    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvPlaying;
    private ImageView bgPlaying;
    private TextView tvCount;
    private TextView tvLearned;
    private ImageView ivLock;
    private Context context;
    private TextView tvTryLearn;

    public VideoPlayerListViewHolder() {
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        super.createView(viewGroup);
        // The parent's context is kept here because showData loads images with it.
        context = viewGroup.getContext();
        this.view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_video_player_list, null);
        ivCover = view.findViewById(R.id.iv_cover);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        tvCount = view.findViewById(R.id.tv_count);
        tvLearned = view.findViewById(R.id.tv_learned);
        ivLock = view.findViewById(R.id.iv_lock);
        tvPlaying = view.findViewById(R.id.tv_playing);
        bgPlaying = view.findViewById(R.id.iv_playing_bg);

        tvTryLearn = view.findViewById(R.id.tv_try_learn);
        view.setOnClickListener(v -> {
            if (mOnEventProcessor == null) {
                return;
            }
            Object tag = v.getTag();
            // Before the first bind the tag is not a LessonInfo, so the click is ignored;
            // instanceof also rejects null.
            if (tag instanceof LessonInfo) {
                mOnEventProcessor.process(2, v.getTag());
            }
        });
        return view;
    }

    @Override
    public void showData(int position, ItemVO itemVO) {
        super.showData(position, itemVO);
        if (itemVO == null) {
            return;
        }
        LessonInfo playVO = itemVO.playVO;
        if (playVO == null) {
            return;
        }
        // An empty cover loads the bundled video cover; otherwise the remote cover loads with the
        // bundled one passed as well, both with 9dp corners over a gray background.
        if (TextUtils.isEmpty(playVO.getCover())) {
            ImageUtil.imageLoadFillet(context, R.mipmap.cover_video, PixelUtils.dip2px(9), 0, ivCover, R.drawable.bg_gray);
        } else {
            ImageUtil.imageLoadFillet(context, playVO.getCover(), PixelUtils.dip2px(9), 0, ivCover, R.mipmap.cover_video, R.drawable.bg_gray);
        }
        tvTitle.setText(playVO.getTitle());
        // The current lesson from the player is dereferenced directly, so it must be set before
        // rows bind; the same lid test is repeated below for the badge and bold title.
        boolean isCurrentMedia = playVO.getLid() == VideoPlayManager.getInstance().getCurrentLessonVo().getLid();
        tvTitle.setTextColor(Color.parseColor(isCurrentMedia ? "#FF8820" : "#333333"));
        tvCount.setText(StringUtils.getNumCount(playVO.getStudyNum()));
        // The first segment's play time is shown, and a null or empty list clears the text so a
        // recycled row does not keep an old value.
        if (playVO.getSegmentVoList() != null && playVO.getSegmentVoList().size() > 0) {
            tvTime.setText(DateUtils.formatDateTime2(playVO.getSegmentVoList().get(0).getPlayTime()) + "");
        } else {
            tvTime.setText("");
        }
        // Status 0 hides the "finished" label and 1 shows it; any other value leaves visibility
        // from the previous bind.
        if (playVO.getStudyStatus() == 0) {
            tvLearned.setVisibility(View.GONE);
        } else if (playVO.getStudyStatus() == 1) {
            tvLearned.setVisibility(View.VISIBLE);
            tvLearned.setText("已学完");
        }
        ivLock.setVisibility(playVO.getUpdateStatus() == 0 ? View.VISIBLE : View.GONE);
        // Free here means a price of exactly 0. mCourseInfo is dereferenced without a check, so
        // every ItemVO needs a course.
        boolean isFree = itemVO.mCourseInfo.getPrice().doubleValue() == 0;
        boolean isBuyed = itemVO.mCourseInfo.getBuyed() == 1;
        boolean isTry = playVO.getAuditionType() == 1;
        // For example, price 19, not bought and audition type 1 shows the trial tag, while a
        // bought course hides it.
        boolean isVisibleTry = !isFree && !isBuyed && isTry;
        tvTryLearn.setVisibility(isVisibleTry ? View.VISIBLE : View.GONE);
        boolean isCurrentPlaying = playVO.getLid() == VideoPlayManager.getInstance().getCurrentLessonVo().getLid();
        if (isCurrentPlaying) {
            tvPlaying.setVisibility(View.VISIBLE);
            bgPlaying.setVisibility(View.VISIBLE);
            tvTitle.getPaint().setFakeBoldText(true);
        } else {
            tvPlaying.setVisibility(View.GONE);
            bgPlaying.setVisibility(View.GONE);
            tvTitle.getPaint().setFakeBoldText(false);
        }
        // The tag is set last and is what the click listener in createView sends with event 2.
        view.setTag(playVO);
    }


    public static class ItemVO extends BaseVO {

        LessonInfo playVO;
        CourseInfo mCourseInfo;

        public ItemVO(LessonInfo lesson, CourseInfo mCourseInfo) {
            super(VideoPlayerListViewHolder.class);
            playVO = lesson;
            this.mCourseInfo = mCourseInfo;
        }
    }
}
