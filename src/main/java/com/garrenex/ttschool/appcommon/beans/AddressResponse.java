/*
 * Wraps a list of address items as a response body on top of the base bean fields.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AddressResponse extends BaseBean {

    private List<AddressItem> data;

    public List<AddressItem> getData() {
        // A null list yields a new empty list that is not stored, so items added to it are lost.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<AddressItem> data) {
        this.data = data;
    }
}
