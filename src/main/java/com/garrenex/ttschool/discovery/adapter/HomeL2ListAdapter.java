/*
 * Renders course items for a second-level list. Each row shows a cover scaled to the screen width,
 * a title, a coupon or tag badge, open-class info, the current and original prices, and a buy
 * button. `setCourseListItems` copies items into an internal list. The row container and the buy
 * button both carry the item as their view tag. `onClickDealWith` reads that tag and calls the
 * `Action2` callback with a flag saying whether the buy button was the source. `screenWidth` is
 * captured in `onCreateViewHolder` and used by every bind.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrenex.libsdk.events.Action2;
import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.beans.CouponItem;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.model.GoodsInfo;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemHomeL2CourseViewBinding;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 二级列表页 课程item列表
 */
public class HomeL2ListAdapter extends RecyclerView.Adapter<HomeL2ListAdapter.HomeL2ListViewHolder> {

    /**
     * The adapter owns this copy, and it starts empty so `getItemCount` works before any data
     * arrives.
     */
    private List<CourseListItem> courseListItems = new ArrayList<>();

    /**
     * Set on each `onCreateViewHolder` call. RecyclerView always creates a holder before binding
     * it, so this is filled before the first bind.
     */
    private int screenWidth;

    private Action2<CourseListItem,Boolean> onItemClickCall;

    /**
     * Null or empty input returns early and leaves the previous items in place. Otherwise the
     * contents are replaced. No notify method is called, so refreshing the display is up to the
     * caller.
     */
    public void setCourseListItems(List<CourseListItem> courseListItems) {
        if (ObjectJudge.isNullOrEmpty(courseListItems)) {
            return;
        }
        this.courseListItems.clear();
        this.courseListItems.addAll(courseListItems);
    }

    public void setOnItemClickCall(Action2<CourseListItem,Boolean> onItemClickCall) {
        this.onItemClickCall = onItemClickCall;
    }

