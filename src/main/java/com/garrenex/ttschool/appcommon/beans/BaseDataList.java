/*
 * Generic page of results that pairs a typed item list with a total count, a next-page flag and an
 * ExtraInfo block. The list and info getters create an empty object on first access and keep it,
 * so callers never get null from them.
 */
package com.garrenex.ttschool.appcommon.beans;

import java.util.ArrayList;
import java.util.List;

public class BaseDataList<Item> {

    private int total;// 总数
    private int haveNext;// 是否有下一页。0 没有下一页 1有下一页

    private List<Item> list;
    private ExtraInfo data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    /**
     * The created list is kept in the field, so items added to the returned list stay in this
     * page.
     */
    public List<Item> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public ExtraInfo getData() {
        if (data==null){
            data = new ExtraInfo();
        }
        return data;
    }

    public void setData(ExtraInfo data) {
        this.data = data;
    }
}
