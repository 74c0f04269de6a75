/*
 * Horizontal RecyclerView adapter whose rows hold either a RecommendItemInfo or a MyPlayInfo. On
 * each bind it copies the needed fields from whichever type is present into locals, fills a card
 * from them and attaches a click handler. The type value fixed at construction switches both the
 * look and the click target. Type 0 shows a purchased tag and a two-line title and opens detail
 * screens. Any other value shows a shadow, play icon, study count and description, and may open
 * the player. Rows and context come from the base adapter's dataList and mContext.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.BaseRecyclerAdapter;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemHorizontalViewBinding;

public class DiscoveryHorizontalAdapter extends BaseRecyclerAdapter {
    /**
     * 0 selects the first style; any other value selects the second.
     */
    int type=0;

    public DiscoveryHorizontalAdapter(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHorizontalViewBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_horizontal_view, parent, false);
        return new ItemViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemViewHolder viewHolder=((ItemViewHolder)holder);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int defaultParam = PixelUtils.dip2px(16f);
        // Only the last position gets a right margin. With 5 items, positions 0 to 3 get 16dp on
        // the left and 0 on the right, while position 4 gets 16dp on both sides.
        int right = position == getItemCount() - 1 ?  defaultParam : 0;
        layoutParams.setMargins(PixelUtils.dip2px(16f), 0, right, 0);
        viewHolder.mBinding.ln.setLayoutParams(layoutParams);

        if(type==0){
            viewHolder.mBinding.viewShadow.setVisibility(View.GONE);
        }else{
            viewHolder.mBinding.viewShadow.setVisibility(View.VISIBLE);
        }

        // These defaults remain when the row is neither known type: empty texts, zero ids, and
        // isFree and isAudition both true.
        String cover="";
        String title="";
        String desc="";
        int num=0;
        long courseId = 0;
        long lessonId = 0;
        long goodsId = 0;
        int buyed = 0;
        int courseType = 0;
        boolean isFree = true;
        boolean isAudition = true;
        // A null row returns before any text or listener is set, so the recycled view keeps its
        // previous contents and click handler.
        Object data = dataList.get(position);
        if(data==null){
            return;
        }
        if(data instanceof RecommendItemInfo){
            RecommendItemInfo recommendItemInfo = (RecommendItemInfo) data;
            cover = recommendItemInfo.getCover()==null?"":recommendItemInfo.getCover() ;//封面
            title = recommendItemInfo.getTitle()==null?"":recommendItemInfo.getTitle();//课程名称
            desc =recommendItemInfo.getSubTitle()==null?"":recommendItemInfo.getSubTitle();//课程描述
            num = recommendItemInfo.getStudyNum();//学习人数
            buyed = recommendItemInfo.getBuyed();//是否购买
            courseType= recommendItemInfo.getCourseType();
            // A row counts as free only when its price's double value is exactly 0.
            isFree = recommendItemInfo.getPrice().doubleValue() == 0;
            courseId = recommendItemInfo.getCourseId();
            // An auditionType of 1 marks the item as an audition, which the click handler treats
            // as playable.
            isAudition = recommendItemInfo.getAuditionType() == 1;
            goodsId = recommendItemInfo.getGoodsId();
            // Only RecommendItemInfo supplies a lesson id; MyPlayInfo rows keep 0.
            lessonId = recommendItemInfo.getRid();//课时id
        }else if(data instanceof MyPlayInfo){
            MyPlayInfo myPlayInfo = (MyPlayInfo) data;
            cover = myPlayInfo.getCover()==null?"":myPlayInfo.getCover() ;//封面
            title = myPlayInfo.getTitle()==null?"":myPlayInfo.getTitle();//课程名称
            desc =myPlayInfo.getSubTitle()==null?"":myPlayInfo.getSubTitle();//课程描述
            num = myPlayInfo.getStudyNum();//学习人数
            buyed = myPlayInfo.getBuyed();//是否购买
            isFree = myPlayInfo.getPrice().doubleValue() == 0;
            isAudition = myPlayInfo.getAuditionType() == 1;
            courseType = myPlayInfo.getCourseType();
            // Uses the first entry of courseIdList as the course id. A null or empty list gives 0.
            courseId = myPlayInfo.getCourseIdList() == null || myPlayInfo.getCourseIdList().size() <= 0 ? 0 :  myPlayInfo.getCourseIdList().get(0);
            goodsId = myPlayInfo.getGoodsId();
        }

        ImageUtil.imageLoadFillet(mContext,cover, PixelUtils.dip2px(9f),0,viewHolder.mBinding.ivCover,R.mipmap.cover_audio,R.drawable.bg_gray);

        viewHolder.mBinding.tvTitle.setText(title);
        if(type==0){
            // In the first style the tag shows only when buyed equals 1.
            viewHolder.mBinding.tvTag.setVisibility(buyed == 1?View.VISIBLE:View.GONE);
            viewHolder.mBinding.tvTitle.setMaxLines(2);
        }else{
            viewHolder.mBinding.tvTag.setVisibility(View.GONE);
            viewHolder.mBinding.tvTitle.setMaxLines(1);
            // The second style puts a play icon to the left of the study count, 4dp apart.
            Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.icon_white_play);
            viewHolder.mBinding.tvNum.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            viewHolder.mBinding.tvNum.setCompoundDrawablePadding(PixelUtils.dip2px(4f));
            viewHolder.mBinding.tvNum.setText(""+num);
            viewHolder.mBinding.tvNum.setVisibility(View.VISIBLE);
            viewHolder.mBinding.ivPlay.setVisibility(View.VISIBLE);
            viewHolder.mBinding.tvDesc.setText(desc);
            viewHolder.mBinding.tvDesc.setVisibility(View.VISIBLE);
        }

        // These are effectively final copies so the anonymous listener below can capture this
        // bind's values.
        int finalCourseType = courseType;
        long finalCourseId = courseId;
        long finalGoodsId = goodsId;
        int finalBought = buyed;
        boolean finalIsFree = isFree;
        boolean finalIsAudition = isAudition;
        long finalLessonId = lessonId;
        LinearLayout ln = viewHolder.mBinding.ln;
        ln.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                // When there is no network, a toast is shown and neither navigation nor playback
                // happens.
                if(!NetworkUtils.getInstance().isConnected() ){
                    ToastUtils.show("无网络可用，请检查网络连接");
                    return;
                }

                if(DiscoveryHorizontalAdapter.this.type == 0){
                    // A courseType of 1 routes to the song list detail and passes the whole row
                    // object. Any other course type passes an IdInfo built from the course and
                    // goods ids.
                    if(finalCourseType==1){
                        NavigationUtil.navigation("/discovery/songListDetail",new ParamDataIn("", data));
                    }else{
                        IdInfo courseIdInfo = new IdInfo(finalCourseId, finalGoodsId);
                        NavigationUtil.navigation("/discovery/courseDetail",new ParamDataIn("", courseIdInfo));
                    }
                } else {
                    boolean bought = finalBought == 1;
                    // The player opens when the item is free, bought or an audition; otherwise the
                    // course detail page opens. For example, a row with a nonzero price, buyed 0
                    // and auditionType 0 goes to the detail route.
                    if(finalIsFree || bought || finalIsAudition ) {
                        RedirectUtils.startPlayerActivity(finalCourseId, finalGoodsId, finalLessonId);
                    } else {
                        IdInfo courseIdInfo = new IdInfo(finalCourseId, finalGoodsId);
                        NavigationUtil.navigation("/discovery/courseDetail",new ParamDataIn("", courseIdInfo));
                    }
                }

            }
        });



    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        /**
         * Holds the inflated item binding, which onBindViewHolder uses to reach every view in the
         * card.
         */
        ItemHorizontalViewBinding mBinding;
        public ItemViewHolder(ItemHorizontalViewBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
