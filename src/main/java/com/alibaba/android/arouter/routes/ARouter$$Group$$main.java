/*
 * Fills the "main" group with three activity routes for address listing, address editing and
 * bundle download. The app root maps "main" to this class. Every entry uses null parameter types,
 * priority -1 and Integer.MIN_VALUE as the extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.activity.AddressActivity;
import com.garrenex.ttschool.activity.AddressEditActivity;
import com.garrenex.ttschool.activity.BundleDownloadActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/address", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/main/address", "main", null, -1, Integer.MIN_VALUE));
    // "/main/address" and "/main/address/edit" are separate exact keys, so this map does not treat
    // the longer path as a child of the shorter one.
    atlas.put("/main/address/edit", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/main/address/edit", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/bundle/download", RouteMeta.build(RouteType.ACTIVITY, BundleDownloadActivity.class, "/main/bundle/download", "main", null, -1, Integer.MIN_VALUE));
  }
}
