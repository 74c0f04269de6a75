package com.cloud.dataprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动态表索引
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface IndexInDb {
    /**
     * 是否唯一
     */
    boolean unique() default false;
}
