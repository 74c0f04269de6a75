package com.cloud.dataprocessor.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * js桥接方法，只用于{@link RegisterBridges#values()}
 */
@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface JsBridgeMethod {
    /**
     * js方法签名，如"shareWithCallback(String data)"，多个以逗号分隔
     */
    String jsFuns();

    /**
     * 返回类型，空为void
     */
    String returnType() default "";

    /**
     * 方法描述
     */
    String describe() default "";

    /**
     * true直接注册为js方法，false通过handleMessage39714WithCallback分发
     */
    boolean registerJsFunction() default false;

    /**
     * 关联方法
     */
    CorrelationMethod[] callCorrelationMethod() default {};
}
