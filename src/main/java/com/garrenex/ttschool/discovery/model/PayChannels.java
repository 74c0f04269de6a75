/*
 * BaseBean response whose data field holds a list of PayChannel entries.
 */
package com.garrenex.ttschool.discovery.model;

import com.garrenex.nets.beans.BaseBean;

import java.util.List;

public class PayChannels extends BaseBean {

    private List<PayChannel> data;

    public List<PayChannel> getData() {
        return data;
    }

    public void setData(List<PayChannel> data) {
        this.data = data;
    }
}
