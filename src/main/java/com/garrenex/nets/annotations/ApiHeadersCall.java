package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 回调Api的Headers注解
 * 需要指定一个唯一的key值
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiHeadersCall {

    /**
     * 唯一标志
     * @return
     */
    String unique();

    /**
     * 提供请求Headers的回调类
     * @return
     */
    Class<?> requestHeadersCallClass();
}
