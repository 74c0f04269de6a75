/*
 * Wraps an AddressItem response; getData returns null when no data was set, unlike the other
 * wrappers here.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

public class SaveAddressResponse extends BaseBean {
    private AddressItem data;

    public AddressItem getData() {
        return data;
    }

    public void setData(AddressItem data) {
        this.data = data;
    }
}
