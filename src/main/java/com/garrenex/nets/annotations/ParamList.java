/*
 * Parameter annotation that puts a list argument into the body under one key.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将一堆List组合起来，放在Body中
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamList {
    /**
     * Empty by default.
     */
    String value() default "";

    /**
     * 是否移除 集合变量的 空的值
     *
     * @return
     */
    boolean isRemoveEmptyValueField() default true;
}
