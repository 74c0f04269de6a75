/*
 * Wraps a PaginationCallback for RestUtils. It forwards each lifecycle call and, on success,
 * rebuilds the page list so its elements carry the wrapped callback's element type. When the
 * wrapped callback is null, every method does nothing.
 */
package com.garrenex.ttschool.appcommon.network;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

abstract class PaginationCallbackProxy<T> extends RestCallBack<PaginationRespData<T>>{

    PaginationCallback callback;
    public PaginationCallbackProxy(PaginationCallback callback) {
        this.callback = callback;
    }

    @Override
    public Type getType() {
        // Reports the raw PaginationRespData class, so no element type is known during parsing;
        // onSuccess applies it afterwards.
        return PaginationRespData.class;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onSuccess(PaginationRespData<T> paginationData) {
        if (callback != null && paginationData != null && paginationData.getList() != null) {
            Gson gson = new Gson();
            // Round-trips the list through JSON and parses it back as a List of
            // callback.getDataType(), which turns generically parsed elements into typed ones. A
            // null response or null list is passed on unchanged.
            paginationData.setList(gson.fromJson(gson.toJson(paginationData.getList()), new ParameterizedTypeImpl(List.class, new Type[]{callback.getDataType()})));
        }

        if (callback != null) {
            callback.onSuccess(paginationData);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (callback != null) {
            callback.onFailure(code, errorMsg);
        }
    }

    @Override
    public void onCompleted() {
        if (callback != null) {
            callback.onCompleted();
        }
    }

    /**
     * A minimal ParameterizedType that lets Gson see, for example, List with {Lesson} as
     * List<Lesson>. Null args become an empty array.
     */
    static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            this.args = args != null ? args : new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args;
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
