/*
 * Resolves this module's four layouts to their binding classes for Android data binding. A static
 * table maps each layout resource id to a small local constant; getDataBinder looks that up,
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId goes the other way, from tag to resource id, convertBrIdToString names
 * property ids, and collectDependencies lists the mappers of other modules.
 */
package com.garrenex.ttschool.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.user.databinding.ActLoginBindingImpl;
import com.garrenex.ttschool.user.databinding.ActLoginPhoneBindingImpl;
import com.garrenex.ttschool.user.databinding.ActLoginSuccessBindingImpl;
import com.garrenex.ttschool.user.databinding.ActSplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout not in this module.
   */
  private static final int LAYOUT_ACTLOGIN = 1;

  private static final int LAYOUT_ACTLOGINPHONE = 2;

  private static final int LAYOUT_ACTLOGINSUCCESS = 3;

  private static final int LAYOUT_ACTSPLASH = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.user.R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.user.R.layout.act_login_phone, LAYOUT_ACTLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.user.R.layout.act_login_success, LAYOUT_ACTLOGINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.user.R.layout.act_splash, LAYOUT_ACTSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module gives 0, skips the switch and returns null; a known
    // layout whose root has a null tag, or a tag other than its own "_0" string, throws instead.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTLOGIN: {
          if("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGINPHONE: {
          if("layout/act_login_phone_0".equals(tag)) {
            return new ActLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGINSUCCESS: {
          if("layout/act_login_success_0".equals(tag)) {
            return new ActLoginSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form throws on a missing tag for a known layout and otherwise returns null in
    // every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag and a null tag both give 0, the value used for no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, since only _all and participateNum are listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, matching the initial capacity; each resolves another module's
    // layouts.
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
   * As a nested holder class, this map is only built when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/act_login_0", com.garrenex.ttschool.user.R.layout.act_login);
      sKeys.put("layout/act_login_phone_0", com.garrenex.ttschool.user.R.layout.act_login_phone);
      sKeys.put("layout/act_login_success_0", com.garrenex.ttschool.user.R.layout.act_login_success);
      sKeys.put("layout/act_splash_0", com.garrenex.ttschool.user.R.layout.act_splash);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "participateNum");
    }
  }
}
