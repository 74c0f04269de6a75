/*
 * Shows the recently played row: a more button that always opens the play-history page, and a
 * horizontal list of MyPlayInfo items. Each bind first clears the adapter, then builds a fresh
 * DiscoveryHorizontalAdapter only when the list is non-null and non-empty.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.adapter.DiscoveryHorizontalAdapter;
import com.garrenex.ttschool.discovery.databinding.ItemDiscHorizontalViewBinding;

import java.util.List;

/**
 * 最近播放
 */
public class DiscRecentlyPlayHolder extends BaseViewHolder<DiscRecentlyPlayHolder.ItemVO> {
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
        // Set on every bind rather than left to the layout default, since this row always offers
        // the history page.
        mBinding.tvMore.setVisibility(View.VISIBLE);
        mBinding.tvMore.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                //我的播放列表页
                NavigationUtil.navigation("/discovery/myPlay");
            }
        });
            // A null or empty list leaves the recycler without an adapter, so a recycled view
            // shows none of its old items.
            mBinding.recyclerView.setAdapter(null);
            if (item.bean!= null) {
                List<MyPlayInfo> objects = item.bean;
                if (objects.size() > 0) {
                    dealRecyclerView(objects);
                }
            }

        }




    private void dealRecyclerView(List<MyPlayInfo> listDate) {
        //一、列表

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        // Type 0 goes to the adapter together with MyPlayInfo items, whereas DiscBaseViewHolder
        // hands the same adapter RecommendItemInfo lists.
        DiscoveryHorizontalAdapter adapter = new DiscoveryHorizontalAdapter(context,0);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setDataList(listDate);

    }


    /**
     * 列表条目的数据实体类
     */
    public static class ItemVO extends BaseVO {
        /**
         * Play history to show; null and empty are both accepted and leave the row without items.
         */
        List<MyPlayInfo> bean;

        public ItemVO(List<MyPlayInfo> bean) {
            super(DiscRecentlyPlayHolder.class);
            this.bean = bean;
        }
    }
}
