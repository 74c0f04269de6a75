/*
 * Turns this module's layout resource ids into their generated binding classes and back.
 * getDataBinder first maps a resource id to a local constant from 1 to 9. It then checks that the
 * root view's tag is exactly the expected layout tag string before constructing the matching
 * binding. getLayoutId does the reverse lookup from tag to resource id. convertBrIdToString reads
 * a small id-to-name table. collectDependencies returns the mappers of the other modules, which
 * the data-binding framework can consult for layouts this one does not know. The lookup tables are
 * static and are filled once, when their classes are first used.
 */
package com.garrenex.ttschool.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.mine.databinding.ActEditInfoBindingImpl;
import com.garrenex.ttschool.mine.databinding.ActMyCollectBindingImpl;
import com.garrenex.ttschool.mine.databinding.ActSettingBindingImpl;
import com.garrenex.ttschool.mine.databinding.ActivityWalletBindingImpl;
import com.garrenex.ttschool.mine.databinding.FragmentMineBindingImpl;
import com.garrenex.ttschool.mine.databinding.ItemCollectListBindingImpl;
import com.garrenex.ttschool.mine.databinding.ItemSettingViewHolderBindingImpl;
import com.garrenex.ttschool.mine.databinding.MineListViewHolderBindingImpl;
import com.garrenex.ttschool.mine.databinding.ViewLogoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTEDITINFO = 1;

  private static final int LAYOUT_ACTMYCOLLECT = 2;

  private static final int LAYOUT_ACTSETTING = 3;

  private static final int LAYOUT_ACTIVITYWALLET = 4;

  private static final int LAYOUT_FRAGMENTMINE = 5;

  private static final int LAYOUT_ITEMCOLLECTLIST = 6;

  private static final int LAYOUT_ITEMSETTINGVIEWHOLDER = 7;

  private static final int LAYOUT_MINELISTVIEWHOLDER = 8;

  private static final int LAYOUT_VIEWLOGOUT = 9;

  /**
   * Capacity 9 fits the nine layouts registered just below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_info, LAYOUT_ACTEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my_collect, LAYOUT_ACTMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_list, LAYOUT_ITEMCOLLECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_view_holder, LAYOUT_ITEMSETTINGVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_list_view_holder, LAYOUT_MINELISTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_logout, LAYOUT_VIEWLOGOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0 here, skips the switch and returns null, so the caller can
    // look elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is checked before any binding is built, and a layout inflated
      // without a tag fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTEDITINFO: {
          // Calling equals on the literal also handles a tag that is not a String, which simply
          // fails the match; any mismatch, such as a tag naming a different layout, falls through
          // to the exception below.
          if ("layout/act_edit_info_0".equals(tag)) {
            return new ActEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMYCOLLECT: {
          if ("layout/act_my_collect_0".equals(tag)) {
            return new ActMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if ("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTLIST: {
          if ("layout/item_collect_list_0".equals(tag)) {
            return new ItemCollectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGVIEWHOLDER: {
          if ("layout/item_setting_view_holder_0".equals(tag)) {
            return new ItemSettingViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELISTVIEWHOLDER: {
          if ("layout/mine_list_view_holder_0".equals(tag)) {
            return new MineListViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_list_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGOUT: {
          if ("layout/view_logout_0".equals(tag)) {
            return new ViewLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logout is invalid. Received: " + tag);
        }
      }
    }
    // The switch covers every value from 1 to 9, so this is reached only for layouts not
    // registered above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below never
    // sees an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for a multi-root layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known id with a tagged first view still reaches the final
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry; an unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the two-entry table give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrenex.basic.DataBinderMapperImpl());
    result.add(new com.garrenex.coms.DataBinderMapperImpl());
    result.add(new com.garrenex.logic.coms.DataBinderMapperImpl());
    result.add(new com.garrenex.mixed.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.appcommon.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so Java builds this table only on the first call that reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "participateNum");
    }
  }

  /**
   * Reverse table from the exact tag strings accepted by getDataBinder to the same nine resource
   * ids as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/act_edit_info_0", com.garrenex.ttschool.mine.R.layout.act_edit_info);
      sKeys.put("layout/act_my_collect_0", com.garrenex.ttschool.mine.R.layout.act_my_collect);
      sKeys.put("layout/act_setting_0", com.garrenex.ttschool.mine.R.layout.act_setting);
      sKeys.put("layout/activity_wallet_0", com.garrenex.ttschool.mine.R.layout.activity_wallet);
      sKeys.put("layout/fragment_mine_0", com.garrenex.ttschool.mine.R.layout.fragment_mine);
      sKeys.put("layout/item_collect_list_0", com.garrenex.ttschool.mine.R.layout.item_collect_list);
      sKeys.put("layout/item_setting_view_holder_0", com.garrenex.ttschool.mine.R.layout.item_setting_view_holder);
      sKeys.put("layout/mine_list_view_holder_0", com.garrenex.ttschool.mine.R.layout.mine_list_view_holder);
      sKeys.put("layout/view_logout_0", com.garrenex.ttschool.mine.R.layout.view_logout);
    }
  }
}
