/*
 * A list fragment that fills itself with thirteen locally built placeholder course entries, wraps
 * each in a collect-list item view object, and shows them through the shared data-list base after
 * a short delay.
 */
package com.garrenex.ttschool.mine;

import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.datalist.DataListFragment;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.mine.viewholder.CollectListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CollectListFragment extends DataListFragment<ViewDataBinding> {

  List<RecommendItemInfo> listData = new ArrayList<>();
  /**
   * The tab kind passed by the constructor; the no-argument constructor leaves it at 0, and only
   * the value 3 changes behaviour.
   */
  int type = 0;

  public CollectListFragment()
  {
  }

  public CollectListFragment(int type)
  {
    this.type = type;
  }

  @Override
  protected void initData() {
    // The list must be filled before the loop below converts each entry into an item view object.
    initListData();
    List<BaseVO> voList = new ArrayList<>();
    for (int i = 0; i < listData.size(); i++) {
      RecommendItemInfo info = listData.get(i);
      voList.add(new CollectListViewHolder.ItemVO(info));
    }
    // View holders are registered for the built objects before the reload, so the list can create
    // rows for them.
    getViewHolderCreator().registerViewHolders(voList);

    // The reload runs on the content view's queue 200 ms later, after initData has returned.
    getContentView().postDelayed(() -> {
      reloadData(voList);
    }, 200);
  }

  private void initListData() {
    // Titles and subtitles get the loop index appended, so the 13 entries read 0 through 12.
    for (int i = 0; i < 13; i++) {
      RecommendItemInfo info = new RecommendItemInfo();
      info.setStudyNum(20);
      info.setCover("http://cdnimg103.lizhi.fm/audio_cover/2017/08/23/2620473778447232519_320x320.jpg");
      info.setTitle("李白"+i);
      info.setSubTitle("给儿童的中国文化百科全书"+i);
      listData.add(info);
    }
    // For type 3 the placeholders are discarded, so initData registers and reloads an empty list.
    if(type == 3)
    {
      listData.clear();
    }
  }
}
