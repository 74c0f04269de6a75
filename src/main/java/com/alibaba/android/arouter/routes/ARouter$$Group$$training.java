/*
 * Registers one fragment route in the "training" group, "/training/list" to
 * TrainingCampListFragment. The app root maps "training" to this class, separately from
 * "training_camp".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.course.fragment.TrainingCampListFragment;

import java.util.Map;

public class ARouter$$Group$$training implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/training/list", RouteMeta.build(RouteType.FRAGMENT, TrainingCampListFragment.class, "/training/list", "training", null, -1, Integer.MIN_VALUE));
  }
}
