/*
 * Response body of the authorization request; getData substitutes an empty OssAuthData when the
 * body had none, so callers can read fields without a null check.
 */
package com.garrenex.alioss.beans;

import com.garrenex.nets.beans.BaseBean;

public class OssAuthResponse extends BaseBean {
    private OssAuthData data;

    public OssAuthData getData() {
        if (data == null) {
            data = new OssAuthData();
        }
        return data;
    }

    public void setData(OssAuthData data) {
        this.data = data;
    }
}
