/*
 * Shows the course summary card in the player screen: small cover, title, study count and
 * subtitle, taken from the CourseInfo inside an ItemVO. createView inflates the layout and caches
 * its views. showData fills them and installs a click listener that opens the course detail route
 * for that course. ItemVO passes this holder class to BaseVO along with the course.
 */
package com.garrenex.ttschool.media.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.media.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 播放器课程简介
 */
public class VideoPlayerIntroductionViewHolder extends BaseViewHolder<VideoPlayerIntroductionViewHolder.ItemVO> {


    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvCount;
    private TextView tvIntroduction;

    public VideoPlayerIntroductionViewHolder() {
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        super.createView(viewGroup);
        // The base createView runs first because it sets the context used here; passing a null
        // root means the layout's root gets no parent layout params.
        this.view = LayoutInflater.from(context).inflate(R.layout.view_holder_video_player_introduction, null);
        ivCover = view.findViewById(R.id.iv_cover);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCount = view.findViewById(R.id.tv_count);
        tvIntroduction = view.findViewById(R.id.tv_introduction);
        view.setOnClickListener(v -> {

        });
        return view;
    }

    @Override
    public void showData(int position, ItemVO itemData) {
        super.showData(position, itemData);
        // A null item or null course returns early, leaving the views as the previous bind left
        // them.
        if (itemData == null) {
            return;
        }
        CourseInfo playVO = itemData.playVO;
        if (playVO == null) {
            return;
        }
        ImageUtil.imageLoad(context, playVO.getSmallCover(), ivCover, PixelUtils.dip2px(9), RoundedCornersTransformation.CornerType.ALL, R.mipmap.cover_audio);
        tvTitle.setText(playVO.getTitle());
        // The suffix reads "people studying" after the formatted count.
        tvCount.setText(StringUtils.getNumCount(playVO.getStudyNum()) + "人在学习");
        tvIntroduction.setText(playVO.getSubTitle());
        // The listener is replaced on every bind, so a click always uses this bind's item; the
        // anti-double-click base filters out rapid repeats.
        view.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                // The course id and goods id are read when the click happens and wrapped in
                // ParamDataIn as the route's argument.
                IdInfo idInfo = new IdInfo(itemData.playVO.getCid(), itemData.playVO.getGoodsId());
                NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn(idInfo));
            }
        });
    }


    public static class ItemVO extends BaseVO {

        CourseInfo playVO;

        public ItemVO(CourseInfo playVO) {
            super(VideoPlayerIntroductionViewHolder.class);
            this.playVO = playVO;
        }
    }
}
