/*
 * Holds the "mine" group's routes: seven activities for about, account, profile editing,
 * purchases, settings, wallet and wallet bill, plus one fragment. The mod_mine root maps "mine" to
 * this class, and the router loads these entries into the atlas on demand. Keys keep their camel
 * case, while the paths stored in RouteMeta are lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.mine.MineFragment;
import com.garrenex.ttschool.mine.activity.AboutUsAct;
import com.garrenex.ttschool.mine.activity.AccountSafeAct;
import com.garrenex.ttschool.mine.activity.EditInfoAct;
import com.garrenex.ttschool.mine.activity.MyBoughtAct;
import com.garrenex.ttschool.mine.activity.SettingAct;
import com.garrenex.ttschool.mine.activity.WalletActivity;
import com.garrenex.ttschool.mine.activity.WalletBillActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsAct.class, "/mine/about", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/account", RouteMeta.build(RouteType.ACTIVITY, AccountSafeAct.class, "/mine/account", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/editInfo", RouteMeta.build(RouteType.ACTIVITY, EditInfoAct.class, "/mine/editinfo", "mine", null, -1, Integer.MIN_VALUE));
    // The only fragment route in this group, so navigating to it yields a MineFragment instance
    // instead of launching an activity.
    atlas.put("/mine/fragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/fragment", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/myBought", RouteMeta.build(RouteType.ACTIVITY, MyBoughtAct.class, "/mine/mybought", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/setting", RouteMeta.build(RouteType.ACTIVITY, SettingAct.class, "/mine/setting", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/mine/wallet", "mine", null, -1, Integer.MIN_VALUE));
    // "/mine/walletBill" and "/mine/wallet" are distinct exact keys, and each has its own activity
    // class.
    atlas.put("/mine/walletBill", RouteMeta.build(RouteType.ACTIVITY, WalletBillActivity.class, "/mine/walletbill", "mine", null, -1, Integer.MIN_VALUE));
  }
}
