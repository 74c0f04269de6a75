/*
 * Marks a method as sending a DELETE request and carries that request's settings: path, timeout,
 * url items, empty-field removal, content type and retry. Every element has a default, so a bare
 * @DELETE is valid.
 */
package com.garrenex.nets.annotations;

import com.garrenex.nets.enums.RequestContentType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识发送DELETE
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DELETE {
    /**
     * Empty by default, which lets the annotation be used with no arguments.
     */
    String value() default "";

    /**
     * Defaults to 0; the reading code decides what 0 means.
     */
    long timeoutMillis() default 0;

    /**
     * Off by default.
     */
    boolean isAssociatedAssignment() default false;

    /**
     * Off by default, in the same way as on the other method annotations.
     */
    boolean isFullUrl() default false;

    /**
     * Nested UrlItem entries; this is an empty array by default, not null.
     */
    UrlItem[] values() default {};

    /**
     * 是否删除value为空的Query字段
     *
     * @return
     */
    boolean isRemoveEmptyValueField() default false;

    /**
     * 请求参数的类型
     *
     * @return
     */
    RequestContentType contentType() default RequestContentType.None;


    /**
     * 失败是否重试
     *
     * @return
     */
    boolean isFailureRetry() default false;

    /**
     * 失败重试的次数
     *
     * @return
     */
    int failureRetryCount() default 100;
}
