/*
 * Maps five group names to their group classes: app, l2, main, training and training_camp. The
 * router reads this table to find which class loads a path's group. Each key must equal the group
 * string used inside that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("l2", ARouter$$Group$$l2.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("training", ARouter$$Group$$training.class);
    routes.put("training_camp", ARouter$$Group$$training_camp.class);
  }
}