    @NonNull
    @Override
    public HomeL2ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        screenWidth = ObjectManager.getScreenWidth(context);
        View view = View.inflate(context, R.layout.item_home_l2_course_view, null);
        return new HomeL2ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeL2ListViewHolder holder, int position) {
        CourseListItem courseListItem = courseListItems.get(position);
        ItemHomeL2CourseViewBinding binding = holder.getBinding();

        // The tag is rewritten on every bind, so a recycled row's container always points at its
        // current item.
        bindItemClick(binding, courseListItem);

        GoodsInfo goodsVo = courseListItem.getGoodsVo();
        // 根据屏幕宽度设置合适的高度, 图片宽高比例是 686： 350
        int imageWidth = screenWidth - PixelUtils.dip2px(40);
        // The multiplication runs before the integer division to keep precision. For example, at
        // density 3 on a 1080px screen: 1080-120 = 960, and 350*960/686 = 489.
        int imageHeight = 350 * imageWidth / 686;

        ViewGroup.LayoutParams layoutParams = binding.courseImageRiv.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = imageHeight;
        }

        // `goodsVo` must be non-null. The gray drawable shows while loading, the audio cover shows
        // on failure, and `DATA` caches the original source bytes on disk.
        Glide.with(holder.getContext())
             .load(goodsVo.getCover())
             .placeholder(R.drawable.bg_gray)
             .error(R.mipmap.cover_audio)
             .diskCacheStrategy(DiskCacheStrategy.DATA)
             .into(binding.courseImageRiv);
        binding.courseTitleTv.setText(goodsVo.getTitle());

        bindDiscount(binding,courseListItem.getUserCouponVoList(), goodsVo.getTagName());
        courseTitleAdapter(binding,goodsVo);
        // The open time is formatted as month and day before being placed into the string resource
        // alongside the item title.
        String openClassTime = toOpenDate(courseListItem.getOpenClassTime());
        String courseInfoTvText =
                holder.getContext().getString(R.string.course_list_open_info, courseListItem.getTitle(), openClassTime);
        binding.courseInfoTv.setText(courseInfoTvText);
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        // The price is converted to a long and divided by 100. The "0.##" pattern drops trailing
        // zeros, so 1990 shows as 19.9 and 2000 as 20. The original price goes through
        // `doubleValue` directly.
        binding.nowPriceTv.setText(String.format("%s元",decimalFormat.format((double) ConvertUtils.toLong(goodsVo.getPrice()) / 100)));
        binding.originalPriceTv.setText(String.format("%s元",decimalFormat.format(goodsVo.getOriginPrice().doubleValue() / 100)));
        binding.nowBuyBtn.setTag(courseListItem);
        // The buy button reports `fromButton` true; the container click in `bindItemClick` reports
        // false.
        binding.nowBuyBtn.setOnClickListener(view -> onClickDealWith(true, view));
    }

    /**
     * Posting defers the work until the title view has been laid out, so `getWidth` returns its
     * real width. Title width is estimated as character count times 16sp in pixels. When that
     * exceeds the view width, the badge's right margin turns negative in proportion to the
     * overflowing characters; otherwise the margin is 20dp.
     */
    private void courseTitleAdapter(ItemHomeL2CourseViewBinding binding, GoodsInfo goodsVo) {
        binding.courseTitleTv.post(new Runnable() {
            @Override
            public void run() {
                int textLength = goodsVo.getTitle().length();
                int textSize = PixelUtils.sp2px(16);
                int viewWidth = binding.courseTitleTv.getWidth();
                int defaultDistance = PixelUtils.dip2px(20);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.discountTv.getLayoutParams();
                if (textLength*textSize > viewWidth) {
                    // Example: with `textSize` 48, `viewWidth` 900 and a 25-character title, 1200
                    // > 900, so `line` = 18, `cut` = 7, and the margin is -48*7+20 = -316.
                    int line = viewWidth/textSize;
                    int cut = textLength - line;
                    if (cut>0) {
                        layoutParams.rightMargin = layoutParams!=null ?-textSize*cut+20 : defaultDistance;
                    }else {
                        layoutParams.rightMargin = defaultDistance;
                    }
                }else {
                    layoutParams.rightMargin = defaultDistance;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseListItems==null ? 0 : courseListItems.size();
    }

    /**
     * The long is boxed and formatted as epoch milliseconds, using the default locale and time
     * zone.
     */
    private String toOpenDate(long openTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return simpleDateFormat.format(openTime);
    }

    /**
     * A coupon takes priority over tags, and only the first coupon is shown, its amount divided by
     * 100 (500 shows as 5). With no coupons, the first tag is shown, or the badge is hidden when
     * there is no tag.
     */
    private void bindDiscount(ItemHomeL2CourseViewBinding binding, List<CouponItem> userCouponVoList, String tagNames) {
        if (ObjectJudge.isNullOrEmpty(userCouponVoList)){
            String firstTagName = getFirstTagName(tagNames);
            if (!TextUtils.isEmpty(firstTagName)) {
                binding.discountTv.setVisibility(View.VISIBLE);
                binding.discountTv.setText(firstTagName);
            }else {
                binding.discountTv.setVisibility(View.GONE);
            }
        }else {
            binding.discountTv.setVisibility(View.VISIBLE);
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            CouponItem couponItem = userCouponVoList.get(0);
            binding.discountTv.setText(String.format("可用券立减%s",decimalFormat.format(couponItem.getDiscountAmount()/100d)));
        }
    }

    private String getFirstTagName(String tagNames) {
        if (TextUtils.isEmpty(tagNames)) {
            return "";
        }
        // `split` without a limit drops trailing empty strings, so "hot,new" gives "hot". ",new"
        // gives "", which hides the badge.
        return tagNames.split(",")[0];
    }

    private void bindItemClick(ItemHomeL2CourseViewBinding binding, CourseListItem courseListItem) {
        // The whole row container receives the click, not just the image.
        View courseImageRiv = binding.contianerRl;
        courseImageRiv.setOnClickListener(view -> {
            onClickDealWith(false, view);
        });
        courseImageRiv.setTag(courseListItem);
    }

    /**
     * A view whose tag is not a `CourseListItem` is ignored, as is any click when no callback is
     * set.
     */
    private void onClickDealWith(boolean fromButton,View view) {
        Object tag = view.getTag();
        if (tag instanceof CourseListItem) {
            if (onItemClickCall != null) {
                onItemClickCall.call((CourseListItem) tag, fromButton);
            }
        }
    }

    /**
     * Caches the binding and the item view's context so binding code avoids repeated lookups.
     */
    class HomeL2ListViewHolder extends RecyclerView.ViewHolder {

        private ItemHomeL2CourseViewBinding binding;

        private Context context;

        public HomeL2ListViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            context = itemView.getContext();
        }

        public ItemHomeL2CourseViewBinding getBinding() {
            return binding;
        }

        public Context getContext() {
            return context;
        }
    }

}
