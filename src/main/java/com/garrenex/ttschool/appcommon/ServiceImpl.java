/*
 * Static shortcuts that fetch each app service by its protocol interface from the shared Router,
 * so callers never name the implementing classes. Each call asks the Router again, and nothing is
 * cached here.
 */
package com.garrenex.ttschool.appcommon;

import com.garrenex.componentlib.router.Router;
import com.garrenex.ttschool.appcommon.service.protocol.DiscoverServiceProtocol;
import com.garrenex.ttschool.appcommon.service.protocol.DownloadServiceProtocol;
import com.garrenex.ttschool.appcommon.service.protocol.MediaServiceProtocol;
import com.garrenex.ttschool.appcommon.service.protocol.PayServiceProtocol;
import com.garrenex.ttschool.appcommon.service.protocol.ShareServiceProtocol;
import com.garrenex.ttschool.appcommon.service.protocol.UserServiceProtocol;

public class ServiceImpl {
    /**
     * All six methods follow this pattern and differ only in the protocol class passed to
     * getService.
     */
    public static DownloadServiceProtocol downloadService() {
        return Router.getInstance().getService(DownloadServiceProtocol.class);
    }

    public static MediaServiceProtocol mediaService() {
        return Router.getInstance().getService(MediaServiceProtocol.class);
    }

    public static PayServiceProtocol payService() {
        return Router.getInstance().getService(PayServiceProtocol.class);
    }

    public static UserServiceProtocol userService() {
        return Router.getInstance().getService(UserServiceProtocol.class);
    }

    public static DiscoverServiceProtocol discoverService() {
        return Router.getInstance().getService(DiscoverServiceProtocol.class);
    }

    public static ShareServiceProtocol shareService() {
        return Router.getInstance().getService(ShareServiceProtocol.class);
    }
}
