/*
 * Binds one course per row in a vertical list, where each `dataList` entry is a single
 * `RecommendItemInfo`. Binding loads a rounded cover with two fallback drawables, fills the title,
 * subtitle and study count, and rebuilds up to two tag chips from comma-separated tag names.
 * Binding also sets a row click that checks connectivity before routing: course type 1 opens the
 * song list detail page, and every other type opens course detail.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.BaseRecyclerAdapter;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.databinding.ItemMyCourseBinding;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.model.SongListParamsVo;

public class DiscoveryVerticalAdapter extends BaseRecyclerAdapter {

    /**
     * Keeps the generated binding so binding code can reach the row's views directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemMyCourseBinding mBinding;
        public ItemViewHolder(ItemMyCourseBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public DiscoveryVerticalAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with `attachToRoot` false because RecyclerView attaches the row itself.
        ItemMyCourseBinding mBinding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_my_course, parent, false);
        return new ItemViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        // A null entry skips binding entirely.
        RecommendItemInfo data = (RecommendItemInfo) dataList.get(position);
        if (data == null) {
            return;
        }

        // Cover corners are rounded with a 10dp radius.
        int radius = PixelUtils.dip2px(10.0f);
        ImageUtil.imageLoadFillet(mContext,data.getCover(),radius,0,holder2.mBinding.ivCover,R.mipmap.cover_audio,R.drawable.bg_gray);

        // Concatenating with "" shows a null title as the text "null" instead of throwing.
        String aStr = "" + data.getTitle();
        holder2.mBinding.tvTitle.setText(aStr);
        String subTitle = TextUtils.isEmpty(data.getSubTitle()) ? "" : data.getSubTitle();
        holder2.mBinding.tvDesc.setText(subTitle);
        // Appends a fixed text suffix to the formatted study count.
        holder2.mBinding.tvNum.setText(StringUtils.getNumCount(data.getStudyNum()) + "人在学习");
        // Holders are recycled, so the chips are cleared first. Without this, chips from earlier
        // items would pile up on each rebind.
        holder2.mBinding.lnTags.removeAllViews();
        String tagNames = data.getTagNames();
        // `TextUtils.isEmpty` already treats null as empty, so null and "" both leave the tag row
        // blank.
        if (tagNames == null || TextUtils.isEmpty(tagNames)) {

        } else {
            // A limit of -1 keeps trailing empty strings, and only the first two names are kept.
            // For example, "piano,jazz,kids" shows piano and jazz, while "a,," becomes ["a",""]
            // and produces one empty chip.
            String[] names = tagNames.split(",", -1);
            if(names.length>2){
                names=new String[]{names[0],names[1]};
            }
            if(names.length>0){
                for(String name : names){
                    TextView tvTag=new TextView(mContext);
                    tvTag.setTextColor(Color.parseColor("#b98b45"));
                    tvTag.setText(name);
                    tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tvTag.setGravity(Gravity.CENTER);
                    tvTag.setBackgroundResource(R.drawable.bg_fff8e8_fillet_10);
                    // Each chip wraps its text width, fills the tag row's height, and has an 8dp
                    // gap on its right.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0,0,PixelUtils.dip2px(8),0);
                    tvTag.setLayoutParams(params);
                    holder2.mBinding.lnTags.addView(tvTag);
                }

            }
        }

        // The listener captures this bind's `data`, so a recycled row always routes to its current
        // item.
        holder2.mBinding.rl.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (!NetworkUtils.getInstance().isConnected()) {
                    ToastUtils.show("无网络可用，请检查网络连接");
                    return;
                }
                // Song list routes take a `SongListParamsVo`; all other routes take an `IdInfo`.
                // Both are built from the same course and goods ids.
                if(data.getCourseType()==1){
                    SongListParamsVo idInfo = new SongListParamsVo(data.getCourseId(), data.getGoodsId());
                    ParamDataIn paramDataIn = new ParamDataIn("", idInfo);
                    NavigationUtil.navigation("/discovery/songListDetail", paramDataIn);
                }else{
                    IdInfo idInfo = new IdInfo(data.getCourseId(), data.getGoodsId());
                    ParamDataIn paramDataIn = new ParamDataIn("", idInfo);
                    NavigationUtil.navigation("/discovery/courseDetail", paramDataIn);
                }
            }
        });
    }

}
