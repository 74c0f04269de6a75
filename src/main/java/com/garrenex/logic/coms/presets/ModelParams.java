/*
 * Mutable pair of a success flag and a value of any type; both keep their defaults, false and
 * null, until set.
 */
package com.garrenex.logic.coms.presets;

/**
 * 数据请求结果包装: 是否成功以及返回值
 *
 * @param <T> 返回值类型
 */
public class ModelParams<T> {

    private boolean success;
    private T value;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
