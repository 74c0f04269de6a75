/*
 * One page of a paged response, generic over the item type T. The accessors are named HasNext
 * while the field is haveNext; both go straight to that one field. No check ties total or the flag
 * to the size of list.
 */
package com.garrenex.ttschool.appcommon.network;

import java.io.Serializable;
import java.util.List;

/**
 * 分页返回数据：{"list": [...], "haveNext": 0|1, "total": n}
 */
public class PaginationRespData<T> implements Serializable {

    private List<T> list;
    /**
     * 是否有下一页。0 没有下一页 1有下一页
     */
    private int haveNext;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getHasNext() {
        return haveNext;
    }

    public void setHasNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
