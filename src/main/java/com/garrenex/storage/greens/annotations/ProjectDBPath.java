/*
 * Field annotation, retained at runtime for reflection, that marks which PathType location holds a
 * project's database; it defaults to internal.
 */
package com.garrenex.storage.greens.annotations;

import com.garrenex.storage.greens.enums.PathType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 指向数据库存放的具体模块
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ProjectDBPath {
    PathType pathType() default PathType.internal;
}
