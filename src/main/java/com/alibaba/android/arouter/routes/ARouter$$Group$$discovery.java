/*
 * Holds the route table for the "discovery" group, which fills the shared atlas map once the
 * router needs a path under /discovery; the mod_discovery root names this class for that group.
 * Each entry pairs a path key with a RouteMeta that gives the route type, target class, stored
 * path and group name. All entries are activities except one fragment. Every entry passes null
 * parameter types, priority -1 and Integer.MIN_VALUE as the extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.discovery.DiscoveryFragment;
import com.garrenex.ttschool.discovery.ui.ConfirmOrderAct;
import com.garrenex.ttschool.discovery.ui.CouponsListActivity;
import com.garrenex.ttschool.discovery.ui.CourseDetailAct;
import com.garrenex.ttschool.discovery.ui.CourseZoneAct;
import com.garrenex.ttschool.discovery.ui.DownloadSongAct;
import com.garrenex.ttschool.discovery.ui.FreeZoneAct;
import com.garrenex.ttschool.discovery.ui.MyCourseAct;
import com.garrenex.ttschool.discovery.ui.MyPlayAct;
import com.garrenex.ttschool.discovery.ui.SongListDetailAct;

import java.util.Map;

public class ARouter$$Group$$discovery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its camel case while the path stored in RouteMeta is lower-cased. A lookup
    // in this map must therefore use "/discovery/confirmOrder" exactly. Every camel-case entry
    // below splits the same way.
    atlas.put("/discovery/confirmOrder", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderAct.class, "/discovery/confirmorder", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/coupons", RouteMeta.build(RouteType.ACTIVITY, CouponsListActivity.class, "/discovery/coupons", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/courseDetail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailAct.class, "/discovery/coursedetail", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/courseZone", RouteMeta.build(RouteType.ACTIVITY, CourseZoneAct.class, "/discovery/coursezone", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/downloadSong", RouteMeta.build(RouteType.ACTIVITY, DownloadSongAct.class, "/discovery/downloadsong", "discovery", null, -1, Integer.MIN_VALUE));
    // The only fragment route in this group, so a caller receives a DiscoveryFragment instance
    // instead of starting an activity.
    atlas.put("/discovery/fragment", RouteMeta.build(RouteType.FRAGMENT, DiscoveryFragment.class, "/discovery/fragment", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/freeZone", RouteMeta.build(RouteType.ACTIVITY, FreeZoneAct.class, "/discovery/freezone", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/myCourse", RouteMeta.build(RouteType.ACTIVITY, MyCourseAct.class, "/discovery/mycourse", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/myPlay", RouteMeta.build(RouteType.ACTIVITY, MyPlayAct.class, "/discovery/myplay", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/songListDetail", RouteMeta.build(RouteType.ACTIVITY, SongListDetailAct.class, "/discovery/songlistdetail", "discovery", null, -1, Integer.MIN_VALUE));
  }
}
