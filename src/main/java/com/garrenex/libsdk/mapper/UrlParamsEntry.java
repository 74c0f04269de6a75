/*
 * Splits a url into its address, its query parameters and its "#fragment", lets callers add or
 * replace parameters, and joins the parts back into a url. mapper must run first and resets all
 * three fields each time, so one instance can be reused for different urls. Parameters are decoded
 * when parsed and stored as plain text; getUrl encodes them again and keeps their insertion order.
 */
package com.garrenex.libsdk.mapper;

import android.text.TextUtils;

import com.garrenex.libsdk.beans.MapEntryItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Url参数映射:拆出地址与查询参数,追加或替换参数后重新拼出url
 */
public class UrlParamsEntry {

    private String baseUrl = "";
    private String fragment = "";
    /**
     * LinkedHashMap keeps first insertion order; replacing the value of a key keeps its original
     * position.
     */
    private LinkedHashMap<String, String> params = new LinkedHashMap<>();

    /**
     * Splits url into address, query parameters (decoded) and "#fragment".
     */
    public UrlParamsEntry mapper(String url) {
        // Resets every part before parsing, so nothing from a previous url survives, even when the
        // new url is empty.
        baseUrl = "";
        fragment = "";
        params.clear();
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        String rest = url;
        // The fragment is cut off first, so a '?' inside it stays part of the fragment:
        // "a?x=1#f?y" gives fragment "#f?y" and query "x=1".
        int hashIndex = rest.indexOf('#');
        if (hashIndex >= 0) {
            fragment = rest.substring(hashIndex);
            rest = rest.substring(0, hashIndex);
        }
        int queryIndex = rest.indexOf('?');
        if (queryIndex < 0) {
            baseUrl = rest;
            return this;
        }
        baseUrl = rest.substring(0, queryIndex);
        // Example: "p?a=1&&b&c=%20" gives a="1", b="" and c=" "; the empty pair between "&&" is
        // skipped, and for a repeated key the last value wins.
        for (String pair : rest.substring(queryIndex + 1).split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Only the first '=' splits a pair, so "k=a=b" gives key "k" and value "a=b".
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return this;
    }

    /**
     * Adds each item; an existing key takes the new value.
     */
    public UrlParamsEntry appendParams(MapEntryItem<?>... items) {
        if (items == null) {
            return this;
        }
        for (MapEntryItem<?> item : items) {
            if (item == null || TextUtils.isEmpty(item.getKey())) {
                continue;
            }
            // Values are stored unencoded and a null value becomes ""; encoding happens only in
            // getUrl.
            params.put(item.getKey(), item.getValue() == null ? "" : String.valueOf(item.getValue()));
        }
        return this;
    }

    public String getUrl() {
        StringBuilder builder = new StringBuilder(baseUrl);
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // '?' goes before the first parameter and '&' before each later one; with no
            // parameters only address and fragment are joined.
            builder.append(first ? '?' : '&');
            first = false;
            // URLEncoder writes a space as '+', and a key parsed without '=' comes back as "b=".
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        builder.append(fragment);
        return builder.toString();
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
