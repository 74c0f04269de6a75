/*
 * Static header row of the video player list: it inflates a fixed layout, binds nothing in
 * showData, and its ItemVO carries no data, only passing this holder class to BaseVO.
 */
package com.garrenex.ttschool.media.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.media.R;

/**
 * 播放器列表title
 */
public class VideoPlayerTitleViewHolder extends BaseViewHolder {


    public VideoPlayerTitleViewHolder() {
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        super.createView(viewGroup);
        // A null root means the inflated view gets no layout params from the parent.
        this.view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_video_player_title, null);
        return view;
    }

    @Override
    public void showData(int position, Object o) {
        super.showData(position, o);

    }

    public static class ItemVO extends BaseVO {


        public ItemVO() {
            super(VideoPlayerTitleViewHolder.class);
        }
    }


}
