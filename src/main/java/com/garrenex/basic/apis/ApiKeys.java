/*
 * Holds the integer key that UrlsProvider maps to the basic API's base URL.
 */
package com.garrenex.basic.apis;

public interface ApiKeys {
    int basicApi = 12669;
}
