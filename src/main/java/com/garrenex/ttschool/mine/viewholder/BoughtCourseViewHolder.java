/*
 * Renders one purchased course row from a MyBoughtInfo: a rounded cover, the title, the purchase
 * date and the lesson count. A tap either posts bus events or opens the course detail screen. The
 * binding is inflated once in createView, and showData rewrites every field and the click listener
 * on each bind, so a reused row shows only the current item.
 */
package com.garrenex.ttschool.mine.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.MyBoughtInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.databinding.ItemMyCourseBinding;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;

import java.util.List;

public class BoughtCourseViewHolder extends BaseViewHolder<BoughtCourseViewHolder.ItemVO> {

    ItemMyCourseBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        // Inflated against parent so it gets proper layout params, but not attached, since the
        // list attaches the returned root itself.
        mBinding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_my_course, parent, false);
        return mBinding.rl;
    }

    @Override
    public void showData(int position, ItemVO itemData) {
        super.showData(position, itemData);
        int radius =PixelUtils.dip2px(9);
        ImageUtil.imageLoadFillet(context, itemData.bean.getCover(), radius,0, mBinding.ivCover, R.mipmap.cover_audio);
        mBinding.tvTitle.setText(itemData.bean.getTitle());
        mBinding.tvTitle.setMaxLines(2);
        // The description's layout params are rebuilt on each bind: a 12 dp left margin and a 20
        // dp top margin, placed below the title and to the right of the cover container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(PixelUtils.dip2px(12), PixelUtils.dip2px(20), 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_cover);
        mBinding.tvDesc.setLayoutParams(layoutParams);
        // Pay time is read as epoch milliseconds and shown as a year-month-day date after a
        // "bought on" prefix.
        String payTime = DateUtils.getDateByMillionSecond(itemData.bean.getPayTime(), DateUtils.FormatType.yyyy年MM月dd日);
        mBinding.tvDesc.setText( "购于" + payTime);
        mBinding.tvNum.setText("共" + itemData.bean.getTotalLesson() + "节");
        mBinding.rl.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                MyBoughtInfo myBoughtInfo = itemData.bean;
                Integer courseType = myBoughtInfo.getCourseType();
                // Course types 4 and 5 do not open a detail page. They post three bus events, the
                // first carrying 1, and stop there.
                if (courseType == 4 || courseType == 5) {
                    EBus.getInstance().post("d6b48c3bd0ec2615",1);
                    EBus.getInstance().post("40d452189bec2bf5");
                    EBus.getInstance().post("58a4efc99efdb402");
                    return;
                }
                List<Long> courseIds = myBoughtInfo.getCourseIdList();
                // A null or empty id list falls back to 0, otherwise the first id is used, so [42,
                // 7] gives lesson 42.
                long lessonId = ObjectJudge.isNullOrEmpty(courseIds) ? 0L : (courseIds.get(0));
                IdInfo idInfo = new IdInfo(lessonId,  itemData.bean.getGoodsId());
                NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
            }
        });
    }

    public static class ItemVO extends BaseVO {
        MyBoughtInfo bean;

        public ItemVO(MyBoughtInfo oneInfo) {
            super(BoughtCourseViewHolder.class);
            this.bean = oneInfo;
        }
    }
}
