package com.garrenex.ttschool.discovery.model;

import java.io.Serializable;

/**
 * One pay channel: code 1 is WeChat, 2 is Alipay.
 */
public class PayChannel implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
