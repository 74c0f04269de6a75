/*
 * Issues paged GET or POST requests. It adds the page number and size to the parameters and wraps
 * the caller's callback in a proxy that retypes the returned list.
 */
package com.garrenex.ttschool.appcommon.network;

import java.util.HashMap;
import java.util.Map;

public class PaginationRequest {
    private static final String kParamPage = "currentPage";
    private static final String kParamSize = "pageSize";

    public static <T> RestCancelable get(String url, int page, int pageSize, Map<String, String> params, PaginationCallback<T> callback) {
        // A null map is replaced with a new one. A non-null map belongs to the caller and gains
        // currentPage and pageSize, overwriting any entries with those keys.
        if (params == null) {
            params = new HashMap<>();
        }

        // For example, page 3 with pageSize 20 sends currentPage=3 and pageSize=20 as strings.
        params.put(kParamPage, String.valueOf(page));
        params.put(kParamSize, String.valueOf(pageSize));

        // The empty body is needed because the proxy class is abstract.
        return RestUtils.get(url, params, new PaginationCallbackProxy<T>(callback) {
        });
    }

    public static <T> RestCancelable getData(String url, int page, int pageSize, Map<String, String> params, PaginationDataCallback<T> callback) {
        if (params == null) {
            params = new HashMap<>();
        }

        params.put(kParamPage, String.valueOf(page));
        params.put(kParamSize, String.valueOf(pageSize));

        return RestUtils.get(url, params, new PaginationDataCallbackProxy<T>(callback) {
        });
    }

    public static <T> RestCancelable post(String url, int page, int pageSize, Map<String, String> params, PaginationCallback<T> callback) {
        if (params == null) {
            params = new HashMap<>();
        }

        params.put(kParamPage, String.valueOf(page));
        params.put(kParamSize, String.valueOf(pageSize));

        return RestUtils.post(url, params, new PaginationCallbackProxy<T>(callback) {
        });
    }
}
