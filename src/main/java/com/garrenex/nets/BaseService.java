/*
 * Resolves a service's base address by walking its class chain for an @APIUrlInterfaceClass
 * annotation, creating that annotation's provider and asking it for the address of a given type
 * identifier. Each service instance also holds its own ReturnCodeCheck.
 */
package com.garrenex.nets;

import android.text.TextUtils;

import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.events.OnRequestApiUrl;
import com.garrenex.nets.filters.ReturnCodeCheck;

/**
 * 服务基类：基础地址(由 @APIUrlInterfaceClass 的提供者按类型标识返回)与返回码过滤
 */
public class BaseService {

    private ReturnCodeCheck returnCodeCheck = new ReturnCodeCheck();

    public ReturnCodeCheck getReturnCodeCheck() {
        return returnCodeCheck;
    }

    /**
     * 获取基础地址，服务类(含父类)未指定提供者时为空
     *
     * @param urlTypeName 基础Url的类型标识
     */
    protected String getBaseUrl(int urlTypeName) {
        // Starts at the runtime subclass, so an annotation on a subclass wins over one on a
        // superclass. The first annotated class ends the search, even when its provider fails.
        Class<?> cls = getClass();
        while (cls != null) {
            APIUrlInterfaceClass urlInterfaceClass = cls.getAnnotation(APIUrlInterfaceClass.class);
            if (urlInterfaceClass != null) {
                try {
                    // A new provider is created on every call through its no-argument constructor.
                    // A failing constructor lands in the catch and yields "".
                    Object provider = urlInterfaceClass.value().newInstance();
                    if (provider instanceof OnRequestApiUrl) {
                        String baseUrl = ((OnRequestApiUrl) provider).onBaseUrl(urlTypeName);
                        return TextUtils.isEmpty(baseUrl) ? "" : baseUrl;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
            cls = cls.getSuperclass();
        }
        return "";
    }
}
