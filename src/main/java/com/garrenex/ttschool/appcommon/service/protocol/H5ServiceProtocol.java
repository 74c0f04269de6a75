/*
 * Service contract that presents a web page given its URL and a title.
 */
package com.garrenex.ttschool.appcommon.service.protocol;

import com.garrenex.componentlib.router.ServiceProtocol;

public interface H5ServiceProtocol extends ServiceProtocol {

    void present(String url, String title);
}
