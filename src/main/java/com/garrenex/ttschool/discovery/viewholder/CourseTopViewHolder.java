/*
 * Creates an empty header view whose height is scaled from the screen width; showData binds
 * nothing beyond what the base class does.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.discovery.R;

public class CourseTopViewHolder extends BaseViewHolder<CourseTopViewHolder.ItemVO> {

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating without a parent drops the layout root's own params, so explicit params are
        // set below.
        view = inflater.inflate(R.layout.top_course_rect, null);
        LinearLayout ln = view.findViewById(R.id.ln);
        // 0xffffff has a zero alpha byte, so this background is fully transparent.
        view.setBackgroundColor(0xffffff);
        int widthImage = ObjectManager.getScreenWidth(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = widthImage;
        // The height is 136/375 of the screen width minus 72dp. A 750px-wide screen gives 272px,
        // from which 72dp converted to pixels is subtracted.
        lp.height = (int) (widthImage * 136 / 375f) - PixelUtils.dip2px(72);
        view.setLayoutParams(lp);
        return view;
    }


    @Override
    public void showData(int position, ItemVO data) {
        super.showData(position, data);
    }

    public static class ItemVO extends BaseVO {

       String title;

        public ItemVO(String title) {
            super(CourseTopViewHolder.class);
            this.title = title;
        }
    }
}
