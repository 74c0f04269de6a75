/*
 * Shows the account records as a paged list built on DataListActivity. The constructor passes the
 * page size of 10 to the base list. initData and handleRetry both restart from the first page
 * through queryFirstPage. onQueryData fetches one page and reports back with
 * finishLoadDataWithSuccess or finishLoadDataWithError. onAssociateItems wraps each returned
 * record in a row item and registers the view holders for those rows.
 */
package com.garrenex.ttschool.mine.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.garrenex.ttschool.appcommon.network.PaginationCallback;
import com.garrenex.ttschool.appcommon.network.PaginationRequest;
import com.garrenex.ttschool.appcommon.network.PaginationRespData;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.base.TitleBarBasedController;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.DataListParamData;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.model.WalletBillDTO;
import com.garrenex.ttschool.mine.viewholder.WalletBillItemViewHolder;

import java.util.List;

public class WalletBillActivity extends DataListActivity {
    static final int PAGE_SIZE = 10;

    public WalletBillActivity() {
        // PAGE_SIZE is handed to the base list, which supplies the pageSize used in onQueryData.
        super(new DataListParamData(3, PAGE_SIZE));
    }

    @Override
    protected TitleBarBasedController createController(Activity activity, LayoutTitleBarBasedBinding layout, ParamDataIn paramData) {
        // Adds no behavior; it only returns the base controller.
        return super.createController(activity, layout, paramData);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        useTitleBar("学贝明细");
        TitleBarView titleBar = getController().getTitleBar();
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        titleBar.setTitleColor(getResources().getColor(R.color.tt_333333));
        //设置子项
        getViewHolderCreator().registerViewHolder(WalletBillItemViewHolder.class);
    }

    @Override
    protected void initData() {
        super.initData();
        queryFirstPage();
    }

    @Override
    protected void handleRetry() {
        queryFirstPage();
    }

    @Override
    protected void onQueryData(int page, int pageSize) {
        PaginationRequest.get("api/v1/account/records", page, pageSize, null, new PaginationCallback<WalletBillDTO>() {
            @Override
            public void onStart() {
                // The full loading view appears only while the list is still empty, so later pages
                // load without covering rows already shown.
                if (getListController().getVoList().size() == 0) {
                    //只有第一页加载中才显示 loading view
                    getController().showLoadingView();
                }
            }

            @Override
            public void onSuccess(PaginationRespData<WalletBillDTO> respData) {
                if (respData != null) {
                    // A nonzero hasNext tells the base list that more pages can be requested.
                    finishLoadDataWithSuccess(respData.getList(), respData.getHasNext() != 0);
                } else {
                    finishLoadDataWithSuccess(null, false);
                }

                // The empty message appears when there is no response or when page 1 comes back
                // with zero records; an empty later page leaves the shown rows alone.
                if (respData == null || (page == 1 && respData.getList().size() == 0)) {
                    getController().showEmptyContent("暂时没有任何记录~");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures go to the base list's error handling, where handleRetry restarts from
                // the first page.
                finishLoadDataWithError(message);
            }
        });
    }

    @Override
    protected void onAssociateItems(boolean isFirstPage, List voList, List dtoList) {
        // Each record becomes one row item appended to voList, keeping the server's order.
        for (int i = 0; i < dtoList.size(); i++) {
            voList.add(new WalletBillItemViewHolder.ItemVO((WalletBillDTO) dtoList.get(i)));
        }
        // View holders are registered from the row list just built, so new rows can be rendered.
        getViewHolderCreator().registerViewHolders(voList);
    }
}
