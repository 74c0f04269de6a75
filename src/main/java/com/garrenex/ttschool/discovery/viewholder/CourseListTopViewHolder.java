/*
 * Builds a fixed-height header row that shows a state label whose background depends on the label
 * text. createView inflates the layout, forces its ln container to full width and 42dp high, and
 * returns that container as the row view. showData then sets the text from ItemVO and picks one of
 * two backgrounds.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.TopCourseListViewBinding;

public class CourseListTopViewHolder extends BaseViewHolder<CourseListTopViewHolder.ItemVO> {

    TopCourseListViewBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.top_course_list_view, parent, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The WRAP_CONTENT height given to the constructor is replaced by 42dp converted to
        // pixels.
        lp.height = PixelUtils.dip2px(42);
        mBinding.ln.setLayoutParams(lp);
        return mBinding.ln;
    }

    @Override
    public void showData(int position, CourseListTopViewHolder.ItemVO data) {
        super.showData(position, data);
        mBinding.tvState.setText(data.text);
        // Only this exact literal gets the light background; any other text, including an empty
        // one, gets the main-colour background. text must be non-null because equals is called on
        // it.
        if (data.text.equals("开始学习")) {
            mBinding.tvState.setBackgroundResource(R.drawable.bg_fff8e8_fillet_15);
        } else {
            mBinding.tvState.setBackgroundResource(R.drawable.bg_main_color_fillet_35);
        }
    }

    public static class ItemVO extends BaseVO {

       String text;
       String courses;

        public ItemVO( String text,String courses) {
            super(CourseListTopViewHolder.class);
            this.text = text;
            this.courses=courses;
        }
    }
}
