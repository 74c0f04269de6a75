package com.garrenex.mixed.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 原生中的注入注解，因为要运行注入的方法能在SDK中进行混淆，所以这里需要留出口
 * 其实以后用的好要考虑把该参构造传递过去，因为API版本本身是在改变的
 * 只有添加了该注解标记的方法，才会被划入JS注入。
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JavascriptInterface {
}
