/*
 * Method annotation that adds one request-header name and value; repeat or use Headers for more.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 设置请求头中的属性信息，一次只纳入一个
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Header {
    /**
     * Empty by default.
     */
    String name() default "";

    /**
     * Empty by default.
     */
    String value() default "";

    /**
     * Defaults to true, unlike the request-method annotations, where the matching flag defaults to
     * false.
     */
    boolean isRemoveEmptyValueField() default true;

}
