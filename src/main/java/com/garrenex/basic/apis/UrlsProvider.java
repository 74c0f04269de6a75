/*
 * Maps API keys to base URLs. The basic API key gets UpgradeConfig's upgrade URL, and any other
 * key gets an empty string.
 */
package com.garrenex.basic.apis;

import com.garrenex.libconfig.UpgradeConfig;
import com.garrenex.nets.events.OnRequestApiUrl;

public class UrlsProvider implements OnRequestApiUrl {

    @Override
    public String onBaseUrl(Integer apiKey) {
        // Switching on the Integer unboxes it, so a null key throws NullPointerException.
        switch (apiKey) {
            case ApiKeys.basicApi:
                return UpgradeConfig.getUpgradeBaseUrl();
        }
        return "";
    }
}
