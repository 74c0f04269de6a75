/*
 * Parameter annotation that names an argument's key in the request body and sets file, JSON and
 * empty-value handling for it.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该标签的变量 会自动注入到 Http请求体(RequestBody)的内容中
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Param {
    /**
     * 描述 该 key属于的 取名
     *
     * @return
     */
    String value() default "";

    /**
     * Off by default; it marks the argument as a file.
     */
    boolean isTargetFile() default false;

    /**
     * Empty by default.
     */
    String fileSuffixAfterUpload() default "";

    /**
     * 该字段是Json。不需要变化，直接输入
     *
     * @return
     */
    boolean isJson() default false;

    /**
     * 是否移除值为空的字段
     *
     * @return
     */
    boolean isRemoveEmptyValueField() default true;

}
