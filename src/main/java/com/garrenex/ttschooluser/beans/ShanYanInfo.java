/*
 * Token that Gson parses from the one-key login result; getToken returns "" when absent.
 */
package com.garrenex.ttschooluser.beans;

public class ShanYanInfo {
    private String token;

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
