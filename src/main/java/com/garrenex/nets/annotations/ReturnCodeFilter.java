/*
 * Type annotation that pairs a set of return codes with the class that handles them.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对指定的返回码进行过滤，并交给监听类处理
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReturnCodeFilter {
    /**
     * Required, with no default.
     */
    String[] retCodes();

    /**
     * Required; names the class that handles the listed codes.
     */
    Class<?> retCodesListeningClass();
}
