/*
 * page moves ahead as soon as a request starts, while loadedPage moves only when a request
 * succeeds; that gap lets a failure step back.
 */
package com.garrenex.ttschool.common.datalist.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页状态：当前页（请求中或已加载）、上次加载成功的页、是否还有下一页，以及已加载的数据。页码从1开始。
 */
public class ListPageInfo<T> {

    private int page = 1;
    private int loadedPage = 0;
    private boolean hasMore = true;
    private final List<T> items = new ArrayList<>();

    public int getPage() {
        return page;
    }

    public boolean isFirstPage() {
        return page <= 1;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public List<T> getItems() {
        return items;
    }

    void startPage(int page) {
        this.page = page;
    }

    void pageLoaded(List<? extends T> pageItems, boolean hasMore) {
        // Page 1 replaces the list, so a refresh drops the old rows; later pages append.
        if (isFirstPage()) {
            items.clear();
        }
        if (pageItems != null) {
            items.addAll(pageItems);
        }
        this.loadedPage = page;
        this.hasMore = hasMore;
    }

    void pageFailed() {
        // E.g. with pages 1 and 2 loaded, a failure on page 3 puts page back to 2. A failed
        // refresh after 3 loaded pages gives max(1, 3) = 3 and keeps the old rows.
        page = Math.max(1, loadedPage);
    }

    /**
     * 回到第一页，清空数据
     */
    public void clear() {
        page = 1;
        loadedPage = 0;
        hasMore = true;
        items.clear();
    }
}
