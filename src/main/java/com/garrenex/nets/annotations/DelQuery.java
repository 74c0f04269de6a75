/*
 * Parameter annotation that gives the query key for a DELETE request and whether an empty value is
 * dropped.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 当发送 DELETE 请求时候的 QueryKey
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface DelQuery {
    /**
     * Empty by default.
     */
    String value() default "";

    /**
     * Defaults to false, so empty values are kept unless this is turned on.
     */
    boolean isRemoveEmptyValueField() default false;

}
