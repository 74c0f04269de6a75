/*
 * Holds one argument as three strings: a name, a value and a type. Each getter never returns null.
 */
package com.garrenex.mixed.beans;

public class ArgFieldItem {

    // android 原生对应method 的参数名称
    private String fieldName = "";
    // 参数值
    private String fieldValue = "";
    // 参数类型/// 属于字段类型，可以通过反射获取到methodType 了？
    private String fieldType = "";

    public String getFieldName() {
        // A setter may store null. The getter then writes an empty string back into the field, so
        // later reads also see "".
        if (fieldName == null) {
            fieldName = "";
        }
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        if (fieldValue == null) {
            fieldValue = "";
        }
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldType() {
        if (fieldType == null) {
            fieldType = "";
        }
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }
}
