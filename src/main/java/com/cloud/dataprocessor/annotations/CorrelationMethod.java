package com.cloud.dataprocessor.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关联方法(生成BridgeMethods中的常量)
 */
@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface CorrelationMethod {
    /**
     * 方法名
     */
    String method();

    /**
     * 描述
     */
    String describe() default "";
}
