/*
 * Shows the first recommended item of a discovery section (cover, title, subtitle and up to three
 * tag chips under the section title) and opens that item's course detail page when tapped.
 * createView inflates the item_one_element_view binding once, and showData rebinds it for each
 * list item. Every view that showData touches is therefore either reset or overwritten on each
 * bind. The row is 345dp tall when the item has tags and 325dp when it has none. The click handler
 * reads the parsed items again at click time instead of reusing the list built for display.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemOneElementViewBinding;
import com.garrenex.ttschool.discovery.model.DiscoveryListItem;

import java.util.ArrayList;
import java.util.List;

public class OneElementViewHolder extends BaseViewHolder<OneElementViewHolder.ItemVO> {
    /**
     * Created in createView, so showData must only run after createView has returned.
     */
    ItemOneElementViewBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_one_element_view, parent, false);
        // The root ln is the row view, and showData replaces its layout params whenever the
        // section has at least one item.
        return mBinding.ln;
    }

    @Override
    public void showData(final int position, final ItemVO itemData) {
        super.showData(position, itemData);

        // Each parsed element is cast to RecommendItemInfo, so an element of any other type throws
        // ClassCastException here, whereas the click handler below tests with instanceof.
        List<Object> items = itemData.bean.getItemsParsed();
        List<RecommendItemInfo> mList = new ArrayList<>();
        for (Object item : items) {
            mList.add((RecommendItemInfo) item);
        }
        // Concatenating with "" turns a null title into the text "null" rather than passing null
        // to setText.
        mBinding.tvType.setText("" + itemData.bean.getTitle());
        // With no items, the cover, texts, tags and height stay as the previously bound item left
        // them.
        if (mList.size()>0){
            RecommendItemInfo bean = mList.get(0);
            ImageUtil.imageLoadFillet(context, bean.getCover(), PixelUtils.dip2px(9), 0,
                    mBinding.ivCover, R.mipmap.cover_video, R.drawable.bg_gray);
            mBinding.tvTitle.setText(bean.getTitle());
            mBinding.tvDesc.setText(bean.getSubTitle());
            // The layout is shared with OneVideoViewHolder, which shows the play icon, so it is
            // hidden explicitly here.
            mBinding.ivPlay.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 345dp leaves room for the tag row, and the no-tag branch below lowers it to 325dp.
            params.height = PixelUtils.dip2px(345);
            if (bean.getTagNames()!=null && bean.getTagNames().length()>0){
                mBinding.lnTags.setVisibility(View.VISIBLE);
                // Chips from an earlier bind are cleared so that a recycled row does not pile up
                // old tags.
                mBinding.lnTags.removeAllViews();

                // The tag string is comma separated, and a limit of -1 keeps empty trailing parts,
                // so "a,b,c,d" yields four entries of which only "a", "b" and "c" are shown.
                String[] tags = bean.getTagNames().split(",",-1);
                String[] newTags = tags;
                if (tags.length>3){
                    newTags = new String[]{tags[0],tags[1],tags[2]};
                }
                
                if (tags.length > 0) {
                    for (String tag : newTags) {
                        TextView mTextView = new TextView(context);
                        // Each chip uses 12dp centred text on a rounded background with an 8dp
                        // right margin and fills the tag row's height.
                        mTextView.setTextColor(0xFFB98B45);
                        mTextView.setText(tag);
                        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        mTextView.setGravity(Gravity.CENTER);
                        mTextView.setBackgroundResource(R.drawable.bg_fff8e8_fillet_10);
                        LinearLayout.LayoutParams params_tag = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        params_tag.setMargins(0,0,PixelUtils.dip2px(8),0);
                        mTextView.setLayoutParams(params_tag);
                        mBinding.lnTags.addView(mTextView);
                    }
                }
            }else {
                // Without tags the row is 20dp shorter and the tag row is hidden.
                params.height = PixelUtils.dip2px(325);
                mBinding.lnTags.setVisibility(View.GONE);
            }
            mBinding.ln.setLayoutParams(params);
        }
        // A new listener is set on every bind, replacing the old one, so a click always acts on
        // this bind's itemData.
        mBinding.ln.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // When offline, a toast is shown and no navigation happens.
                if (!NetworkUtils.getInstance().isConnected()) {
                    ToastUtils.show("无网络可用，请检查网络连接");
                    return;
                }
                List<Object> mList = itemData.bean.getItemsParsed();
                // Navigation happens only when the first parsed element really is a
                // RecommendItemInfo.
                if(!mList.isEmpty() && mList.get(0) instanceof RecommendItemInfo){
                    RecommendItemInfo info = (RecommendItemInfo) mList.get(0);
                    IdInfo paramDataIn = new IdInfo(info.getCourseId(),info.getGoodsId());
                    // The course detail route receives the course id and goods id wrapped in
                    // IdInfo, inside a ParamDataIn with an empty first argument.
                    NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("",paramDataIn));
                }

            }
        });

    }

    /**
     * Wraps one DiscoveryListItem and passes this holder's class to the BaseVO constructor.
     */
    public static class ItemVO extends BaseVO {
        DiscoveryListItem bean;

        public ItemVO(DiscoveryListItem bean) {
            super(OneElementViewHolder.class);
            this.bean = bean;
        }
    }
}
