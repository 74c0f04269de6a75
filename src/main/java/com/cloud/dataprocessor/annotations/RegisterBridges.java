package com.cloud.dataprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在方法上，声明一组js桥接方法，由BridgeProcessor生成注册脚本、监听接口和注册对象
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface RegisterBridges {
    /**
     * 注入web的桥接对象名称
     */
    String bridgeName();

    /**
     * 注入Box前缀(监听分组)
     */
    String registerBoxPrefix();

    /**
     * js方法
     */
    JsBridgeMethod[] values();

    /**
     * 关联方法
     */
    CorrelationMethod[] callCorrelationMethod() default {};
}
