/*
 * Registers one fragment route in the "l2" group, "/l2/course/fragment" to L2CourseListFragment.
 * The path has three segments, but its group still comes from the first one and matches the "l2"
 * key in the app root.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.course.fragment.L2CourseListFragment;

import java.util.Map;

public class ARouter$$Group$$l2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/l2/course/fragment", RouteMeta.build(RouteType.FRAGMENT, L2CourseListFragment.class, "/l2/course/fragment", "l2", null, -1, Integer.MIN_VALUE));
  }
}
