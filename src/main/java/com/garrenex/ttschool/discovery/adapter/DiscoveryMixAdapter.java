/*
 * Binds each row of a RecyclerView to a list of up to three RecommendItemInfo entries, filling
 * three cover tiles in one item_free_zone layout and sending a tap on any tile to a detail or
 * playback screen. onCreateViewHolder inflates the binding, and onBindViewHolder sizes and fills
 * the tiles from dataList, which BaseRecyclerAdapter holds along with mContext. Each tile's click
 * handler passes its own entry to goDetail. goDetail first checks connectivity, then picks a route
 * from the entry's type, course type, price, purchase flag and audition flag. Holders are
 * recycled, so each bind sets the second and third tiles to visible or hidden to match the list
 * size.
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

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.BaseRecyclerAdapter;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemFreeZoneBinding;
import com.garrenex.ttschool.discovery.model.SongListParamsVo;

import java.util.List;

/**
 * 免费专区-推荐3首歌的
 */
public class DiscoveryMixAdapter extends BaseRecyclerAdapter {
    public DiscoveryMixAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself; ItemViewHolder keeps the binding so later binds reach the child views
        // directly.
        ItemFreeZoneBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_free_zone, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Each adapter entry is itself a list, and only indices 0 to 2 are read, so entries past
        // the third are never shown; a null list leaves the holder as it was last bound.
        List<RecommendItemInfo> list = (List<RecommendItemInfo>) dataList.get(position);
        if (list == null) return;
        // Applied to the row root at the very end of the bind, so the row fills the parent width
        // and wraps its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Corner radius passed to imageLoadFillet for every cover in the row.
        int DISTANCE = PixelUtils.dip2px(9);
        // Three equal square tiles share the screen width after 64 dp is taken off; for example,
        // if the screen is 1080 px wide and dip2px(64) returns 192, each tile is (1080 - 192) / 3
        // = 296 px on a side.
        int imageHW = (ObjectManager.getScreenWidth(mContext) - PixelUtils.dip2px(16 * 2 + 16 * 2)) / 3;//图片的宽高
        if (list.size() >= 1) {
            RecommendItemInfo info = list.get(0);
            // A null first entry ends the bind before the other tiles and the row params are
            // touched.
            if (info == null) {
                return;
            }
            itemViewHolder.mBinding.tvFirstDesc.setText(info.getSubTitle());
            itemViewHolder.mBinding.tvFirstName.setText(info.getTitle());
            //设置宽高
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The same params object goes to both the image container and the image, so both
            // become imageHW square.
            layoutParams.height = imageHW;
            layoutParams.width = imageHW;
            itemViewHolder.mBinding.rlImageFirst.setLayoutParams(layoutParams);
            itemViewHolder.mBinding.ivFirst.setLayoutParams(layoutParams);

            ImageUtil.imageLoadFillet(mContext, info.getCover(), DISTANCE, 0, itemViewHolder.mBinding.ivFirst, R.mipmap.cover_audio, R.drawable.bg_gray);
            // The handler captures this tile's info, so a tap uses the entry from this bind; each
            // bind replaces the previous handler on the recycled view.
            itemViewHolder.mBinding.rlFirst.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    goDetail(info);

                }
            });
            // Type 1 entries show a lesson count followed by "个" (for example "12个"), use the
            // icon_num drawable and hide the play badge; any other type shows the getNumCount
            // study count with the white play icon and shows the badge.
            if (info.getType() == 1) {
                itemViewHolder.mBinding.tvFirstNum.setText(info.getTotalLesson() + "个");
                Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_num);
                itemViewHolder.mBinding.tvFirstNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                itemViewHolder.mBinding.tvFirstNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
                itemViewHolder.mBinding.ivPlay.setVisibility(View.GONE);
            } else {
                itemViewHolder.mBinding.tvFirstNum.setText(StringUtils.getNumCount(info.getStudyNum()) + "");
                Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_white_play);
                itemViewHolder.mBinding.tvFirstNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                itemViewHolder.mBinding.tvFirstNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
                itemViewHolder.mBinding.ivPlay.setVisibility(View.VISIBLE);
            }
        }
        // The second tile is filled only when the list has at least two entries; otherwise it is
        // made INVISIBLE rather than GONE, so its space in the layout is kept.
        if (list.size() >= 2) {
            RecommendItemInfo info = list.get(1);
            if (info == null) {
                return;
            }
            // Visibility is set back to VISIBLE because a recycled holder may have had this tile
            // hidden by an earlier, shorter list.
            itemViewHolder.mBinding.rlSecond.setVisibility(View.VISIBLE);
            // One of the two setText calls in the type branch below replaces this text.
            itemViewHolder.mBinding.tvSecondNum.setText(info.getStudyNum() + "");
            itemViewHolder.mBinding.tvSecondDesc.setText(info.getSubTitle());
            itemViewHolder.mBinding.tvSecondName.setText(info.getTitle());
            //设置宽高
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = imageHW;
            layoutParams.width = imageHW;
            itemViewHolder.mBinding.rlImageSecond.setLayoutParams(layoutParams);
            itemViewHolder.mBinding.ivSecond.setLayoutParams(layoutParams);
            ImageUtil.imageLoadFillet(mContext, info.getCover(), DISTANCE, 0, itemViewHolder.mBinding.ivSecond, R.mipmap.cover_audio, R.drawable.bg_gray);
            itemViewHolder.mBinding.rlSecond.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    goDetail(info);
                }
            });
            if (info.getType() == 1) {
                itemViewHolder.mBinding.tvSecondNum.setText(info.getTotalLesson() + "个");
                Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_num);
                itemViewHolder.mBinding.tvSecondNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                itemViewHolder.mBinding.tvSecondNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
                itemViewHolder.mBinding.ivSecondPlay.setVisibility(View.GONE);
            } else {
                itemViewHolder.mBinding.tvSecondNum.setText(StringUtils.getNumCount(info.getStudyNum()) + "");
                Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_white_play);
                itemViewHolder.mBinding.tvSecondNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                itemViewHolder.mBinding.tvSecondNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
                itemViewHolder.mBinding.ivSecondPlay.setVisibility(View.VISIBLE);
            }
        } else {
            itemViewHolder.mBinding.rlSecond.setVisibility(View.INVISIBLE);
        }
        // Repeats the second tile's steps for index 2 and the third set of views, including hiding
        // the tile when the list is shorter.
        if (list.size() >= 3) {
            RecommendItemInfo info = list.get(2);
            if (info == null) {
                return;
            }
            itemViewHolder.mBinding.rlThird.setVisibility(View.VISIBLE);
            itemViewHolder.mBinding.tvThirdNum.setText(info.getStudyNum() + "");
            itemViewHolder.mBinding.tvThirdDesc.setText(info.getSubTitle());
            itemViewHolder.mBinding.tvThirdName.setText(info.getTitle());
            //设置宽高
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = imageHW;
            layoutParams.width = imageHW;
            itemViewHolder.mBinding.rlImageThird.setLayoutParams(layoutParams);
            itemViewHolder.mBinding.ivThird.setLayoutParams(layoutParams);
            ImageUtil.imageLoadFillet(mContext, info.getCover(), DISTANCE, 0, itemViewHolder.mBinding.ivThird, R.mipmap.cover_audio, R.drawable.bg_gray);
            itemViewHolder.mBinding.rlThird.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    goDetail(info);
                }
            });
            if (info.getType() == 1) {
                itemViewHolder.mBinding.tvThirdNum.setText(info.getTotalLesson() + "个");
                Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_num);
                itemViewHolder.mBinding.tvThirdNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                itemViewHolder.mBinding.tvThirdNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
                itemViewHolder.mBinding.ivThirdPlay.setVisibility(View.GONE);
            } else {
                itemViewHolder.mBinding.tvThirdNum.setText(StringUtils.getNumCount(info.getStudyNum()) + "");
                Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_white_play);
                itemViewHolder.mBinding.tvThirdNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                itemViewHolder.mBinding.tvThirdNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
                itemViewHolder.mBinding.ivThirdPlay.setVisibility(View.VISIBLE);
            }
        } else {
            itemViewHolder.mBinding.rlThird.setVisibility(View.INVISIBLE);
        }
        // Row params are applied last, so a bind that stops early on a null entry never reaches
        // this line.
        itemViewHolder.mBinding.ln.setLayoutParams(params);
    }

    /**
     * With no connection it only shows a toast; otherwise it picks a destination from the entry's
     * fields and navigates, wrapping the ids in ParamDataIn with an empty first argument.
     */
    private void goDetail(RecommendItemInfo info) {
        if (!NetworkUtils.getInstance().isConnected()) {
            ToastUtils.show("无网络可用，请检查网络连接");
        } else {
            int type = info.getType();//1 为课程或者歌单
            int resType = info.getCourseType();
            // Type 1 splits on course type: course type 1 opens the song list detail route with a
            // SongListParamsVo, and any other value opens course detail with an IdInfo.
            if (type == 1) { // 如果是歌单 或者课程
                if (resType == 1) {//如果是歌单
                    SongListParamsVo songListParamsVo = new SongListParamsVo(info.getCourseId(), info.getGoodsId());
                    NavigationUtil.navigation("/discovery/songListDetail", new ParamDataIn("", songListParamsVo));
                } else {//如果是课程，则跳转到course
                    IdInfo idInfo = new IdInfo(info.getCourseId(), info.getGoodsId());
                    NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
                }
            } else {//如果是 资源
                // Entries of any other type can be played when the price is zero, buyed is 1 or
                // auditionType is 1; for example, a paid entry that was not bought but has
                // auditionType 1 still plays.
                boolean free = info.getPrice().doubleValue() == 0;
                boolean buy = info.getBuyed() == 1;//0：没有购买，1：已经购买
                boolean audition = (info.getAuditionType() == 1);//试听信息，1：开通为1
                if (free || buy || audition) {
                    // Course types 1 and 2 start the player activity with course id, goods id and
                    // rid, type 3 opens the video play route with the same three values, and any
                    // other course type leads nowhere.
                    if (resType == 1 || resType == 2) {
                        RedirectUtils.startPlayerActivity(info.getCourseId(), info.getGoodsId(), info.getRid());
                    } else if (resType == 3) {
                        CourseSimpleParamVO params = new CourseSimpleParamVO(info.getCourseId(), info.getGoodsId(), info.getRid());
                        NavigationUtil.navigation("/media/videoPlay", new ParamDataIn("", params));
                    }
                } else {
                    // Entries that are not free, not bought and not open for audition go to course
                    // detail instead of playing.
                    IdInfo idInfo = new IdInfo(info.getCourseId(), info.getGoodsId());
                    NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
                }
            }
        }
    }

    /**
     * Holds the generated item_free_zone binding so onBindViewHolder can reach all three tiles'
     * views.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemFreeZoneBinding mBinding;

        public ItemViewHolder(ItemFreeZoneBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
