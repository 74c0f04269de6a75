/*
 * Callback for paginated requests that records the list element type T from its own generic
 * superclass when it is constructed.
 */
package com.garrenex.ttschool.appcommon.network;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class PaginationCallback<T> extends RestCallBack<PaginationRespData<T>> {

    Type dataType;
    Type getDataType() {
        return dataType;
    }

    public PaginationCallback() {
        // For an anonymous subclass such as new PaginationCallback<Lesson>() {}, dataType becomes
        // Lesson. A raw subclass yields a Class, which leaves dataType null.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof Class) {
            dataType = null;                                      // not possible to know
        } else {
            Type aType = ((ParameterizedType)type).getActualTypeArguments()[0];
            dataType = $Gson$Types.canonicalize(aType);
        }
    }
}
