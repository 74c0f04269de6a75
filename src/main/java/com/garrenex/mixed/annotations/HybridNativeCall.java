package com.garrenex.mixed.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 缺点考虑：路径方法的调用上，除非参数改变，否则无法动态的更换了？
 * 每个注解 key, 表示命令。 比如"bridge.toNativeWebLoginPage",
 * 或者 bridge.toNativeDetailPage
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HybridNativeCall {
    // 类的绝对路径
    String schemePath() default "";

    // 存储方法的类，方法必须添加 @JavascriptInterface 注解
   // 扫描 nativeMethodClass， 获取jsonObject 作为参数的方法信息，然后组装
    Class nativeMethodClass();

}
