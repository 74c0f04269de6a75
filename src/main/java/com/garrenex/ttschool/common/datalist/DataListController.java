/*
 * Drives a paged RecyclerView list with pull-to-refresh and load-more. The refresh and load-more
 * gestures call doRefresh and doLoadMore, which ask the DataListModel for a page. The model calls
 * back onQueryData, and the subclass answers through finishLoadDataWithSuccess or
 * finishLoadDataWithError. Pages passed to mPagedListDataHandler clear mVOItems on the first page,
 * are added by onAssociateItems, and then refresh the adapter, which shows that same list. The
 * mode from DataListParamData decides which gestures updateRefreshMode turns back on after each
 * request.
 */
package com.garrenex.ttschool.common.datalist;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.base.TitleBarBasedController;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;
import com.garrenex.ttschool.common.datalist.adapter.RecyclerDataListAdapter;
import com.garrenex.ttschool.common.datalist.model.DataListModel;
import com.garrenex.ttschool.common.datalist.model.ListPageInfo;
import com.garrenex.ttschool.common.datalist.viewholder.ViewHolderCreator;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.ptr.PtrFooterView;
import com.garrenex.ttschool.common.ptr.PtrHeaderView;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

public abstract class DataListController extends TitleBarBasedController {
    SmartRefreshLayout mRefreshLayout;
    PtrHeaderView ptrHeaderView;
    RecyclerView mRecyclerView;

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private RecyclerDataListAdapter mAdapter;
    /**
     * This is the list handed to the adapter through setItems. Changes to it appear once the
     * adapter is notified.
     */
    private List                    mVOItems;
    private DataListModel mDataListModel;
    /**
     * Holds one of DataListParamData's LIST_MODE values; any value other than 0 to 2 falls to the
     * default branch, which turns on both gestures.
     */
    private int mDataListMode;

    public void setViewHolderCreator(ViewHolderCreator viewHolderCreator){
        if(mAdapter != null){
            mAdapter.setViewHolderCreator(viewHolderCreator);
            mAdapter.notifyDataSetChanged();
        }
    }
   /**
    * Returns null when there is no adapter or the adapter has no creator.
    */
   public ViewHolderCreator getViewHolderCreator(){
        if(mAdapter!=null){
            if(mAdapter.getViewHolderCreator() !=null){
                if(mAdapter.getViewHolderCreator() instanceof ViewHolderCreator){
                    return mAdapter.getViewHolderCreator();
                }
            }
        }
        return null;
    }
    public DataListController(Activity context, LayoutTitleBarBasedBinding contentView, ParamDataIn paramData) {
        super(context, contentView, paramData);
        setContentView(R.layout.layout_data_list);

        mDataListMode = DataListParamData.LIST_MODE_NONE;
        // Used when no DataListParamData is passed. Otherwise that object's size wins: new
        // DataListParamData(1) gives 20 and pull-down only.
        int pageSize = 20;
        if (mParamData != null) {
            if (mParamData.title != null && mParamData.title.length() > 0) {
                useTitleBar(mParamData.title);
            }

            if (mParamData instanceof DataListParamData) {
                mDataListMode = ((DataListParamData) mParamData).getDataListMode();
                pageSize = ((DataListParamData) mParamData).getPageSize();
            }
        }

        // This must run before updateRefreshMode, which uses mRefreshLayout.
        initRefreshLayout();

        updateRefreshMode();

        mAdapter = new RecyclerDataListAdapter();
        RecyclerView.Adapter adapter = mAdapter;
        mAdapter.setViewHolderCreator(new ViewHolderCreator());
        mVOItems = new LinkedList();
        mAdapter.setItems(mVOItems);
        // Stable ids require the adapter's getItemId to give each item a unique, lasting id.
        mAdapter.setHasStableIds(true);

        mRecyclerView = getContentView().findViewById(R.id.recycler_view);
        // A zero change duration turns off the cross-fade when a row is rebound.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // The model's query hook goes to the subclass's onQueryData with the page number and page
        // size.
        mDataListModel = new DataListModel(pageSize) {
            @Override
            protected void doQueryData(int pageNumber, int pageSize) {
                DataListController.this.onQueryData(pageNumber, pageSize);
            }
        };

        mDataListModel.setPageListDataHandler(mPagedListDataHandler);
    }

    public void showPaddingTop() {
        // The value 120 is passed to the header as given. Call this only after construction, since
        // ptrHeaderView is created in initRefreshLayout.
        ptrHeaderView.setPaddingTop(120);
    }

