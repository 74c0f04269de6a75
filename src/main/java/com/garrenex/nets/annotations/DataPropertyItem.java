/*
 * Describes one field of JSON that is held inside a string, and is used as an element of
 * DataParam.properties.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述String字符串里面的json字段数据
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DataPropertyItem {

    /**
     * Defaults to "data" when the field name is not given.
     */
    String field() default "data";

}
