/*
 * Wraps a TrainingList response; getData creates and keeps an empty list object when none is set,
 * so getData().getList() never yields null.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

public class TrainingResponse extends BaseBean {
    private TrainingList data;

    public TrainingList getData() {
        if (data == null) data = new TrainingList();
        return data;
    }

    public void setData(TrainingList data) {
        this.data = data;
    }
}
