/*
 * Binds one RecyclerView row that shows up to two recommended courses side by side. Each
 * `dataList` entry is a list of `RecommendItemInfo`. `onBindViewHolder` sizes the row and both
 * cards from the screen width, fills the first card from element 0, fills the second from element
 * 1 when it exists, and wires each card's click to `jumpTo`. `jumpTo` checks connectivity and then
 * opens one of two routes: the video player when the course is free, bought or has audition type
 * 1, or the course detail page for anything else. `dataList` and `mContext` are inherited from
 * `BaseRecyclerAdapter`.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.BaseRecyclerAdapter;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemTwoVideoViewBinding;

import java.util.List;

public class DiscoveryTwoVideoAdapter extends BaseRecyclerAdapter {

    /**
     * Keeps the generated binding so binding code can reach both cards' views directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemTwoVideoViewBinding mBinding;

        public ItemViewHolder(ItemTwoVideoViewBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public DiscoveryTwoVideoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // `attachToRoot` is false because RecyclerView attaches the row itself; the inflater comes
        // from the parent's context.
        ItemTwoVideoViewBinding mBinding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_two_video_view, parent, false);
        return new ItemViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        // Each position holds a whole list of items, not a single item, so one row covers a pair.
        // A null entry skips binding entirely.
        List<RecommendItemInfo> items = (List<RecommendItemInfo>) dataList.get(position);
        if (items == null) {
            return;
        }
        int scrWidth = ObjectManager.getScreenWidth(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int marginLeft = PixelUtils.dip2px(16.0f);

        lp.width = scrWidth;
        // The row keeps a 375:180 width-to-height ratio. For example, a 1080px screen gives
        // 1080*180/375 = 518.4, which truncates to 518.
        lp.height = (int) (scrWidth * 180 / 375f);
        holder2.mBinding.ln.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The two cards share the width left after three 16dp gaps (left, middle, right). At
        // density 3 on a 1080px screen the margin is 48, so the width is (1080-144)/2 = 468, and
        // the height is 468*117/164 = 333.87, which truncates to 333.
        int width0 = (scrWidth - (marginLeft * 3)) / 2;
        lp0.width = width0;
        lp0.height = (int) (width0 * 117 / 164f);
        lp0.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder2.mBinding.viewBg.setLayoutParams(lp0);
        // Both card backgrounds use the same `LayoutParams` object, pinned to the parent's bottom.
        holder2.mBinding.viewBg2.setLayoutParams(lp0);


        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image area is the card width minus 9dp on each side, at a 145:90 ratio. Continuing
        // the example, 468-54 = 414 wide and 414*90/145 = 256.96, so 256 high.
        lp1.width = width0 - PixelUtils.dip2px(18);
        lp1.height = (int) (lp1.width * 90 / 145f);
        lp1.setMargins(PixelUtils.dip2px(9.0f), 0, PixelUtils.dip2px(9.0f), 0);
        holder2.mBinding.rlImg.setLayoutParams(lp1);
        holder2.mBinding.rlImg2.setLayoutParams(lp1);

        // A non-null list must hold at least one item, otherwise `get(0)` throws
        // `IndexOutOfBoundsException`.
        RecommendItemInfo recommendItemInfo1 = items.get(0);
        ImageUtil.imageLoadFillet(mContext,recommendItemInfo1.getCover(),PixelUtils.dip2px(8.0f),holder2.mBinding.ivCover);

        holder2.mBinding.tvNum.setText(StringUtils.getNumCount(recommendItemInfo1.getStudyNum()));
        // Concatenating with "" turns a null title into the text "null" instead of throwing.
        holder2.mBinding.tvTitle.setText("" + recommendItemInfo1.getTitle());
        String subTitle = TextUtils.isEmpty(recommendItemInfo1.getSubTitle()) ? "" : recommendItemInfo1.getSubTitle();
        holder2.mBinding.tvDesc.setText(subTitle);
        // The listener captures this bind's item, so rebinding a recycled row installs a listener
        // for the new item.
        holder2.mBinding.rlFirst.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                jumpTo(recommendItemInfo1);
            }
        });
        // With a single item, the second card is made INVISIBLE rather than GONE, so it keeps its
        // space and the first card stays in the left slot.
        if(items.size() > 1){
            holder2.mBinding.rlSecond.setVisibility(View.VISIBLE);
            RecommendItemInfo recommendItemInfo2 = items.get(1);
            ImageUtil.imageLoadFillet(mContext,recommendItemInfo2.getCover(),PixelUtils.dip2px(8.0f),holder2.mBinding.ivCover2);

            holder2.mBinding.tvNum2.setText(StringUtils.getNumCount(recommendItemInfo2.getStudyNum()));
            holder2.mBinding.tvTitle2.setText("" + recommendItemInfo2.getTitle());
            String subTitle2 = TextUtils.isEmpty(recommendItemInfo2.getSubTitle()) ? "" : recommendItemInfo2.getSubTitle();
            holder2.mBinding.tvDesc2.setText(subTitle2);
            holder2.mBinding.rlSecond.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    jumpTo(recommendItemInfo2);
                }
            });
        }else {
            holder2.mBinding.rlSecond.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a toast and does nothing more when `NetworkUtils` reports no connection.
     */
    void jumpTo(RecommendItemInfo data){
        if (!NetworkUtils.getInstance().isConnected()) {
            ToastUtils.show("无网络可用，请检查网络连接");
            return;
        }
        // The price must be non-null. It counts as free only when its double value is exactly 0.0.
        boolean isFree = data.getPrice().doubleValue() == 0.0d ? true : false;
        boolean isBUy = data.getBuyed() == 1 ? true : false;
        boolean isAudition = data.getAuditionType() == 1 ? true : false;
        // Any one of the three flags is enough to open playback. For example, price 0 with `buyed`
        // 0 still plays, while price 19.9 with `buyed` 0 and audition type 0 goes to the course
        // detail page.
        if (isFree || isBUy || isAudition) {
            // The playback route receives the course id, goods id and rid; the detail route below
            // receives only the course and goods ids.
            CourseSimpleParamVO courseSimpleParamVO=new CourseSimpleParamVO(data.getCourseId(),data.getGoodsId(), data.getRid());
            ParamDataIn paramDataIn = new ParamDataIn("",courseSimpleParamVO);
            NavigationUtil.navigation("/media/videoPlay",paramDataIn);
        } else {
            IdInfo idInfo = new IdInfo(data.getCourseId(), data.getGoodsId());
            ParamDataIn paramDataIn = new ParamDataIn("", idInfo);
            NavigationUtil.navigation("/discovery/courseDetail", paramDataIn);
        }
    }

}
