/*
 * Registers one activity route in the "training_camp" group, "/training_camp/activity" to
 * TrainingCampActivity. This is a separate group from "training", with its own key in the app
 * root.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.activity.TrainingCampActivity;

import java.util.Map;

public class ARouter$$Group$$training_camp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/training_camp/activity", RouteMeta.build(RouteType.ACTIVITY, TrainingCampActivity.class, "/training_camp/activity", "training_camp", null, -1, Integer.MIN_VALUE));
  }
}
