/*
 * Sets up the media module when the host application starts: it registers the media API service
 * with the router, initializes the shared play-action service and adds this module's page routes
 * to the route table. On stop it releases that play service.
 */
package com.garrenex.ttschool.media;

import com.garrenex.basic.routes.RouteUtils;
import com.garrenex.componentlib.application.IApplicationLike;
import com.garrenex.componentlib.router.Router;
import com.garrenex.ttschool.media.activity.RouteUriMapperSchema;
import com.garrenex.ttschool.media.service.MediaService;
import com.garrenex.ttschool.media.service.PlayActionService;

public class ApplicationLike implements IApplicationLike {
    @Override
    public void onCreate() {
        //api service
        Router.getInstance().registerService(MediaService.getInstance());
        //初始化播放服务
        PlayActionService.getInstance().initialize();
        //注册页面路由映射
        RouteUriMapperSchema mapperSchema = new RouteUriMapperSchema();
        RouteUtils.getInstance().puts(mapperSchema.getRoutes());
    }

    @Override
    public void onStop() {
        PlayActionService.getInstance().recycle();
    }
}
