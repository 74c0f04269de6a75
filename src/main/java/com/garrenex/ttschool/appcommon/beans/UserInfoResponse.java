/*
 * Wraps a UserInfo response; with no data set, getData returns a fresh UserInfo on each call
 * without keeping it, so edits to it are lost.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;
import com.garrenex.ttschooluser.beans.UserInfo;

public class UserInfoResponse extends BaseBean {
    private UserInfo data;

    public UserInfo getData() {
        return data == null ? new UserInfo() : data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
