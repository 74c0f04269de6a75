/*
 * Annotation holding a value and key pair, used as an element of the values array of the
 * request-method annotations.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 当需要组合Url的时候，请加此标签
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UrlItem {
    /**
     * Empty by default.
     */
    String value() default "";

    /**
     * Empty by default.
     */
    String key() default "";
}
