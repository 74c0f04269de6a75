/*
 * Carries one response as either text or bytes, tagged by responseDataType, which defaults to
 * object. response starts empty, while bytes stays null until set, so binary readers should check
 * for null.
 */
package com.garrenex.nets.beans;

import com.garrenex.nets.enums.ResponseDataType;

/**
 * 响应数据：object 为文本，byteData 与 stream 为二进制内容
 */
public class ResponseData {

    private ResponseDataType responseDataType = ResponseDataType.object;

    private String response = "";

    private byte[] bytes;

    public ResponseDataType getResponseDataType() {
        return responseDataType;
    }

    public void setResponseDataType(ResponseDataType responseDataType) {
        this.responseDataType = responseDataType;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
