package com.garrenex.nets.annotations;

import com.garrenex.nets.enums.RequestContentType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Api的基础模块的配置
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface BaseUrlTypeName {
    /**
     * 基础Url的类型标识
     *
     * @return
     */
    int value() default 0;

    /**
     * 请求参数的类型
     *
     * @return
     */
    RequestContentType contentType() default RequestContentType.None;

    /**
     * Token字段名称
     *
     * @return
     */
    String tokenName() default "token";

    /**
     * 接口被未登录拦截的时候，这里写Api的returnCode集合
     *
     * @return
     */
    String[] apiUnloginCodes() default {""};

}
