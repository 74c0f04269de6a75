/*
 * Renders one recommendation zone of the discovery list: a title, a more button that may be
 * hidden, and a nested RecyclerView whose layout and adapter depend on the zone type in ItemVO.
 * createView inflates the layout once, and showData rebinds the title, the button's visibility and
 * click route, and collects the parsed items. dealRecyclerView then lays those items out.
 * getOrientation makes types 2, 3 and 4 scroll vertically and every other type horizontally.
 * dealRecyclerView pairs this with an adapter: rows of two for type 2, the first four items for
 * type 3, rows of three for type 4, and a plain horizontal adapter otherwise.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.adapter.DiscoveryHorizontalAdapter;
import com.garrenex.ttschool.discovery.adapter.DiscoveryMixAdapter;
import com.garrenex.ttschool.discovery.adapter.DiscoveryTwoVideoAdapter;
import com.garrenex.ttschool.discovery.adapter.DiscoveryVerticalAdapter;
import com.garrenex.ttschool.discovery.databinding.ItemDiscHorizontalViewBinding;
import com.garrenex.ttschool.discovery.model.DiscoveryListItem;
import com.garrenex.ttschool.discovery.model.SongListParamsVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐专区列表：横向列表、两视频列表、小视频列表等
 */
public class DiscBaseViewHolder extends BaseViewHolder<DiscBaseViewHolder.ItemVO> {
    /**
     * Created in createView; showData and dealRecyclerView read it, so createView must have run on
     * this holder first.
     */
    ItemDiscHorizontalViewBinding mBinding;


