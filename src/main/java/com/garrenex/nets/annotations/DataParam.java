package com.garrenex.nets.annotations;

import com.garrenex.nets.enums.ResponseDataType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
/**
 * 描述Api返回的Data字段里面的字段内容
 * <ul>
 * <li>数据为null，则code=1，data=null</li>
 * <li>数据为Object类型，则是Data里面装了一个object</li>
 * <li>数据为List，且List中为object的，则属于object数据</li>
 * <li>List中为String则属于字段的数据</li>
 * <li>data直接是int,String类型，那么，那么就是返回 field字段中为所需要的state</li>
 * <li>如果解析的data是一个String，但是这个String是json格式，那么需要在属性中填写这个属性json转换后的内容</li>
 * <ul/>
 * 描述返回数据的属性
 */
public @interface DataParam {
    /**
     * Class.class stands in as the default because annotation elements cannot default to null. A
     * reader can compare against it to tell that no class was given.
     */
    Class value() default Class.class;

    /**
     * Defaults to object, the case where data holds a single object.
     */
    ResponseDataType responseDataType() default ResponseDataType.object;

    /**
     * Free text, empty by default, for describing the returned data.
     */
    String description() default "";

    /**
     * 返回Json数据的属性
     * <p>
     * 当解析一个 String字符串，但是该字符串是一个对象的json，那么这时候，需要指定这个Class的内容的，所以，需要在这个注解中填写内容
     *
     * @return
     */
    DataPropertyItem[] properties() default {};

    /**
     * 是否是 集合的数据。
     * 比如 返回 {"data":0} 那么 当前的 isCollection 设置为 false
     * 比如 返回 {"data":[0,1,2,3]} 那么 当前的 isCollection 设置为 true
     *
     * @return
     */
    boolean isCollection() default false;

    /**
     * 1- 返回的json中 仅有 data = "0"   ,属于直接返回 value 为  data 的值
     * 2- 返回的json中 有多个字段。比如 data = "0"  retcode = "0" ,那么 字段映射注解 就的注明 data 和 retcode 的对应的字段名称
     *
     * 描述result只是一个数值的字段。{"data":11,"number":""} 那么 这里的json字段映射就是 {"a":"data","b":"number"}
     * 这个map的key代表后面属于哪个响应数据字段的映射，value是属于json里面的字段。
     * 最后的 JsonObject 也只有 "a" 和 "b" 的字段了。
     */
    String parsingFieldMapping() default "";

}
