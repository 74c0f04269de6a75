package com.cloud.dataprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动态表实体，由DbDynamicEntryProcessor生成&lt;实体名&gt;Schema元数据类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DynamicDbEntity {
    /**
     * 表名
     */
    String nameInDb();

    /**
     * 数据库标识
     */
    String databaseTagKey() default "";
}
