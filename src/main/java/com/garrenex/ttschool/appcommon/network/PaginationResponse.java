/*
 * A page payload: the list of items, an integer data type and an integer next-page indicator.
 */
package com.garrenex.ttschool.appcommon.network;

import java.io.Serializable;
import java.util.List;

/**
 * 返回数据实体
 */
public class PaginationResponse<T> implements Serializable {

    List<T> data;
    private int dataType;
    /**
     * The field is stored as haveNext but is read and written through getHasNext and setHasNext.
     */
    int haveNext;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getHasNext() {
        return haveNext;
    }

    public void setHasNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
