/*
 * Runs a paged list in a RecyclerView inside a SmartRefreshLayout, with a DataLoadingView for
 * loading, empty and error states. Pull-to-refresh and load-more gestures call doRefresh or
 * doLoadMore, which ask the DataListModel for a page. The model calls the subclass's onQueryData
 * with a start and limit, and the subclass must report back through finishLoadData. Loaded pages
 * arrive in the page handler, which lets the subclass merge them into mItems, the same list the
 * adapter renders. After each result the refresh mode from the parameters is applied again and the
 * loading view is set from success and item count.
 */
package com.garrenex.ttschool.common.datalist;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.adapter.RecyclerDataListAdapter;
import com.garrenex.ttschool.common.datalist.model.DataListModel;
import com.garrenex.ttschool.common.datalist.model.ListPageInfo;
import com.garrenex.ttschool.common.datalist.viewholder.ViewHolderCreator;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.ptr.PtrFooterView;
import com.garrenex.ttschool.common.ptr.PtrHeaderView;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.DataLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SpecialListController {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    DataLoadingView mLoadingView;
    private Activity mContext;
    /**
     * Gesture mode read from DataListParamData: 0 disables both gestures, 1 is refresh only, 2 is
     * load more only, and any other value enables both.
     */
    private int mDataListMode;
    protected final ParamDataIn mParamData;
    private RecyclerDataListAdapter mAdapter;
    /**
     * Shared with the adapter through setItems, so it is cleared and filled in place; giving this
     * field a new list would leave the adapter rendering the old one.
     */
    private List mItems;
    private DataListModel mDataListModel;

    /**
     * On the first page the list is cleared before the subclass merges, so a refresh replaces the
     * rows instead of appending. The subclass must add to allItemList in place, because the
     * adapter reads that same list when notified.
     */
    private DataListModel.PagedListDataHandler mPagedListDataHandler = new DataListModel.PagedListDataHandler() {
        @Override
        public void onPageDataLoaded(DataListModel dataInfo, ListPageInfo<?> pageInfo, List<?> pageList) {
            boolean firstPage = pageInfo.isFirstPage();
            if (firstPage) {
                mItems.clear();
            }
            onAssociateItems(firstPage, mItems, pageList);
            mAdapter.notifyDataSetChanged();
        }
    };

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setViewHolderCreator(ViewHolderCreator viewHolderCreator) {
        if (mAdapter != null) {
            mAdapter.setViewHolderCreator(viewHolderCreator);
            mAdapter.notifyDataSetChanged();
        }
    }

    public ViewHolderCreator getViewHolderCreator() {
        // Returns null when there is no adapter or the adapter has no creator.
        return mAdapter != null && mAdapter.getViewHolderCreator() != null && mAdapter.getViewHolderCreator() instanceof ViewHolderCreator ? mAdapter.getViewHolderCreator() : null;
    }

    public SpecialListController(Activity context, RecyclerView recyclerView, SmartRefreshLayout uiRefreshFrame, DataLoadingView dataLoadingView, ParamDataIn paramData) {
        mRecyclerView = recyclerView;
        mRefreshLayout = uiRefreshFrame;
        mLoadingView = dataLoadingView;
        mContext = context;
        mDataListMode = 0;
        mParamData = paramData;
        // Defaults are mode 0, which enables neither gesture, and 20 items per page; both are
        // replaced only when paramData is a DataListParamData.
        int pageSize = 20;
        if (paramData != null && paramData instanceof DataListParamData) {
            mDataListMode = ((DataListParamData) paramData).getDataListMode();
            pageSize = ((DataListParamData) mParamData).getPageSize();
        }
        // Listeners and header/footer are installed before updateRefreshMode sets which gestures
        // are enabled.
        initRefreshLayout();
        updateRefreshMode();
        mAdapter = new RecyclerDataListAdapter();
        mAdapter.setViewHolderCreator(new ViewHolderCreator());
        mItems = new ArrayList<>();
        mAdapter.setItems(mItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // Anonymous model subclass whose page queries are forwarded to the abstract onQueryData.
        mDataListModel = new DataListModel(pageSize) {
            @Override
            protected void doQueryData(int start, int limit) {
                onQueryData(start, limit);
            }
        };
        mDataListModel.setPageListDataHandler(mPagedListDataHandler);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new PtrHeaderView(mContext));
        mRefreshLayout.setRefreshFooter(new PtrFooterView(mContext));
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doLoadMore();
            }
        });
    }

    private void updateRefreshMode() {
        switch (mDataListMode) {
            case 2: // load more only
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(true);
                break;
            case 1: // refresh only
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(false);
                break;
            case 0: // neither refresh nor load more
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(false);
                break;
            default:
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Four outcomes: success with rows hides the overlay; success with no rows shows the empty
     * state; failure with rows keeps the list and shows a HUD error; failure with no rows shows
     * the full-page error.
     */
    private void updateLoadingView(boolean requestSucceed) {
        if (requestSucceed) {
            if (mItems.size() > 0) {
                dismissLoadingView();
            } else {
                showEmptyContent("");
            }
        } else {
            if (mItems.size() > 0) {
                HUD.showErrorWithCheckNetwork(mContext, "加载失败，请检查网络连接");
            } else {
                showLoadingError();
            }
        }
    }

    protected void handleRetry() {
        doRefresh();
    }

    /**
     * Load more is disabled so it cannot run alongside the refresh. With no rows yet, refresh is
     * disabled too and the full loading view is shown instead of the pull header. finishLoadData
     * re-enables them through updateRefreshMode.
     */
    private void doRefresh() {
        mDataListModel.queryFirstPage();
        mRefreshLayout.setEnableLoadMore(false);
        if (mItems.size() == 0) {
            mRefreshLayout.setEnableRefresh(false);
            showLoadingView();
        }
    }

    /**
     * Refresh stays disabled while a next page is loading; finishLoadData restores the configured
     * mode.
     */
    protected void doLoadMore() {
        mRefreshLayout.setEnableRefresh(false);
        mDataListModel.queryNextPage();
    }

    /**
     * The subclass fetches the requested range and must then call finishLoadData, or the refresh
     * indicators and gesture locks set by doRefresh and doLoadMore stay in place.
     */
    protected abstract void onQueryData(int startIndex, int pageSize);

    /**
     * For the first page allItemList has already been emptied.
     */
    protected abstract void onAssociateItems(boolean firstPage, List allItemList, List pageItemList);

    /**
     * The model is updated first, then the header or footer is finished with a 100 ms delay, the
     * success flag and noMoreData set to !hasMore. After that the gesture mode is restored and the
     * overlay is updated. Example: a successful second page with hasMore false calls
     * finishLoadMore(100, true, true), so the footer shows that no more data exists.
     */
    public void finishLoadData(boolean resultCode, List list, boolean hasMore) {
        if (resultCode) {
            mDataListModel.setRequestResult(list, hasMore);
        } else {
            mDataListModel.setRequestFail();
        }
        if (mDataListModel.getListPageInfo().isFirstPage()) {
            mRefreshLayout.finishRefresh(100, resultCode, !hasMore);
        } else {
            mRefreshLayout.finishLoadMore(100, resultCode, !hasMore);
        }
        updateRefreshMode();
        updateLoadingView(resultCode);
    }

    /**
     * Clears the page info and passes the list to the model as a single finished page with hasMore
     * false, with no query and no header or footer finish call.
     */
    public void reloadData(List<?> list) {
        mDataListModel.getListPageInfo().clear();
        mDataListModel.setRequestResult(list, false);
        updateRefreshMode();
        updateLoadingView(true);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        // -1 is MATCH_PARENT for width and height; the params are FrameLayout ones, matching a
        // RecyclerView placed in a FrameLayout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        lp.setMargins(left, top, right, bottom);
        mRecyclerView.setLayoutParams(lp);
    }

    protected DataLoadingView getLoadingView() {
        return this.mLoadingView;
    }

    public void showLoadingView() {
        if (this.getLoadingView() != null) {
            this.getLoadingView().showLoading();
        }
    }

    public void dismissLoadingView() {
        if (this.getLoadingView() != null) {
            this.getLoadingView().dismiss();
        }
    }

    public void showEmptyContent(String reloadBtnTxt) {
        if (this.getLoadingView() != null) {
            this.getLoadingView().showEmpty(reloadBtnTxt);
        }
    }

    public void showLoadingError() {
        // With a connection the generic error view is shown; without one the network error view is
        // shown.
        if (NetworkUtils.getInstance().isConnected()) {
            if (this.getLoadingView() != null) {
                this.getLoadingView().showError();
            }
        } else {
            if (this.getLoadingView() != null) {
                this.getLoadingView().showNetworkError();
            }
        }
    }
}
