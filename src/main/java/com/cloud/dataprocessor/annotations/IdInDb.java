package com.cloud.dataprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动态表主键
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface IdInDb {
    /**
     * 是否自增
     */
    boolean autoincrement() default false;
}
