/*
 * Finds the ReturnCodeFilter annotation for a service by walking its class hierarchy upward from
 * the runtime class. The first annotation found is cached in this instance and then returned on
 * later calls.
 */
package com.garrenex.nets.filters;

import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.nets.BaseService;
import com.garrenex.nets.annotations.ReturnCodeFilter;

import java.lang.annotation.Annotation;

public class ReturnCodeCheck {
    /**
     * The cache is not keyed by class, so once it is set, every service passed to this instance
     * gets the same filter.
     */
    private ReturnCodeFilter codeFilter = null;



    /**
     * Returns the cached filter when there is one; otherwise it scans again, so a service with no
     * annotation is rescanned on every call.
     */
    public<S extends BaseService>
    ReturnCodeFilter getCodeFilter(S service){
        if(codeFilter == null){
            return getAnnonCodeFilter(service);
        }

        return codeFilter;
    }

    @SuppressWarnings("rawtypes")
    private void getReturnCodeFilterAnnon(
            Class cls, ReturnCodeFilter[] codeFilter
    ){
        // getDeclaredAnnotations skips inherited ones, so the superclass steps below do the
        // climbing by hand; the walk stops when getSuperclass returns null.
        Annotation[] annotations = cls.getDeclaredAnnotations();
        if(ObjectJudge.isNullOrEmpty(annotations)){
            cls = cls.getSuperclass();
            if(cls != null){
                getReturnCodeFilterAnnon(cls, codeFilter);
            }
            return;
        }
        for (Annotation annotation : annotations) {
            if(annotation.annotationType() == ReturnCodeFilter.class){
                codeFilter[0] = (ReturnCodeFilter) annotation;
                break;
            }
        }
        // If this class has annotations but none is a ReturnCodeFilter (for example, only
        // @Deprecated), the search moves on to its parent.
        if(codeFilter[0] == null){
            Class superClass = cls.getSuperclass();
            if(superClass != null){
                getReturnCodeFilterAnnon(
                        superClass, codeFilter
                );
            }
        }
    }

    private<S extends BaseService>
    ReturnCodeFilter getAnnonCodeFilter(S service){
        @SuppressWarnings("rawtypes")
        Class c = service.getClass();
        // The one-element array lets the recursive calls pass the found annotation back to this
        // caller.
        ReturnCodeFilter[] filter = new ReturnCodeFilter[1];

        getReturnCodeFilterAnnon(c,filter);
        if(filter[0] != null){
            codeFilter = filter[0];
        }
        return filter[0];
    }


}
