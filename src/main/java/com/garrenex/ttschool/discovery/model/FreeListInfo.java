/*
 * Serializable page of RecommendItemInfo entries with an int haveNext field. Both fields are plain
 * data with no defaults, so list is null until set.
 */
package com.garrenex.ttschool.discovery.model;

import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;

import java.io.Serializable;
import java.util.List;

public class FreeListInfo implements Serializable {
    private int haveNext;
    private List<RecommendItemInfo> list;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<RecommendItemInfo> getList() {
        return list;
    }

    public void setList(List<RecommendItemInfo> list) {
        this.list = list;
    }
}
