/*
 * Service contract exposing two boolean settings for downloading and playing without Wi-Fi.
 */
package com.garrenex.ttschool.appcommon.service.protocol;

import com.garrenex.componentlib.router.ServiceProtocol;

public interface SettingsServiceProtocol extends ServiceProtocol {

    boolean isAllowDownloadUnderNoWifi();

    boolean isAllowPlayUnderNoWifi();
}
