/*
 * Renders one entry of the user's play history. showData lays out a MyPlayInfo in one of two modes
 * chosen by isCourse. Course mode drops the side margins, date row, purchased badge and divider,
 * and lets the title wrap to two lines. List mode uses 16 dp side margins and can show a date row
 * labelled today, yesterday or the raw date. A tap routes by course type to the song-list detail,
 * the course detail or the video player.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.componentlib.router.Router;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.appcommon.service.protocol.MediaServiceProtocol;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemMyPlayBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyPlayViewHolder extends BaseViewHolder<MyPlayViewHolder.ItemVO> {
    ItemMyPlayBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_play, parent, false);
        return mBinding.ln;
    }

    @Override
    public void showData(int position, MyPlayViewHolder.ItemVO bean) {
        super.showData(position, bean);
        // A missing item or play info leaves the row as a previous bind set it.
        if (bean == null || bean.bean == null) return;
        final MyPlayInfo myPlayInfo = bean.bean;
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = PixelUtils.dip2px(16);
        if (bean.isCourse) {
            mLayoutParams.setMargins(0, 0, 0, 0);
        } else {
            mLayoutParams.setMargins(m, 0, m, 0);
        }
        // The date text is set in every mode, even though course mode hides its row.
        mBinding.tvDate.setText(getDiffTimePattern(myPlayInfo.getStudyTime()));
        // Row height is 136 dp in course mode. In list mode it is 186 dp when the time line shows
        // and 136 dp when it does not, so the extra 50 dp holds the date row.
        if (bean.isCourse) {
            mBinding.rlDate.setVisibility(View.GONE);
            mLayoutParams.height = PixelUtils.dip2px(136);
        } else {
            if (bean.showTimeLine) {
                mLayoutParams.height = PixelUtils.dip2px(186);
            } else {
                mLayoutParams.height = PixelUtils.dip2px(136);
            }
            mBinding.rlDate.setVisibility(bean.showTimeLine ? View.VISIBLE : View.GONE);
        }
        // 1：已购买
        mBinding.tvState.setVisibility(myPlayInfo.getBuyed() == 1 && !bean.isCourse ?
                View.VISIBLE : View.GONE);
        // The cover loads with a corner radius of 20 and the cover_audio resource.
        ImageUtil.imageLoadFillet(context, myPlayInfo.getCover(), 20, 0, mBinding.ivCover, R.mipmap.cover_audio);
        mBinding.tvTitle.setText(myPlayInfo.getTitle());
        mBinding.tvDesc.setText(myPlayInfo.getSubTitle());
        // Course type 1 counts in 首 (tracks); every other type counts in 节 (lessons).
        if (bean.bean.getCourseType() == 1) {
            mBinding.tvNum.setText("共" + myPlayInfo.getTotalLesson() + "首");
        } else {
            mBinding.tvNum.setText("共" + myPlayInfo.getTotalLesson() + "节");
        }
        mBinding.ln.setLayoutParams(mLayoutParams);

        // Title layout params are replaced only in course mode, and list mode does not reset them,
        // so a reused holder keeps whatever title params it last had.
        if (bean.isCourse) {
            mBinding.viewBodyLine.setVisibility(View.GONE);
            mBinding.tvTitle.setMaxLines(2);
            RelativeLayout.LayoutParams mLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Left margin 139 dp, right margin 16 dp.
            mLayoutParams2.setMargins(PixelUtils.dip2px(139), 0, m, 0);
            mBinding.tvTitle.setLayoutParams(mLayoutParams2);
        } else {
            mBinding.viewBodyLine.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setMaxLines(1);
        }

        mBinding.rlBody.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // Types other than 1, 2 and 3 do nothing on tap. Types 2 and 3 read the first
                // course id, so they need a non-empty course id list.
                if (myPlayInfo.getCourseType() == 1) {
                    NavigationUtil.navigation("/discovery/songListDetail", new ParamDataIn
                            ("", myPlayInfo));
                } else if (myPlayInfo.getCourseType() == 2) {
                    IdInfo idInfo = new IdInfo(myPlayInfo.getCourseIdList().get(0), myPlayInfo
                            .getGoodsId());
                    NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn(idInfo));
                } else if (myPlayInfo.getCourseType() == 3) {
                    CourseSimpleParamVO paramVO = new CourseSimpleParamVO
                         (myPlayInfo.getCourseIdList().get(0), myPlayInfo.getGoodsId(), 0);
                    ParamDataIn paramDataIn = new ParamDataIn(paramVO);
                    // Type 3 goes through the router's media service rather than a route path.
                    Router.getInstance().getService(MediaServiceProtocol.class).openVideoPlayerActivity(paramDataIn);
                }
            }
        });
    }

    /**
     * Compares studyDate as text with today's and yesterday's dates formatted as yyyy-MM-dd in the
     * default time zone. It returns 今天 or 昨天 on a match and the input unchanged otherwise, so a
     * date in any other format never matches.
     */
    private String getDiffTimePattern(String studyDate) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        Calendar mCalendar = Calendar.getInstance();
        // Subtracting from the day of the month through Calendar rolls over month and year
        // boundaries, so on the first of a month "yesterday" is the last day of the previous
        // month.
        mCalendar.add(Calendar.DAY_OF_MONTH, -1);
        String yestoday = format.format(mCalendar.getTime());
        if (studyDate.equals(today)) {
            return "今天";
        } else if (studyDate.equals(yestoday)) {
            return "昨天";
        } else {
            return studyDate;
        }
    }

    /**
     * showTimeLine matters only when isCourse is false; course mode always hides the date row.
     */
    public static class ItemVO extends BaseVO {
        MyPlayInfo bean;
        boolean showTimeLine;
        boolean isCourse;

        public ItemVO(MyPlayInfo bean, boolean showTimeLine, boolean isCourse) {
            super(MyPlayViewHolder.class);
            this.bean = bean;
            this.isCourse = isCourse;
            this.showTimeLine = showTimeLine;
        }
    }
}
