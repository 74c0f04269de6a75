/*
 * Marks a method as sending a GET request, with its path, timeout, url items, empty-query removal
 * and retry settings. Unlike POST, PATCH and DELETE, it has no contentType element.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识发送Get
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    String value() default "";

    /**
     * Defaults to 0; how 0 is handled is up to the reader of the annotation.
     */
    long timeoutMillis() default 0;

    /**
     * Off by default.
     */
    boolean isAssociatedAssignment() default false;

    /**
     * 是否是完整的Url
     *
     * @return
     */
    boolean isFullUrl() default false;

    /**
     * Empty array by default, never null.
     */
    UrlItem[] values() default {};

    /**
     * 是否删除value为空的Query字段
     *
     * @return
     */
    boolean isRemoveEmptyValueField() default false;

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
