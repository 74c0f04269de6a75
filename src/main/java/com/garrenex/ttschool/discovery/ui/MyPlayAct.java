/*
 * Shows the user's play history as a paged list from the "api/v1/play/history" endpoint, ten items
 * per page. initData and handleRetry both start again from the first page. onQueryData requests
 * one page and reports the outcome through finishLoadDataWithSuccess or finishLoadDataWithError.
 * onAssociateItems wraps the raw MyPlayInfo items into view items. The tempPlayInfo field keeps
 * the last wrapped item from one call to the next, so grouping by study time carries on across
 * pages.
 */
package com.garrenex.ttschool.discovery.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.appcommon.network.PaginationCallback;
import com.garrenex.ttschool.appcommon.network.PaginationRequest;
import com.garrenex.ttschool.appcommon.network.PaginationRespData;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.DataListParamData;
import com.garrenex.ttschool.discovery.viewholder.MyPlayViewHolder;

import java.util.List;

public class MyPlayAct extends DataListActivity {

    static final int PAGE_SIZE = 10;
    /**
     * Last item wrapped by onAssociateItems; the next item's study time is compared against it to
     * decide whether a group header is needed.
     */
    private MyPlayInfo tempPlayInfo;
    public MyPlayAct() {
        super(new DataListParamData(3, PAGE_SIZE));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        useTitleBar("我的播放");

    }

    @Override
    protected void initData() {
        queryFirstPage();
    }

    @Override
    protected void handleRetry() {
        queryFirstPage();
    }

    @Override
    protected void onQueryData(final int page, final int pageSize) {
        PaginationRequest.get("api/v1/play/history", page, pageSize, null, new PaginationCallback<MyPlayInfo>() {
            @Override
            public void onStart() {
                // The full loading view is shown only while the list is empty, so loading a later
                // page does not hide rows already on screen.
                if(getListController().getVoList().size() == 0){
                    getController().showLoadingView();
                }
            }

            @Override
            public void onSuccess(PaginationRespData<MyPlayInfo> response) {
                if(response != null){
                    // The server's hasNext field is numeric; any non-zero value means more pages
                    // can be loaded.
                    finishLoadDataWithSuccess(response.getList(), response.getHasNext() != 0);
                }else{
                    finishLoadDataWithSuccess(null, false);
                }
                // The empty hint appears only for a null response or an empty first page; an empty
                // later page keeps the rows already shown.
                if (response == null || (page == 1 && response.getList().size() == 0)) {
                    getController().showEmptyContent("你还没有播放历史哦~");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                finishLoadDataWithError(errorMessage);
            }
        });
    }

    @Override
    protected void onAssociateItems(boolean isReset, List resultList, List dataList) {
        // A reset starts a fresh list, so the first item must get a header again.
        if(isReset){
            tempPlayInfo = null;
        }
        for(int i=0; i<dataList.size(); i++){
            MyPlayInfo info = (MyPlayInfo)dataList.get(i);
            if(info == null){
                continue;
            }
            // Items with study times A, A, B produce header flags true, false, true, so one header
            // is shown per run of equal study times.
            if(tempPlayInfo == null){
                resultList.add(new MyPlayViewHolder.ItemVO(info, true, false));
            }else{
                if(TextUtils.equals(tempPlayInfo.getStudyTime(), info.getStudyTime())){
                    resultList.add(new MyPlayViewHolder.ItemVO(info, false, false));
                }else{
                    resultList.add(new MyPlayViewHolder.ItemVO(info, true, false));
                }
            }
            tempPlayInfo = info;
        }

        getViewHolderCreator().registerViewHolders(resultList);
    }
}
