/*
 * Fills the "course" group with one activity route, "/course/list" to CourseListActivity. The
 * mod_course root maps the group name "course" to this class so the router can reach it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.course.ui.CourseListActivity;

import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/course/list", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/course/list", "course", null, -1, Integer.MIN_VALUE));
  }
}
