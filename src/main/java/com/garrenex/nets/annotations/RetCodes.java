/*
 * Method annotation that lists the return codes that count as success for that API.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * API确保成功的情况下，retCode所对应的值，为了后期进行数据的解析
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RetCodes {
    /**
     * The default is a one-element array holding an empty string, not an empty array, so a length
     * check sees 1.
     */
    String[] value() default {""};
}