    /**
     * 创建并返回条目视图
     *
     * @param parent container用来给视图传递LayoutPrams属性的ViewGroup:
     */
    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is false because the RecyclerView, not the inflater, adds the returned
        // view to its parent.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_disc_horizontal_view, parent, false);
        return mBinding.rl;
    }

    /**
     * 显示数据
     *
     */
    @Override
    public void showData(int position, ItemVO item) {
        super.showData(position, item);
        // Appending an empty string makes a null title show the text "null" instead of passing
        // null to setText.
        mBinding.tvTitle.setText(item.bean.getTitle() + "");
        //热门和免费专区不显示更多按钮
        if (item.type == 2 || item.type == 4) {
            // Both branches set visibility explicitly, so a recycled holder never keeps the button
            // state of the zone it showed before.
            mBinding.tvMore.setVisibility(View.GONE);
        }else{
            mBinding.tvMore.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on every bind, so a tap always acts on the item from
        // the latest bind.
        mBinding.tvMore.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                // The network check comes first, so an offline tap only shows the toast and parses
                // nothing.
                if (!NetworkUtils.getInstance().isConnected()) {
                    ToastUtils.show("无网络可用，请检查网络连接");
                    return;
                }
                //是否是名家大讲堂 1是名家大讲堂专辑详情
                String type = StringUtils.URLRequest(item.bean.getJumpUrl()).get("type");
                // Types 4 and 2 take no action here, which matches the more button being hidden
                // for those zones.
                if (item.type == 4) {
                    //免费专区
                } else if (item.type == 3) {
                    //少儿精品课专区
                    NavigationUtil.navigation("/discovery/courseZone");
                } else if (item.type == 2) {
                    //热门专区
                } else if (item.type == 1) {
                    //名家大讲堂
                    List<Object> objects = item.bean.getItemsParsed();
                    // The first item supplies the course and goods ids for the detail page; an
                    // empty list or a first element of another class makes the tap do nothing.
                    if (!objects.isEmpty() && objects.get(0) instanceof RecommendItemInfo) {
                        RecommendItemInfo recommendItemInfo = (RecommendItemInfo) objects.get(0);
                        if (type != null && type.equals("1")) {//名家大讲堂
                            SongListParamsVo songListParamsVo = new SongListParamsVo(recommendItemInfo.getCourseId(), recommendItemInfo.getGoodsId());
                            NavigationUtil.navigation("/discovery/songListDetail", new ParamDataIn("", songListParamsVo));
                        } else {//普通专辑
                            IdInfo idInfo = new IdInfo(recommendItemInfo.getCourseId(), recommendItemInfo.getGoodsId());
                            NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
                        }
                    }
                }


            }
        });

        List<Object> objectList = item.bean.getItemsParsed();
        List<RecommendItemInfo> listDate = new ArrayList<>();
        // Each element that casts to RecommendItemInfo is appended, and dealRecyclerView runs
        // again with the list so far; an element that fails the cast is logged and skipped. For
        // example, items [A, B, x] where x fails give calls with [A] and then [A, B], so the last
        // call lays out every castable item.
        for (Object recommendItemInfo : objectList) {
            try {
                listDate.add((RecommendItemInfo) recommendItemInfo);
                dealRecyclerView(listDate, item.type);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

        }
        // If nothing cast, dealRecyclerView never ran, so clearing the adapter keeps a recycled
        // view from showing the previous zone's items.
        if (listDate.isEmpty()) {
            mBinding.recyclerView.setAdapter(null);
        }
    }

    private void dealRecyclerView(List<RecommendItemInfo> recommendItemInfoList, int type) {
        //一、列表

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, getOrientation(type), false));
        if (type == 2) {// 热门专区 两视频
            List<List<RecommendItemInfo>> twoVideoList = new ArrayList<>();
            List<RecommendItemInfo> subList = new ArrayList<>();
            List<RecommendItemInfo> subList0 = new ArrayList<>();
            // Five items [a, b, c, d, e] give rows [a, b] and [c, d], and e is not shown, so at
            // most four appear. Three items give [a, b] and [c].
            if (recommendItemInfoList.size() > 2) {//第一行放两条视频，第二行最多放两条
                subList0.add(recommendItemInfoList.get(0));
                subList0.add(recommendItemInfoList.get(1));
                twoVideoList.add(subList0);

                subList.add(recommendItemInfoList.get(2));
                if (recommendItemInfoList.size() > 3) {
                    subList.add(recommendItemInfoList.get(3));
                }
                twoVideoList.add(subList);
            } else {//不超过两条时只显示一行
                // An empty list returns before any adapter is set, leaving whatever adapter the
                // recycler already holds.
                if (recommendItemInfoList.size() <= 0) {
                    return;
                }
                subList0.add(recommendItemInfoList.get(0));
                if (recommendItemInfoList.size() > 1) {
                    subList0.add(recommendItemInfoList.get(1));
                }
                twoVideoList.add(subList0);
            }


            DiscoveryTwoVideoAdapter adapter = new DiscoveryTwoVideoAdapter(context);
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setDataList(twoVideoList);
            //少儿精品课专区小视频展示
        } else if (type == 3) {
            // Copies at most the first four items; with two items both are copied and the loop
            // ends normally.
            List<RecommendItemInfo> recommendItemInfoSrc = new ArrayList<>();
            for (int i = 0; i < recommendItemInfoList.size(); i++) {
                recommendItemInfoSrc.add(recommendItemInfoList.get(i));
                if (recommendItemInfoSrc.size() >= 4) { // 展示前4条
                    break;
                }
            }

            DiscoveryVerticalAdapter adapter = new DiscoveryVerticalAdapter(context);
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setDataList(recommendItemInfoSrc);
        } else if (type == 4) {// 免费专区
            //第一行放3条数据，超过3条时第二行最多放3条
            List<List<RecommendItemInfo>> videoList = new ArrayList<>();
            List<RecommendItemInfo> subList0 = new ArrayList<>();

            // Eight items give rows [0, 1, 2] and [3, 4, 5], and items 6 and 7 are not shown. Four
            // items give [0, 1, 2] and [3]. Three or fewer fit in a single row.
            if (recommendItemInfoList.size() > 3) {
                subList0.add(recommendItemInfoList.get(0));
                subList0.add(recommendItemInfoList.get(1));
                subList0.add(recommendItemInfoList.get(2));
                videoList.add(subList0);

                List<RecommendItemInfo> subList = new ArrayList<>();
                subList.add(recommendItemInfoList.get(3));
                if (recommendItemInfoList.size() > 4) {
                    subList.add(recommendItemInfoList.get(4));
                }
                if (recommendItemInfoList.size() > 5) {
                    subList.add(recommendItemInfoList.get(5));
                }
                videoList.add(subList);
            } else {
                subList0.add(recommendItemInfoList.get(0));
                if (recommendItemInfoList.size() > 1) {
                    subList0.add(recommendItemInfoList.get(1));
                }
                if (recommendItemInfoList.size() > 2) {
                    subList0.add(recommendItemInfoList.get(2));
                }
                videoList.add(subList0);
            }

            DiscoveryMixAdapter adapter = new DiscoveryMixAdapter(context);
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setDataList(videoList);
        } else {

            // Every other type, 1 included, shows the full list in one horizontal row and passes
            // its type on to the adapter.
            DiscoveryHorizontalAdapter adapter = new DiscoveryHorizontalAdapter(context, type);
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setDataList(recommendItemInfoList);
        }

    }


    /**
     * 获取列表横竖方向
     *
     * @param type 0 横向滚动  默认横向滚动
     */
    private int getOrientation(int type) {
        int orientation = RecyclerView.HORIZONTAL;//默认横向
        if (type == 2//热门专区-两视频
                || type == 3     //少儿精品课专区-竖向

                || type == 4) {     //免费专区
            orientation = RecyclerView.VERTICAL;
        }
        ;
        return orientation;
    }

    /**
     * 列表条目的数据实体类
     */
    public static class ItemVO extends BaseVO {
        DiscoveryListItem bean;
        /**
         * Values 1 to 4 select distinct routes or layouts in this holder; any other value falls
         * back to horizontal scrolling with DiscoveryHorizontalAdapter.
         */
        int type;

        public ItemVO(DiscoveryListItem bean, int type) {
            super(DiscBaseViewHolder.class);
            this.bean = bean;
            this.type = type;
        }
    }
}
