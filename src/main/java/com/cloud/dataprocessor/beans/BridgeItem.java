/*
 * Holds the data of one bridge method for the bridge generator. Each getter returns an empty
 * string in place of null, so callers can concatenate the values into generated text without null
 * checks.
 */
package com.cloud.dataprocessor.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个js桥接方法的信息
 */
public class BridgeItem {
    // 桥接对象名称
    private String bridgeName;
    // 注入Box前缀
    private String registerBoxPrefix;
    // js方法签名
    private String jsMethod;
    // 返回类型
    private String returnType;
    // 方法描述
    private String methodDescribe;
    // 是否直接注册为js方法
    private boolean registerJsFunction;
    // 关联方法
    private List<CorrelationMethodItem> correlationMethodItems;

    /**
     * The string getters return "" rather than null, so an unset field and an empty annotation
     * value read the same.
     */
    public String getBridgeName() {
        return bridgeName == null ? "" : bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    public String getRegisterBoxPrefix() {
        return registerBoxPrefix == null ? "" : registerBoxPrefix;
    }

    public void setRegisterBoxPrefix(String registerBoxPrefix) {
        this.registerBoxPrefix = registerBoxPrefix;
    }

    public String getJsMethod() {
        return jsMethod == null ? "" : jsMethod;
    }

    public void setJsMethod(String jsMethod) {
        this.jsMethod = jsMethod;
    }

    public String getReturnType() {
        return returnType == null ? "" : returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getMethodDescribe() {
        return methodDescribe == null ? "" : methodDescribe;
    }

    public void setMethodDescribe(String methodDescribe) {
        this.methodDescribe = methodDescribe;
    }

    public boolean isRegisterJsFunction() {
        return registerJsFunction;
    }

    public void setRegisterJsFunction(boolean registerJsFunction) {
        this.registerJsFunction = registerJsFunction;
    }

    /**
     * Creates and stores the list on first access, so a caller can add items to the returned list
     * directly; setting null restores that lazy behaviour.
     */
    public List<CorrelationMethodItem> getCorrelationMethodItems() {
        if (correlationMethodItems == null) {
            correlationMethodItems = new ArrayList<CorrelationMethodItem>();
        }
        return correlationMethodItems;
    }

    public void setCorrelationMethodItems(List<CorrelationMethodItem> correlationMethodItems) {
        this.correlationMethodItems = correlationMethodItems;
    }
}
