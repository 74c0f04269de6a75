package com.cloud.dataprocessor.annotations;

import com.cloud.dataprocessor.enums.PrimaryType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在greenDAO实体类上，由DbEntryProcessor生成该实体的数据操作类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface GreenEntryAnno {
    /**
     * 生成类的完整路径
     */
    String classPath();

    /**
     * DaoSession完整路径(实体Dao在同一包下)
     */
    String daoSessionClassPath();

    /**
     * 生成类继承的父类完整路径
     */
    String entryExtendsClassPath();

    /**
     * 数据库标识
     */
    String databaseTagKey() default "";

    /**
     * 主键类型
     */
    PrimaryType primaryType() default PrimaryType.Long;
}
