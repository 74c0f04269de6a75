/*
 * Runtime-retained, type-level annotation holding one class reference, which reflection can read
 * from the annotated type.
 */
package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * APIUrlInterface类的注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface APIUrlInterfaceClass {
    /**
     * Required, with no default, so every use must name a class.
     */
    Class<?> value();
}