    private void initRefreshLayout() {
        mRefreshLayout = getContentView().findViewById(R.id.refresh_layout);
        ptrHeaderView = new PtrHeaderView(getContext());
        mRefreshLayout.setRefreshHeader(ptrHeaderView);
        mRefreshLayout.setRefreshFooter(new PtrFooterView(getContext()));
        // The footer triggers doLoadMore when the list reaches its end, provided load-more is
        // enabled.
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
            case DataListParamData.LIST_MODE_NONE:
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(false);
                break;
            case DataListParamData.LIST_MODE_PULL_DOWN_TO_REFRESH:
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(false);
                break;
            case DataListParamData.LIST_MODE_PULL_UP_TO_LOAD_MORE:
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(true);
                break;
            default:
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(true);
                break;
        }
    }

    private void updateLoadingView(boolean isSuccess){
        if(isSuccess){
            if(mVOItems.size()>0){
                dismissLoadingView();
            }else{
                showEmptyContent("");
            }
        }else {
            if(mVOItems.size()>0){
                HUD.showErrorWithCheckNetwork(getContext(), "加载失败，请检查网络连接");
            }else{
                showLoadingError();
            }
        }
    }

    private DataListModel.PagedListDataHandler mPagedListDataHandler = new DataListModel.PagedListDataHandler() {
        @Override
        public void onPageDataLoaded(DataListModel model, ListPageInfo<?> listPageInfo, List<?> items) {
            // A page number of 1 or less counts as the first page. For example, page 1 clears the
            // list and page 2 appends to it.
            boolean isFirstPage = (listPageInfo.getPage() > 1) ? false : true;

            if (isFirstPage) {
                // Clearing before association makes a refresh replace the old rows instead of
                // adding to them.
                mVOItems.clear();
            }
            onAssociateItems(isFirstPage, mVOItems, items);
            mAdapter.notifyDataSetChanged();

        }
    };

    private void doRefresh() {
        mDataListModel.queryFirstPage();
        // Load-more is off while the first page loads, so the two requests can't overlap;
        // updateRefreshMode turns it back on when the request finishes.
        mRefreshLayout.setEnableLoadMore(false);
        // With an empty list, the full-screen loading view stands in for the pull gesture, and
        // refresh stays off until a result comes back.
        if(mVOItems.size()==0){
            mRefreshLayout.setEnableRefresh(false);
            showLoadingView();
        }
    }
    protected void doLoadMore() {
        // This mirrors doRefresh: pull-to-refresh is off while the next page loads.
        mRefreshLayout.setEnableRefresh(false);
        mDataListModel.queryNextPage();
    }

    protected abstract void onAssociateItems(boolean isFirstPage, List voItems, List items);
    protected abstract void onQueryData(int pageNumber, int pageSize);

    public List getVoList(){
        return mVOItems;
    }
    public void queryFirstPage() {
        doRefresh();
    }

    public void finishLoadDataWithSuccess(List items, boolean hasMore) {
        mDataListModel.setRequestResult(items, hasMore);
        if(mDataListModel.getListPageInfo().isFirstPage()){
            // The header is closed after a first-page request and the footer after load-more, each
            // with a 50 ms delay. Passing !hasMore tells it there is no more data; for example,
            // hasMore false shows that state.
            mRefreshLayout.finishRefresh(50,true,!hasMore);
        }else{
            mRefreshLayout.finishLoadMore(50,true, !hasMore);
        }
        // Turns back on the gestures that doRefresh or doLoadMore switched off.
        updateRefreshMode();
        dismissLoadingView();
        // If the list is still empty after association, the empty view is shown instead of a blank
        // list.
        if(mVOItems.size()==0){
            showEmptyContent("");
        }
    }

    public void finishLoadDataWithError(String errorMessage) {
        // Both values are read before setRequestFail updates the model.
        boolean isFirstPage = mDataListModel.getListPageInfo().isFirstPage();
        boolean hasMore = mDataListModel.getListPageInfo().hasMore();
        if(isFirstPage){
            mRefreshLayout.finishRefresh(50,false,!hasMore);
        }else{
            mRefreshLayout.finishLoadMore(50,false, !hasMore);
        }
        mDataListModel.setRequestFail();
        updateRefreshMode();
        dismissLoadingView();

        String msg;
        // An empty errorMessage is replaced by a generic failure text, with a check-network hint
        // when NetworkUtils reports no connection. A non-empty message is shown as given.
        if (TextUtils.isEmpty(errorMessage)) {
            if (NetworkUtils.getInstance().isConnected()) {
                msg = "加载失败";
            } else {
                msg = "加载失败，请检查网络连接";
            }
        } else {
            msg = errorMessage;
        }
        // If rows are already shown, the error appears in a HUD and the rows stay. If the list is
        // empty, the loading-error view is shown instead.
        if(mVOItems.size()>0){
            HUD.showErrorWithCheckNetwork(getContext(),msg);
        }else {
            showLoadingError();
        }
    }

    public void reloadData(List<?> items) {
        // Sets the list from items without paging: the page info is cleared first and hasMore is
        // passed as false.
        mDataListModel.getListPageInfo().clear();
        mDataListModel.setRequestResult(items, false);
        updateRefreshMode();
        dismissLoadingView();
        if(mVOItems.size()==0){
            showEmptyContent("");
        }
    }

    public RecyclerDataListAdapter getAdapter() {
        return mAdapter;
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void setMargin(int left, int top, int right, int bottom) {
        // Replaces the RecyclerView's layout params with match-parent FrameLayout params, so any
        // earlier params are lost.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(left, top, right, bottom);
        mRecyclerView.setLayoutParams(lp);
    }

    public void setHeaderBackground(final int color) {
        RefreshHeader header = mRefreshLayout.getRefreshHeader();
        // The refresh layout may have no header, so the color is applied only when one exists.
        if (header != null) {
            header.getView().setBackgroundColor(color);
        }
    }
}
