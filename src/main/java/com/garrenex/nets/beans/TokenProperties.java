/*
 * Holds where a token is placed in a request and the field name it uses. location defaults to
 * header and tokenName to an empty string. BaseRequest.getBuilder reads the location to decide
 * whether a token header becomes a cookie.
 */
package com.garrenex.nets.beans;

import com.garrenex.nets.enums.TokenLocation;

/**
 * token 的存放位置与字段名
 */
public class TokenProperties {

    private TokenLocation location = TokenLocation.header;

    private String tokenName = "";

    public TokenLocation getLocation() {
        return location;
    }

    public void setLocation(TokenLocation location) {
        this.location = location;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }
}
