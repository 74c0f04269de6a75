/*
 * Response envelope that adds a LoginInfo to BaseBean; getData creates and keeps an empty
 * LoginInfo when none was set, so callers never see null.
 */
package com.garrenex.ttschooluser.beans;

import com.garrenex.nets.beans.BaseBean;

public class LoginResponse extends BaseBean {

    private LoginInfo data;

    public LoginInfo getData() {
        if(data==null){
            data = new LoginInfo();
        }
        return data;
    }

    public void setData(LoginInfo data) {
        this.data = data;
    }
}
