/*
 * Shows the user's course list under a title bar. The data is built locally rather than fetched.
 * initView reads a flag nested inside the activity's parameters and shows an empty-content notice
 * when it is true. initData loads nothing; the list is filled through handleRetry, which rebuilds
 * the sample records, maps each one onto a MyPlayInfo and reloads the list with a 20dp top margin.
 */
package com.garrenex.ttschool.discovery.ui;

import android.os.Bundle;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.DataListParamData;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.discovery.viewholder.MyPlayViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCourseAct extends DataListActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        useTitleBar("我的课程");

        // The activity parameter is a DataListParamData whose paramObject is another ParamDataIn,
        // whose own paramObject is the Boolean flag read next.
        ParamDataIn paramDataIn = (ParamDataIn) ((DataListParamData) this.paramDataIn).paramObject;
        Boolean isBoughtNull = (Boolean) paramDataIn.paramObject;
        if (isBoughtNull) {
            getController().showEmptyContent("你还没有购买相关课程哦~");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void handleRetry() {
        super.handleRetry();
        MLog.i("fancy", "重试加载数据");
        // This is where list content gets loaded, since initData is left empty.
        loadData();
    }

    private void loadData() {
        initList();
        // Each RecommendItemInfo is copied field by field into a MyPlayInfo. Its date becomes the
        // study time, and the study count and tag names are not carried over.
        List items = new ArrayList();
        for (int i = 0; i < listData.size(); i++) {
            RecommendItemInfo info = listData.get(i);
            MyPlayInfo playInfo = new MyPlayInfo();
            playInfo.setCourseType(info.getCourseType());
            playInfo.setCover(info.getCover());
            playInfo.setTitle(info.getTitle());
            playInfo.setSubTitle(info.getSubTitle());
            playInfo.setTotalLesson(info.getTotalLesson());
            playInfo.setBuyed(info.getBuyed());
            playInfo.setStudyTime(info.getDate());
            items.add(new MyPlayViewHolder.ItemVO(playInfo, false, true));
        }
        // The holder type is registered before reloadData so the adapter can bind the items.
        getViewHolderCreator().registerViewHolder(MyPlayViewHolder.class);
        reloadData(items);
        int margin = PixelUtils.dip2px(20);
        // The 20dp margin is applied after each reload through the list controller.
        getListController().setMargin(0, margin, 0, 0);
    }

    List<RecommendItemInfo> listData = new ArrayList<>();

    private void initList() {
        // Clearing first keeps repeated retries from piling up duplicate records.
        listData.clear();
        RecommendItemInfo rankInfo1 = new RecommendItemInfo();
        rankInfo1.setStudyNum(30);
        rankInfo1.setCover("http://cdnimg103.lizhi.fm/audio_cover/2017/08/23/2620473778447232519_320x320.jpg");
        rankInfo1.setDate("今天");
        rankInfo1.setTitle("婷婷千字文音乐剧");
        rankInfo1.setSubTitle("给儿童的中国文化百科全书");
        rankInfo1.setTagNames("健康成长, 艺术修养, 国学经典");
        rankInfo1.setBuyed(1);
        listData.add(rankInfo1);

        RecommendItemInfo rankInfo2 = new RecommendItemInfo();
        rankInfo2.setStudyNum(20);
        rankInfo2.setCover("http://cdnimg103.lizhi.fm/audio_cover/2017/08/23/2620473778447232519_320x320.jpg");
        rankInfo2.setDate("今天");
        rankInfo2.setTitle("婷婷千字文音乐剧");
        rankInfo2.setSubTitle("给儿童的中国文化百科全书");
        rankInfo2.setTagNames("健康成长, 艺术修养, 国学经典");
        rankInfo2.setBuyed(2);
        listData.add(rankInfo2);

        RecommendItemInfo rankInfo3 = new RecommendItemInfo();
        rankInfo3.setStudyNum(10);
        rankInfo3.setCover("http://cdnimg103.lizhi.fm/audio_cover/2017/08/23/2620473778447232519_320x320.jpg");
        rankInfo3.setDate("昨天");
        rankInfo3.setTitle("婷婷千字文音乐剧");
        rankInfo3.setSubTitle("给儿童的中国文化百科全书");
        rankInfo3.setTagNames("健康成长, 艺术修养, 国学经典");
        rankInfo3.setBuyed(2);
        listData.add(rankInfo3);

        // Three more records like the second one bring the list to six entries.
        for (int i = 0; i < 3; i++) {
            RecommendItemInfo rankInfo = new RecommendItemInfo();
            rankInfo.setStudyNum(20);
            rankInfo.setCover("http://cdnimg103.lizhi.fm/audio_cover/2017/08/23/2620473778447232519_320x320.jpg");
            rankInfo.setDate("今天");
            rankInfo.setTitle("婷婷千字文音乐剧");
            rankInfo.setSubTitle("给儿童的中国文化百科全书");
            rankInfo.setTagNames("健康成长, 艺术修养, 国学经典");
            rankInfo.setBuyed(2);
            listData.add(rankInfo);
        }
    }
}
