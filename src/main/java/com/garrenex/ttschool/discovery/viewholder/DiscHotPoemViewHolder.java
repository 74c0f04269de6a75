/*
 * Renders the poem zone: a horizontal row of poets above a vertical list of the selected poet's
 * works. showData casts every parsed item to HotPoetInfo, marks the first poet as selected and
 * hands the list to dealPoetView. dealPoetView builds the poet adapter and shows the first poet's
 * works. A tap on a poet rebuilds the works through dealPoemView and moves the adapter's current
 * position. The works adapter lives in poemAdapter and is reused across binds, so after the first
 * build only its data changes.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.adapter.DiscoveryPoemThreeAdapter;
import com.garrenex.ttschool.discovery.adapter.DiscoveryPoetAdapter;
import com.garrenex.ttschool.discovery.databinding.ItemDiscPoetViewBinding;
import com.garrenex.ttschool.discovery.model.DiscoveryListItem;
import com.garrenex.ttschool.discovery.model.HotPoetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 唐诗宋词专区
 */
public class DiscHotPoemViewHolder extends BaseViewHolder<DiscHotPoemViewHolder.ItemVO> {
    ItemDiscPoetViewBinding mBinding;
    /**
     * Created lazily by dealPoemView and kept for the holder's lifetime; it is the state shared
     * between binds besides the binding.
     */
    DiscoveryPoemThreeAdapter poemAdapter;

    /**
     * 创建并返回条目视图
     *
     * @param parent container用来给视图传递LayoutPrams属性的ViewGroup:
     */
    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_disc_poet_view, parent, false);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return mBinding.rl;
    }

    /**
     * 显示数据
     *
     */
    @Override
    public void showData(int position, ItemVO item) {
        super.showData(position, item);
        //跳转地址为空时隐藏更多按钮
        mBinding.tvMore.setVisibility(item.bean.getJumpUrl().equals("")?View.GONE:View.VISIBLE);
        // The route is fixed and does not use the jump URL; the URL only decides whether the
        // button shows.
        mBinding.tvMore.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                //跳转免费专区
                NavigationUtil.navigation("/discovery/freeZone");
            }
        });
        List<Object> objects = item.bean.getItemsParsed();
        List<HotPoetInfo> listDate = new ArrayList<>();
        // Each element is cast without a check, so every parsed item must be a HotPoetInfo.
        for (Object hotpoetInfo : objects) {
            listDate.add((HotPoetInfo) hotpoetInfo);
        }

        if (listDate.size() > 0) { // 第一个默认选中
            // Only the first poet is flagged here; any other poet keeps whatever selected flag it
            // already carries.
            listDate.get(0).setSelected(true);
        }
        dealPoetView(listDate);
    }

    /**
     * When there is at least one poet, the works of index 0 are shown right after the adapter is
     * set.
     */
    private void dealPoetView(List<HotPoetInfo> listDate) {
        mBinding.recyclerPoet.setLayoutManager(new LinearLayoutManager(context, getOrientation(0), false));
        //诗人列表adapter
        DiscoveryPoetAdapter adapter = new DiscoveryPoetAdapter(context);
        // The lambda captures listDate, so a tapped position maps back to the same list that was
        // bound. It refreshes the works first, then repaints the poet row to move the highlight.
        adapter.setListener(position -> {
            //诗人作品列表
            dealPoemView(listDate.get(position).getRecommendVoList());
            adapter.setCurrentPosition(position);
            adapter.notifyDataSetChanged();
        });
        mBinding.recyclerPoet.setAdapter(adapter);
        adapter.setDataList(listDate);
        //诗人作品
        if (listDate.size() > 0) {
            dealPoemView(listDate.get(0).getRecommendVoList());
        } else if (poemAdapter != null) {
            poemAdapter.setDataList(new ArrayList<>());
            poemAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Runs once per bind and again on every poet tap. The layout manager is reset each time, but
     * the adapter is attached only on the first call.
     */
    private void dealPoemView(List<RecommendItemInfo> listSrc) {
        //第一行放3条，超过3条时第二行最多放3条
        mBinding.recyclerPoem.setLayoutManager(new LinearLayoutManager(context, getOrientation(1), false));
        if (poemAdapter == null) {
            poemAdapter = new DiscoveryPoemThreeAdapter(context);
            mBinding.recyclerPoem.setAdapter(poemAdapter);
        }
        List<List<RecommendItemInfo>> subPoemList = new ArrayList<>();
        List<RecommendItemInfo> subList0 = new ArrayList<>();

        // Seven works give rows [0, 1, 2] and [3, 4, 5], and the seventh is not shown. Two works
        // give one row [0, 1].
        if (listSrc.size() > 3) {
            subList0.add(listSrc.get(0));
            subList0.add(listSrc.get(1));
            subList0.add(listSrc.get(2));
            subPoemList.add(subList0);

            List<RecommendItemInfo> subList = new ArrayList<>();
            subList.add(listSrc.get(3));
            if (listSrc.size() > 4) {
                subList.add(listSrc.get(4));
            }
            if (listSrc.size() > 5) {
                subList.add(listSrc.get(5));
            }
            subPoemList.add(subList);
        } else {
            subList0.add(listSrc.get(0));
            if (listSrc.size() > 1) {
                subList0.add(listSrc.get(1));
            }
            if (listSrc.size() > 2) {
                subList0.add(listSrc.get(2));
            }
            subPoemList.add(subList0);
        }

        poemAdapter.setDataList(subPoemList);
        // Refreshes the reused adapter after its rows are replaced.
        poemAdapter.notifyDataSetChanged();
    }

    /**
     * 获取列表横竖方向
     *
     * @param type 1 竖向滚动  默认横向滚动
     */
    private int getOrientation(int type) {
        // dealPoetView passes 0 and dealPoemView passes 1, so the poet row scrolls horizontally
        // and the works scroll vertically.
        int orientation = RecyclerView.HORIZONTAL;//默认横向
        if (type == 1//诗人作品区
                ) {
            orientation = RecyclerView.VERTICAL;
        }
        ;
        return orientation;
    }


    public static class ItemVO extends BaseVO {
        /**
         * Its jump URL drives the more button, and its parsed items are the poets.
         */
        DiscoveryListItem bean;

        public ItemVO(DiscoveryListItem bean) {
            super(DiscHotPoemViewHolder.class);
            this.bean = bean;

        }
    }
}
