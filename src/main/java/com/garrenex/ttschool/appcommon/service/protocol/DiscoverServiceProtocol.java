/*
 * Declares no methods; it only names a service type extending ServiceProtocol.
 */
package com.garrenex.ttschool.appcommon.service.protocol;

import com.garrenex.componentlib.router.ServiceProtocol;

public interface DiscoverServiceProtocol extends ServiceProtocol {
}
