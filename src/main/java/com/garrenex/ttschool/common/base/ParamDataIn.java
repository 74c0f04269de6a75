/*
 * Serializable carrier of an optional title and an arbitrary payload object, passed between
 * screens under NAVIGATION_PARAM_DATA_IN.
 */
package com.garrenex.ttschool.common.base;

import java.io.Serializable;

//各个模块，在navigation的时候，均使用此类，作为跳转传参的标准。
public class ParamDataIn implements Serializable {

    //参数key
    public static final String NAVIGATION_PARAM_DATA_IN = "__NAVIGATION_PARAM_DATA_IN__";

    public final String title;
    /**
     * The payload must itself be Serializable for the holder to travel in an Intent or Bundle.
     */
    public final Object paramObject;

    /**
     * The title defaults to an empty string, which TitleBarBasedController treats as no title.
     */
    public ParamDataIn(Object paramObject){
        this("", paramObject);
    }
    public ParamDataIn(String title){
        this(title, null);
    }
    public ParamDataIn(String title, Object paramObject){
        this.title = title;
        this.paramObject = paramObject;
    }
}
