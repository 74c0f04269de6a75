/*
 * Names regular expressions used for validation; getValue returns the pattern as text.
 */
package com.garrenex.libsdk.enums;

/**
 * 校验规则(正则表达式)
 */
public enum RuleParams {
    /**
     * http/https地址
     */
    Url("^(https?)://[^\\s/?#]+[^\\s]*$");

    private String value;

    RuleParams(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
