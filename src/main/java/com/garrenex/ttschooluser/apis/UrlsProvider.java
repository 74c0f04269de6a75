/*
 * Supplies the API base URL, returning DomainConfig's API domain for every base-URL type.
 */
package com.garrenex.ttschooluser.apis;

import com.garrenex.nets.events.OnRequestApiUrl;
import com.garrenex.ttschooluser.configs.DomainConfig;

public class UrlsProvider implements OnRequestApiUrl {
    @Override
    public String onBaseUrl(Integer baseUrlType) {
        return DomainConfig.getApiDomain();
    }
}
