/*
 * Base holder for api response data with a code and a message, both starting as empty strings. It
 * is Serializable, so subclasses can be passed around as Serializable.
 */
package com.garrenex.nets.beans;

import java.io.Serializable;

/**
 * 接口返回数据的基类：code 为返回码("0"成功)，message 为返回信息
 */
public class BaseBean implements Serializable {

    private String code = "";

    private String message = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
