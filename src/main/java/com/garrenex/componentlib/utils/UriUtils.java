package com.garrenex.componentlib.utils;

import android.net.Uri;

import java.util.HashMap;

public class UriUtils {

    /**
     * The uri's query parameters (decoded); for a repeated name the first value is kept. Empty for
     * a null or opaque uri.
     */
    public static HashMap<String, String> parseParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            params.put(name, value == null ? "" : value);
        }
        return params;
    }
}
