package com.cloud.dataprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动态表字段
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface PropertyInDb {
    /**
     * 列名
     */
    String nameInDb();

    /**
     * 长度
     */
    int length() default 0;
}
