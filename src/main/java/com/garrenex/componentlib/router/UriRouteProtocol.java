/*
 * Router asks each registered handler in turn, and returning true ends the search.
 */
package com.garrenex.componentlib.router;

import java.util.Map;

public interface UriRouteProtocol {

    boolean routeWithUri(String uri, String host, Map<String, String> options);
}
