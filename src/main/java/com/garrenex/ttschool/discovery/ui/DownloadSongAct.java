/*
 * Presents a list of lessons in a window pinned to the bottom of the screen at full screen width,
 * sliding in and out with paired animations. initView builds a SpecialListController over the
 * layout's list, refresh and loading views. initData fills the lessons locally, wraps each one in
 * a song-list item and reloads the controller with them. The controller's paging hooks call back
 * into this activity's onQueryData, onAssociateItems and handleRetry, where the query and retry
 * hooks do nothing.
 */
package com.garrenex.ttschool.discovery.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.SpecialListController;
import com.garrenex.ttschool.common.datalist.viewholder.ViewHolderCreator;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ActDownloadDialogBinding;
import com.garrenex.ttschool.discovery.viewholder.SongListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DownloadSongAct extends BaseActivity<ActDownloadDialogBinding> {
    /**
     * Created in initView. Every list helper below reads it through getListController, so they all
     * need initView to have run first.
     */
    SpecialListController mSpecialListController;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_download_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSpecialListController = createController(paramDataIn);
        // The slide-up entry animation pairs with the slide-down exit set in finish.
        overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.anim_no);
        // Tapping cancel or the area above the list both close the window.
        mBinding.tvCancel.setOnClickListener(v -> finish());
        mBinding.viewTop.setOnClickListener(v -> finish());
        mBinding.cbAll.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                mBinding.cbAll.setChecked(!mBinding.cbAll.isChecked());
            }
        });
    }

    /**
     * Lessons shown in the list. initListData appends to it without clearing, so each call adds
     * another 13 entries.
     */
    List<LessonInfo> listData = new ArrayList<>();

    @Override
    protected void initData() {
        initListData();
        List items = new ArrayList();
        for (LessonInfo lessonInfo : listData) {
            // Each lesson becomes one song-list item; the other constructor arguments are fixed
            // for every row.
            items.add(new SongListViewHolder.ItemVO(null, lessonInfo, 0L, true));
        }
        // The holder type must be registered before reloadData hands the items to the adapter.
        getViewHolderCreator().registerViewHolder(SongListViewHolder.class);
        reloadData(items);
    }

    private void initListData() {
        for (int i = 0; i < 13; i++) {
            LessonInfo lessonInfo = new LessonInfo();
            lessonInfo.setCover("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587724669044&di=3dc7de3d20f5e1442ea783fb8f669e6f&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fq_70%2Cc_zoom%2Cw_640%2Fimages%2F20180211%2F08213a750196495bbbafe306ecbaaaac.jpeg");
            // Entry 1 gets a longer title than the others, while the rest carry their index as a
            // suffix.
            lessonInfo.setTitle(i == 1 ? "给儿童的中国文化百科全书给儿童的中国文化百科全书" : "给儿童的中国文化百科全书" + i);
            listData.add(lessonInfo);
        }
    }

    protected SpecialListController createController(ParamDataIn paramDataIn) {
        // The anonymous subclass sends each controller hook back to the activity, so a subclass of
        // this activity can override the activity method instead of the controller.
        return new SpecialListController(getContext(), mBinding.recyclerView, mBinding.refreshLayout, mBinding.loadingView, paramDataIn) {


            @Override
            protected void onQueryData(int page, int pageSize) {
                DownloadSongAct.this.onQueryData(page, pageSize);
            }

            @Override
            protected void onAssociateItems(boolean isRefresh, List items, List listData) {
                DownloadSongAct.this.onAssociateItems(isRefresh, items, listData);
            }

            @Override
            protected void handleRetry() {
                DownloadSongAct.this.handleRetry();
            }
        };
    }

    protected SpecialListController getListController() {
        return mSpecialListController;
    }


    protected void setViewHolderCreator(ViewHolderCreator viewHolderCreator) {
        getListController().setViewHolderCreator(viewHolderCreator);
    }

    protected ViewHolderCreator getViewHolderCreator() {
        return getListController().getViewHolderCreator();
    }


    protected void reloadData(List<?> listData) {
        getListController().reloadData(listData);
    }


    protected void finishLoadData(boolean isRefresh, List listData, boolean hasNext) {
        getListController().finishLoadData(isRefresh, listData, hasNext);
    }

    /**
     * 关联items和listData
     *
     * @param isRefresh
     * @param items：关联关系的容器，会决定页面中adapter的items
     * @param listData  ：获取到的数据，最原始数据
     */
    protected void onAssociateItems(boolean isRefresh, List items, List listData) {
        // A null items container or null data adds nothing. Otherwise the raw data objects
        // themselves become the items.
        if (items == null || listData == null) {
            return;
        }
        items.addAll(listData);
    }

    protected void handleRetry() {

    }

    protected void onQueryData(int page, int pagesize) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The window attributes are reapplied each time focus is gained, keeping the window at
        // full screen width and anchored at the bottom edge.
        if (hasFocus) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ObjectManager.getScreenWidth(DownloadSongAct.this);
            layoutParams.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the slide-down exit animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.anim_no, R.anim.slide_top_to_bottom);
    }
}
