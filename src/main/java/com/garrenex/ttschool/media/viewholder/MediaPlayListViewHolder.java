/*
 * Binds one lesson row of an audio playlist: cover, the first segment's duration, title, study
 * count, a trial tag and either a lock or a video icon. showData stores the lesson that onClick
 * later hands to the listener, so a row must be bound before its clicks carry data. The row
 * reports type 2 and the video icon reports type 1. Highlighting and the paid check read the
 * current lesson and course from the StoryPlayerManager singleton, so the player needs both when
 * rows are bound.
 */
package com.garrenex.ttschool.media.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.media.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MediaPlayListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ImageView ivCover;
    private final TextView tvCount;
    private final TextView tvTime;
    private final TextView tvTitle;
    private final ImageView ivVideo;
    private final ImageView ivLock;
    private OnItemClickListener mOnItemClickListener;
    private LessonInfo mLessonInfo;
    private Context mContext;
    private final TextView tvAuditionTag;

    public MediaPlayListViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        RelativeLayout rlItem = itemView.findViewById(R.id.rl_item);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvCount = itemView.findViewById(R.id.tv_count);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivVideo = itemView.findViewById(R.id.iv_video);
        ivLock = itemView.findViewById(R.id.iv_lock);
        tvAuditionTag = itemView.findViewById(R.id.tv_audition_tag);
        // The row and the video icon share this one handler, which tells them apart by view id.
        rlItem.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
    }

    /**
     * Only the purchase flag is read from courseInfo; the price is taken from the player's current
     * course instead.
     */
    public void showData(LessonInfo lessonInfo, CourseInfo courseInfo) {
        mLessonInfo = lessonInfo;
        String cover = lessonInfo.getCover();
        // A null or empty cover loads the bundled placeholder, which is also passed as the
        // fallback image, with 9dp rounded corners on every side.
        if (TextUtils.isEmpty(cover)) {
            ImageUtil.imageLoad(mContext, R.mipmap.cover_audio, ivCover,
                    PixelUtils.dip2px(9), RoundedCornersTransformation.CornerType.ALL, R.mipmap.cover_audio);
        } else {
            ImageUtil.imageLoad(mContext, cover, ivCover, PixelUtils.dip2px(9), RoundedCornersTransformation.CornerType.ALL, R.mipmap.cover_audio);
        }
        List<SegmentInfo> segmentVoList = lessonInfo.getSegmentVoList();
        // Only the first segment's play time is shown; a null or empty list clears the text so a
        // recycled row does not keep the previous lesson's duration.
        if (!ObjectJudge.isNullOrEmpty(segmentVoList)) {
            SegmentInfo segmentInfo = segmentVoList.get(0);
            tvTime.setText(DateUtils.formatDateTime2(segmentInfo.getPlayTime()) + "");
        } else {
            tvTime.setText("");
        }
        tvTitle.setText(lessonInfo.getTitle());
        tvCount.setText(StringUtils.getNumCount(lessonInfo.getStudyNum()));
        // The current lesson is dereferenced without a check, so the player must already hold a
        // lesson when rows are bound.
        boolean isCurrentMedia = StoryPlayerManager.getInstance().getCurrentLessonVo().getLid() == lessonInfo.getLid();
        if (isCurrentMedia) {
            // Both branches set bold and colour explicitly because a recycled holder keeps the
            // styling of its last bind.
            tvTitle.getPaint().setFakeBoldText(true);
            tvTitle.setTextColor(Color.parseColor("#FF8820"));
        } else {
            tvTitle.getPaint().setFakeBoldText(false);
            tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        Double price = StoryPlayerManager.getInstance().getCurrentCourseVO().getPrice().doubleValue();
        // Any zero or negative price counts as free.
        boolean isFreeCourse = price <= 0;
        int buyed = courseInfo.getBuyed();
        // The tag shows only for a paid course that is not bought (buyed 0) and a lesson with
        // audition type 1, e.g. price 9.9, buyed 0, type 1 shows it, while price 0 hides it
        // whatever the other values.
        boolean isTry = !isFreeCourse && buyed == 0 && lessonInfo.getAuditionType() == 1;
        tvAuditionTag.setVisibility(isTry ? View.VISIBLE : View.GONE);
        // An update status of 0 shows the lock and hides the video icon, so a type-1 click cannot
        // come from that lesson's icon.
        if (lessonInfo.getUpdateStatus() == 0) {
            ivLock.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
        } else {
            ivLock.setVisibility(View.GONE);
            // The video icon is shown only when the first segment exists and has a non-empty video
            // URL.
            ivVideo.setVisibility(ObjectJudge.isNullOrEmpty(segmentVoList) || TextUtils.isEmpty(segmentVoList.get(0).getVideoUrl())?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Type 1 means the video icon; type 2 covers every other view that routes here, which
            // is the row.
            if (v.getId() == R.id.iv_video) {
                mOnItemClickListener.onItemClick(mLessonInfo, 1);
            } else {
                mOnItemClickListener.onItemClick(mLessonInfo, 2);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(LessonInfo lessonInfo, int type);
    }
}
