/*
 * Holds the name and description of one correlation method; both getters return "" in place of
 * null.
 */
package com.cloud.dataprocessor.beans;

public class CorrelationMethodItem {
    private String method;
    private String describe;

    public String getMethod() {
        return method == null ? "" : method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
