/*
 * Numeric id that links the OssApi annotation to the base address that UrlsProvider returns.
 */
package com.garrenex.alioss.apis;

public interface ApiKeys {
    int ossAuthApi = 12669;
}
