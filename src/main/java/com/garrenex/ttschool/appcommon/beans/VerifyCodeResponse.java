/*
 * Wraps a CaptchaInfo response; getData creates and keeps an empty CaptchaInfo when none is set,
 * so it never returns null.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

public class VerifyCodeResponse extends BaseBean {
    private CaptchaInfo data;

    public CaptchaInfo getData() {
        if (data == null) data = new CaptchaInfo();
        return data;
    }

    public void setData(CaptchaInfo data) {
        this.data = data;
    }
}
