/*
 * Registers the one route in the "app" group: "/app/main" maps to MainTabActivity as an activity.
 * The "app" key in the app root points the router at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.activity.MainTabActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainTabActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
  }
}
