/*
 * Parameter annotation that marks an argument as a request-header value under the given name.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属于数据的请求头部分
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface HeaderPart {

    /**
     * Empty by default.
     */
    String value() default "";

    /**
     * Defaults to true, so an empty argument is dropped unless this is turned off.
     */
    boolean isRemoveEmptyValueField() default true;
}
