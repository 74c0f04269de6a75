/*
 * A query first records the target page in the one ListPageInfo this model owns, then calls
 * doQueryData. On success the items are merged there before the handler runs. On failure the page
 * number is only rolled back, and no handler is told.
 */
package com.garrenex.ttschool.common.datalist.model;

import java.util.List;

/**
 * 分页数据模型：queryFirstPage/queryNextPage 调用 doQueryData 请求一页，请求方以 setRequestResult
 * 或 setRequestFail 交回结果，成功的页交给 PagedListDataHandler。
 */
public abstract class DataListModel {

    public interface PagedListDataHandler {
        void onPageDataLoaded(DataListModel model, ListPageInfo<?> listPageInfo, List<?> items);
    }

    private final int pageSize;
    private final ListPageInfo<Object> listPageInfo = new ListPageInfo<>();
    private PagedListDataHandler pageListDataHandler;

    public DataListModel(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @param pageNumber 页码，从1开始
     */
    protected abstract void doQueryData(int pageNumber, int pageSize);

    public void setPageListDataHandler(PagedListDataHandler handler) {
        this.pageListDataHandler = handler;
    }

    public ListPageInfo<Object> getListPageInfo() {
        return listPageInfo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void queryFirstPage() {
        listPageInfo.startPage(1);
        doQueryData(1, pageSize);
    }

    public void queryNextPage() {
        // This builds on the current page, which pageFailed has already rolled back after a
        // failure, so a failed page 3 is asked for again as 3.
        int next = listPageInfo.getPage() + 1;
        listPageInfo.startPage(next);
        doQueryData(next, pageSize);
    }

    /**
     * Items are filed under whichever page was started last, so only one request should be in
     * flight at a time. The handler gets this page's items alone; the full list is in
     * listPageInfo.
     */
    public void setRequestResult(List<?> items, boolean hasMore) {
        listPageInfo.pageLoaded(items, hasMore);
        if (pageListDataHandler != null) {
            pageListDataHandler.onPageDataLoaded(this, listPageInfo, items);
        }
    }

    public void setRequestFail() {
        listPageInfo.pageFailed();
    }
}
