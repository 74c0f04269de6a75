/*
 * Method annotation that attaches a total time limit and its unit to an API call.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 需要拦截请求时间的api，就加以此标签
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RequestTimeLimit {
    // Given as a string rather than a number, so the reader must parse it. It is empty by default.
    String totalTime() default "";

    // Seconds unless another unit is given.
    TimeUnit unit() default TimeUnit.SECONDS;
}
