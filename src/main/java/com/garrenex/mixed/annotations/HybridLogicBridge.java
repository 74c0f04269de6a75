package com.garrenex.mixed.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在aplication 里边，表示指示多种逻辑的名称，来自于jscall,
 * 比如js 中触发的是 hybridCall({type:"get", callbackId:''}), 那么type 的一般包括多种方式，如:get/post/getCookie 等。
 * 使用采用必须是实现HybridGetBridge 或者 HybridPostBridge 子类。这里其实是通过反射才能获取到实例对象
 * 如果没有实现配置则会变成默认的空实现
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HybridLogicBridge {
    String key() default "";

    boolean isBasisBridge() default false;

    /**
     * This is a raw Class with no bound, so any class compiles here and the bridge type is not
     * checked at compile time.
     */
    Class bridgeClass();

}
