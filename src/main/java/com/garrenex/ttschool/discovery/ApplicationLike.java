/*
 * A component lifecycle hook: creation registers the discovery service singleton with the router,
 * and stopping does nothing.
 */
package com.garrenex.ttschool.discovery;

import com.garrenex.componentlib.application.IApplicationLike;
import com.garrenex.componentlib.router.Router;
import com.garrenex.ttschool.discovery.service.DiscoverService;

public class ApplicationLike implements IApplicationLike {
    @Override
    public void onStop() {

    }

    @Override
    public void onCreate() {
        Router.getInstance().registerService(DiscoverService.getInstance());
    }
}
