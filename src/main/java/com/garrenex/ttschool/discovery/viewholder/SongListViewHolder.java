/*
 * Binds one lesson row of a course list: cover, title, first segment duration, study count, study
 * state and a lock or video icon. The row is highlighted when its lesson is the one
 * StoryPlayerManager currently reports. Tapping the content area opens the player activity for the
 * lesson, and tapping the icon opens the video play screen and pauses the story player. Either tap
 * only shows a toast when the lesson's updateStatus is 0. ItemVO carries the lesson, its course,
 * the goods id and a download flag.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemCourseListBinding;

import java.util.List;

public class SongListViewHolder extends BaseViewHolder<SongListViewHolder.ItemVO> {
    ItemCourseListBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_course_list, parent, false);
        return mBinding.ln;
    }

    @Override
    public void showData(final int position, final ItemVO data) {
        super.showData(position, data);
        // The cover is forced to 65x65dp with 5dp rounded corners on every bind.
        int radius = PixelUtils.dip2px(5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = PixelUtils.dip2px(65);
        params.height = PixelUtils.dip2px(65);
        mBinding.ivCover.setLayoutParams(params);
        ImageUtil.imageLoadFillet(context, data.bean.getCover(), radius, 0, mBinding.ivCover, R.mipmap.cover_audio, R.drawable.bg_gray);
        // A lid of 0 never counts as playing, so a lesson without an id is not highlighted even if
        // the current lesson also has lid 0.
        boolean takingPlay =  (data.bean != null
                && data.bean.getLid() != 0
                && StoryPlayerManager.getInstance().getCurrentLessonVo() != null
                && data.bean.getLid() == StoryPlayerManager.getInstance().getCurrentLessonVo().getLid());
        // Both branches set the icon visibility and title colour, so a recycled row never keeps
        // another row's playing highlight.
        if (takingPlay) {
            mBinding.ivStudyState.setVisibility(View.VISIBLE);
            mBinding.ivStudyState.setImageResource(R.mipmap.icon_playing);
            mBinding.tvTitle.setTextColor(Color.parseColor("#FF8820"));
        } else {
            mBinding.ivStudyState.setVisibility(View.GONE);
            mBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        mBinding.tvTitle.setText(data.bean.getTitle());
        // The audition tag, download state and select views are always hidden in this holder.
        mBinding.tvAuditionTag.setVisibility(View.GONE);
        long duration = 0;
        // The duration is cleared first so a lesson without segments does not show the previous
        // row's duration.
        mBinding.tvDuration.setText("");
        if (data.bean.getSegmentVoList() != null&&(data.bean.getSegmentVoList().size()>0)) {
            SegmentInfo segInfo = data.bean.getSegmentVoList().get(0);
            // Only the first segment's play time is shown, formatted by DateUtils.formatDateTime2.
            duration = segInfo.getPlayTime();
            mBinding.tvDuration.setText("" + DateUtils.formatDateTime2(duration));
        }

        mBinding.tvNum.setText(StringUtils.getNumCount(data.bean.getStudyNum()));
        // tvState is shown only when studyStatus is exactly 1.
        mBinding.tvState.setVisibility(data.bean.getStudyStatus()==1?View.VISIBLE:View.GONE);

        final List<SegmentInfo> segmentInfos = data.bean.getSegmentVoList();
        String videoUrl = "";
        // videoUrl stays empty when there are no segments, which hides the video icon below.
        if(!ObjectJudge.isNullOrEmpty(segmentInfos)){
            videoUrl = segmentInfos.get(0).getVideoUrl();
        }

        // The icon is a lock when updateStatus is 0, otherwise a video icon when the first segment
        // has a video URL, and otherwise hidden; e.g. updateStatus 1 with an empty URL hides it.
        if (data.bean.getUpdateStatus()==0){
            mBinding.ivLock.setVisibility(View.VISIBLE);
            mBinding.ivLock.setImageResource(R.mipmap.icon_lock);
        }else{
            if (!TextUtils.isEmpty(videoUrl)){
                mBinding.ivLock.setVisibility(View.VISIBLE);
                mBinding.ivLock.setImageResource(R.mipmap.icon_video);
            }else{
                mBinding.ivLock.setVisibility(View.GONE);
            }
        }
        mBinding.tvDownloadState.setVisibility(View.GONE);
        mBinding.ivSelect.setVisibility(View.GONE);
        // Lessons not yet updated (updateStatus 0) only show a toast here instead of launching the
        // player.
        mBinding.lnContent.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                LessonInfo bean = SongListViewHolder.this.itemData.bean;
                if (bean.getUpdateStatus()==0){
                    ToastUtils.show("还未更新到这里哦!");
                }else {
                    // The row's lesson id is passed along with the course id and the goods id
                    // from the item.
                    RedirectUtils.startPlayerActivity(data.bean.getCourseId(),data.goodsId,data.bean.getLid());
                }
            }
        });

        //点击播放视频
        mBinding.ivLock.setOnClickListener(new OnAntiDoubleClickListener() {
            // The video screen gets the lesson id as a string together with the course info, and
            // the story player is paused only after navigation is requested.
            @Override
            public void onAntiDoubleClick(View v) {
                LessonInfo bean = data.bean;
                if (bean.getUpdateStatus()==0){
                    ToastUtils.show("还未更新到这里哦！");
                }else {
                    NavigationUtil.navigation("/media/mediaVideoPlay", new
                            ParamDataIn(String.valueOf(bean.getLid()),SongListViewHolder.this.itemData.courseInfo));
                    StoryPlayerManager.getInstance().pause();
                }
            }
        });

    }

    /**
     * goodsId is passed to the player activity, and courseInfo to the video play screen.
     */
    public static class ItemVO extends BaseVO {
        LessonInfo bean;
        boolean isDownload;
        CourseInfo courseInfo;
        long goodsId;

        public ItemVO(CourseInfo courseInfo, LessonInfo bean, long goodsId, boolean isDownload) {
            super(SongListViewHolder.class);
            this.courseInfo = courseInfo;
            this.bean = bean;
            this.isDownload = isDownload;
            this.goodsId = goodsId;
        }
    }
}
