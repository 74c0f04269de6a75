/*
 * Builds 13 play items with fixed values, groups them three per row into FreeItemViewHolder.ItemVO
 * values, registers that view holder and hands the rows to the list 200 ms later. initListData
 * must run before the grouping loop, because the loop reads listData's size and elements.
 */
package com.garrenex.ttschool.discovery;

import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.common.datalist.DataListFragment;
import com.garrenex.ttschool.discovery.viewholder.FreeItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FreeListFragment extends DataListFragment {
    List<MyPlayInfo> listData = new ArrayList<>();

    @Override
    protected void initData() {
        initListData();

        List<FreeItemViewHolder.ItemVO> dataList = new ArrayList<>();
        int len = listData.size();
        // The row count is ceil(len / 3). With 13 items this gives 5 rows, and the last row holds
        // only item 12.
        for (int i = 0; i < Math.ceil(len * 1.0 / 3); i++) {
            MyPlayInfo train1 = listData.get(i * 3);
            // The second and third slots are null when the final row is short, so the view holder
            // receives nulls there.
            MyPlayInfo train2 = 3 * i + 1 < len ? listData.get(3 * i + 1) : null;
            MyPlayInfo train3 = 3 * i + 2 < len ? listData.get(3 * i + 2) : null;
            FreeItemViewHolder.ItemVO itemVO = new FreeItemViewHolder.ItemVO(train1,train2,train3);
            dataList.add(itemVO);
        }

        getViewHolderCreator().registerViewHolder(FreeItemViewHolder.class);

        getContentView().postDelayed(()->{
            reloadData(dataList);
        },200);
    }

    private void initListData(){
        for (int i = 0; i < 13; i++) {
            MyPlayInfo myPlayInfo = new MyPlayInfo();
            myPlayInfo.setStudyNum(20);
            myPlayInfo.setCover("http://cdnimg103.lizhi.fm/audio_cover/2017/08/23/2620473778447232519_320x320.jpg");
            myPlayInfo.setTitle("李白" + i);
            myPlayInfo.setSubTitle("给儿童的中国文化百科全书" + i);
            listData.add(myPlayInfo);
        }
    }
}
