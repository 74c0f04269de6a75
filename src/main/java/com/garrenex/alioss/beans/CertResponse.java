/*
 * Response body of the certificate request; getData creates an empty CertInfo when the body had
 * none, so it never returns null.
 */
package com.garrenex.alioss.beans;

import com.garrenex.nets.beans.BaseBean;

public class CertResponse extends BaseBean {
    private CertInfo data;//返回数据

    public CertInfo getData() {
        if (data == null) {
            data = new CertInfo();
        }
        return data;
    }

    public void setData(CertInfo data) {
        this.data = data;
    }
}
