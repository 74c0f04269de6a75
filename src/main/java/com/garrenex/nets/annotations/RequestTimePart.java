package com.garrenex.nets.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在请求拦截器中，当api设置了这个标签，那么拦截器，会计算当前这部分数据，需要的传送时间。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RequestTimePart {
    /**
     * 参数标记，显示当前是属于哪一部分的内容发送
     *
     * @return
     */
    String value() default "";
}
