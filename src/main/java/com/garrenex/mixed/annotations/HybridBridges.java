package com.garrenex.mixed.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在aplication 里边，表示指示多种逻辑的名称，来自于jscall,
 * 比如js 中触发的是 hybridCall({type:"get", callbackId:''}), 那么type 的一般包括多种方式，如:get/post/getCookie 等。
 * 使用采用必须是实现HybridGetBridge 或者 HybridPostBridge 子类。这里其实是通过反射才能获取到实例对象
 * 适用HybridLogicBridge，获取,具体是通过HybridMethodBuilder 来获取的
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HybridBridges {
    /**
     * Runtime retention lets these bridge entries be read by reflection at run time. An empty
     * array declares no bridges.
     */
    HybridLogicBridge[] values();
}
