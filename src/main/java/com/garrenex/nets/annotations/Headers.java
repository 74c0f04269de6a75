/*
 * Method annotation that lists several header entries as strings.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将一堆键值放进去，以":" 号分割
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Headers {

    /**
     * Required with no default; an empty array {} must still be written out.
     */
    String[] value();

    /**
     * Defaults to true.
     */
    boolean isRemoveEmptyValueField() default true;
}
