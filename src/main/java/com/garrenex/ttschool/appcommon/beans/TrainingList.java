/*
 * One page of training items with an int haveNext value. getList creates and keeps an empty
 * ArrayList when no list was set, so it never returns null and items added to it stay in this
 * object.
 */
package com.garrenex.ttschool.appcommon.beans;

import java.util.ArrayList;
import java.util.List;

public class TrainingList {
    private List<TrainingItem> list;
    private int haveNext;

    public List<TrainingItem> getList() {
        if (list == null) list = new ArrayList<>();
        return list;
    }

    public void setList(List<TrainingItem> list) {
        this.list = list;
    }

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }
}
