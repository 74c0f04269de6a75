/*
 * Forwarding wrapper around a PaginationDataCallback, used by PaginationRequest.getData. It passes
 * start, failure and completion straight through, and retypes the data list before handing over
 * success. With a null wrapped callback, every method does nothing.
 */
package com.garrenex.ttschool.appcommon.network;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

abstract class PaginationDataCallbackProxy<T> extends RestCallBack<PaginationResponse<T>> {

    PaginationDataCallback callback;
    public PaginationDataCallbackProxy(PaginationDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public Type getType() {
        // The raw PaginationResponse class carries no element type; onSuccess supplies it from the
        // wrapped callback.
        return PaginationResponse.class;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onSuccess(PaginationResponse<T> paginationData) {
        if (callback != null && paginationData != null && paginationData.getData() != null) {
            Gson gson = new Gson();
            // Serializes data to JSON and reads it back as a List of the captured element type.
            // The response object is changed in place before it is passed on.
            paginationData.setData(gson.fromJson(gson.toJson(paginationData.getData()), new ParameterizedTypeImpl(List.class, new Type[]{callback.getDataType()})));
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
     * Describes List<E> to Gson at runtime when E is known only as a Type. The owner type is null
     * because List is a top-level type.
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
