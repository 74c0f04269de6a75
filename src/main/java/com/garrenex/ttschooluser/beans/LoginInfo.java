/*
 * Login payload pairing a JWT string with user details; both getters avoid null, returning "" for
 * a missing token and creating and keeping an empty UserInfo.
 */
package com.garrenex.ttschooluser.beans;

public class LoginInfo {
    private String jwtToken;
    private UserInfo userInfo;

    public String getJwtToken() {
        return jwtToken==null?"":jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public UserInfo getUserInfo() {
        if(userInfo==null){
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
