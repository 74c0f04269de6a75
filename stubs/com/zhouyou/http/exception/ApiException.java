/*
 * Stand-in for RxEasyHttp (com.zhouyou.http, not served): the error handed to CallBack.onError.
 * code is the server's return code, the http status, or one of the codes below.
 */
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    /**
     * the request could not reach the server
     */
    public static final int NETWORK_ERROR = 1009;

    /**
     * the response could not be read as the expected type
     */
    public static final int PARSE_ERROR = -1;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
