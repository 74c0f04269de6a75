/*
 * Maps layout resource ids to binding classes for this module's four bound layouts. A layout id is
 * first turned into a small local number through a sparse lookup, then the root view's tag is
 * checked against the expected tag string before the matching binding class is built. Tag strings
 * are also mapped back to layout ids, and the mappers of dependent modules are returned so the
 * data binding library can consult them as well.
 */
package com.garrenex.ttschool.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.databinding.ActivityFragmentHolderBindingImpl;
import com.garrenex.ttschool.common.databinding.ItemMyCourseBindingImpl;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBindingImpl;
import com.garrenex.ttschool.common.databinding.LayoutTopImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFRAGMENTHOLDER = 1;

  private static final int LAYOUT_ITEMMYCOURSE = 2;

  private static final int LAYOUT_LAYOUTTITLEBARBASED = 3;

  private static final int LAYOUT_LAYOUTTOPIMAGE = 4;

  /**
   * Keyed by R.layout id; a missing key yields 0, which both getDataBinder methods treat as a
   * layout this module does not bind.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_holder, LAYOUT_ACTIVITYFRAGMENTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_course, LAYOUT_ITEMMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_based, LAYOUT_LAYOUTTITLEBARBASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_image, LAYOUT_LAYOUTTOPIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    // For example R.layout.item_my_course looks up to 2, while a layout from another module looks
    // up to 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding writes a tag on the root of each bound layout, so a null tag means the view
      // did not come from such a layout and the call fails rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAGMENTHOLDER: {
          // Only this exact tag string is accepted; any other tag for the layout is rejected with
          // the received value in the message.
          if ("layout/activity_fragment_holder_0".equals(tag)) {
            return new ActivityFragmentHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOURSE: {
          if ("layout/item_my_course_0".equals(tag)) {
            return new ItemMyCourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARBASED: {
          if ("layout/layout_title_bar_based_0".equals(tag)) {
            return new LayoutTitleBarBasedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_based is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPIMAGE: {
          if ("layout/layout_top_image_0".equals(tag)) {
            return new LayoutTopImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                       int layoutId) {
    // Null or empty view arrays return null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and after that check every path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags missing from the table both give 0, the same value used above for an
    // unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here, so any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The five dependency mappers are created fresh on each call, and the initial capacity matches
    // their count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrenex.basic.DataBinderMapperImpl());
    result.add(new com.garrenex.coms.DataBinderMapperImpl());
    result.add(new com.garrenex.logic.coms.DataBinderMapperImpl());
    result.add(new com.garrenex.mixed.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when the class is first used, on first access to sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_fragment_holder_0", R.layout.activity_fragment_holder);
      sKeys.put("layout/item_my_course_0", R.layout.item_my_course);
      sKeys.put("layout/layout_title_bar_based_0", R.layout.layout_title_bar_based);
      sKeys.put("layout/layout_top_image_0", R.layout.layout_top_image);
    }
  }
}
