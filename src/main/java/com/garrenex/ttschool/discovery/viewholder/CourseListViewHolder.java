/*
 * Binds one lesson row in a course's lesson list and routes its taps. showData sizes and loads the
 * cover according to ItemVO.type and highlights the row when its lesson is the one
 * StoryPlayerManager is playing. It then fills the audition tag, duration, learner count, study
 * state and lock or video icon from the LessonInfo and CourseInfo. A tap on the row goes to the
 * event processor with code 1. A tap on the video icon runs login and purchase checks before
 * opening the video player route and pausing audio.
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
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemCourseListBinding;
import com.garrenex.ttschool.discovery.ui.CourseDetailAct;

import java.math.BigDecimal;
import java.util.List;

public class CourseListViewHolder extends BaseViewHolder<CourseListViewHolder.ItemVO> {

    ItemCourseListBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_course_list, parent, false);
        return mBinding.ln;
    }

    @Override
    public void showData(int position, ItemVO data) {
        super.showData(position, data);
        // Without a lesson nothing is rebound, so a reused view keeps its previous content.
        if (data == null || data.bean == null) {
            return;
        }
        int defalt = PixelUtils.dip2px(5);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The params are attached first and sized below; the view holds this same object, so the
        // later width and height still apply.
        mBinding.ivCover.setLayoutParams(lp);
        String cover = data.bean.getCover();
        // Type 3 gets a 105x65dp landscape cover; every other type gets a 65x65dp square.
        if (data.type == 3) {//视频
            lp.width = PixelUtils.dip2px(105);
            lp.height = PixelUtils.dip2px(65);
            if (TextUtils.isEmpty(cover)) {
                ImageUtil.imageLoadFillet(context, R.mipmap.cover_video, defalt, 0, mBinding.ivCover, R.drawable.bg_gray);
            } else {
                ImageUtil.imageLoadFillet(context, cover, defalt, 0, mBinding.ivCover, R.mipmap.cover_video, R.drawable.bg_gray);
            }
        } else {//音频
            lp.width = PixelUtils.dip2px(65);
            lp.height = PixelUtils.dip2px(65);
            // The audio branch passes the cover as is, even when it is empty.
            ImageUtil.imageLoadFillet(context, cover, defalt, 0, mBinding.ivCover, R.mipmap.cover_audio, R.drawable.bg_gray);
        }

        //播放状态
        boolean playStatus = data.bean != null && data.bean.getLid() != 0
                && data.type == 2
                && StoryPlayerManager.getInstance().isPlaying()
                && data.bean.getLid() == StoryPlayerManager.getInstance().getCurrentLessonVo().getLid();
        // playStatus holds only for type 2 rows whose non-zero lid equals the current lesson's lid
        // while the player is playing. Short-circuiting means getCurrentLessonVo is read only
        // during playback. E.g. lid 57, type 2, with lesson 57 playing, gives the icon and an
        // orange title.
        if (playStatus) {
            mBinding.ivStudyState.setVisibility(View.VISIBLE);
            mBinding.ivStudyState.setImageResource(R.mipmap.icon_playing);
            mBinding.tvTitle.setTextColor(Color.parseColor("#FF8820"));
        } else {
            mBinding.ivStudyState.setVisibility(View.GONE);
            mBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        mBinding.tvTitle.setText(data.bean.getTitle());
        // Reading getPrice as a double needs a non-null price; a free course gives 0.0.
        double price = itemData.courseInfo.getPrice().doubleValue();

        mBinding.tvAuditionTag.setVisibility(data.bean.getAuditionType() == 1 ? View.VISIBLE : View.GONE);
        // The audition tag first follows auditionType 1, then is hidden for bought courses or a
        // price of exactly zero. E.g. auditionType 1 with price 0.0 shows no tag.
        if (itemData.courseInfo.getBuyed() == 1 || price == 0) {
            mBinding.tvAuditionTag.setVisibility(View.GONE);
        }

        //时长
        if (data.bean.getSegmentVoList() != null && data.bean.getSegmentVoList().size() > 0) {
            // Only the first segment's play time is shown; with no segments the text is cleared so
            // an old duration does not linger.
            long playTime = data.bean.getSegmentVoList().get(0).getPlayTime();
            mBinding.tvDuration.setText("" + DateUtils.formatDateTime2(playTime));
        } else {
            mBinding.tvDuration.setText("");
        }

        //在学人数
        mBinding.tvNum.setText("" + StringUtils.getNumCount(data.bean.getStudyNum()));

        //学习状态
        mBinding.tvState.setVisibility(data.bean.getStudyStatus() == 1 ? View.VISIBLE : View.GONE);

        //更新状态
        if (data.bean.getUpdateStatus() == 0) {
            // updateStatus 0 shows a lock and removes any listener from an earlier bind, so the
            // icon does nothing when tapped.
            mBinding.ivLock.setVisibility(View.VISIBLE);
            mBinding.ivLock.setImageResource(R.mipmap.icon_lock);
            mBinding.ivLock.setOnClickListener(null);
            mBinding.ivLock.setClickable(false);
        } else {
            mBinding.ivLock.setVisibility(View.GONE);
            List<SegmentInfo> segmentInfo = data.bean.getSegmentVoList();
            if (segmentInfo != null && segmentInfo.size() > 0) {
                // Otherwise the icon becomes a video button only for type 2 rows whose first
                // segment has a non-empty video URL; in every other case it stays hidden.
                if (!TextUtils.isEmpty(segmentInfo.get(0).getVideoUrl()) && data.type == 2) {
                    mBinding.ivLock.setVisibility(View.VISIBLE);
                    mBinding.ivLock.setImageResource(R.mipmap.icon_video);
                    mBinding.ivLock.setOnClickListener(new OnAntiDoubleClickListener() {
                        @Override
                        public void onAntiDoubleClick(View v) {
                            BigDecimal price = data.courseInfo.getPrice();
                            int buyed = data.courseInfo.getBuyed();
                            int auditionType = data.bean.getAuditionType();

                            // compareTo is used rather than equals, so a zero price with any
                            // scale, such as 0.00, counts as free.
                            boolean result2 = price.compareTo(BigDecimal.ZERO) == 0;
                            // Login is required only for non-audition lessons of a paid course; if
                            // checkLoginStateOrPresent returns false, the tap ends here.
                            if (auditionType == 0) {
                                if (!result2) {
                                    //没登陆跳到登陆
                                    if (!ServiceImpl.userService().checkLoginStateOrPresent()) {
                                        return;
                                    }
                                }
                            }
                            // Unbought paid non-audition lessons are sent to purchase, and the
                            // cast requires the hosting context to be CourseDetailAct. E.g. price
                            // 9.90, auditionType 0 and buyed 0 end in goBuy, while auditionType 1
                            // skips both checks.
                            if (buyed == 0 && auditionType == 0 && !result2) {
                                new MLog("需要先购买哦！");
                                ((CourseDetailAct) context).goBuy();
                                return;
                            }
                            // updateStatus is read again at tap time, not taken from the bind.
                            if (data.bean.getUpdateStatus() == 0) {
                                ToastUtils.show("还未更新到这里哦!");
                                return;
                            }

                            LessonInfo bean = data.bean;
                            // The lesson id goes as a string together with the course info, and
                            // audio playback is paused after navigation is requested.
                            NavigationUtil.navigation("/media/mediaVideoPlay", new ParamDataIn(String.valueOf(bean.getLid()), itemData.courseInfo));
                            StoryPlayerManager.getInstance().pause();
                        }
                    });
                }
            }
        }

        mBinding.ln.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // The position captured at bind time is sent with event code 1 and the item.
                if (mOnEventProcessor == null) return;
                mOnEventProcessor.process(1, data, position);
            }
        });
    }

    public static class ItemVO extends BaseVO {
        public LessonInfo bean;
        public int type;
        public CourseInfo courseInfo;

        public ItemVO(LessonInfo _bean, int type, CourseInfo _courseInfo) {
            super(CourseListViewHolder.class);
            this.bean = _bean;
            this.type = type;
            this.courseInfo = _courseInfo;
        }
    }
}
