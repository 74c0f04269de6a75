/*
 * Resolves this module's five data-bound layouts to their binding classes and answers the
 * runtime's reverse lookups. getDataBinder turns a layout resource id into a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected
 * "layout/<name>_0" string, then builds the matching BindingImpl. getLayoutId maps a tag back to a
 * resource id through InnerLayoutIdLookup, convertBrIdToString reads InnerBrLookup, and
 * collectDependencies lists seven other modules' mappers so their layouts resolve as well.
 */
package com.garrenex.ttschool.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.course.databinding.CourseSelectPopViewBindingImpl;
import com.garrenex.ttschool.course.databinding.ItemCourseListGroupBindingImpl;
import com.garrenex.ttschool.course.databinding.ItemCourseTableBindingImpl;
import com.garrenex.ttschool.course.databinding.LayoutCourseTypeSelectBindingImpl;
import com.garrenex.ttschool.course.databinding.ViewCourseTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for an unknown key,
   * which getDataBinder reads as "not a layout of this module".
   */
  private static final int LAYOUT_COURSESELECTPOPVIEW = 1;

  private static final int LAYOUT_ITEMCOURSELISTGROUP = 2;

  private static final int LAYOUT_ITEMCOURSETABLE = 3;

  private static final int LAYOUT_LAYOUTCOURSETYPESELECT = 4;

  private static final int LAYOUT_VIEWCOURSETOP = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_select_pop_view, LAYOUT_COURSESELECTPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_list_group, LAYOUT_ITEMCOURSELISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_table, LAYOUT_ITEMCOURSETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_type_select, LAYOUT_LAYOUTCOURSETYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_course_top, LAYOUT_VIEWCOURSETOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_course_table maps to 3, so the switch takes the
    // LAYOUT_ITEMCOURSETABLE case; a layout from another module maps to 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched to a layout variant, so it fails here instead of
      // being bound to a guessed layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COURSESELECTPOPVIEW: {
          // Only the "_0" variant of each layout is accepted; any other tag for a known layout
          // throws IllegalArgumentException rather than building a binding against the wrong view
          // tree.
          if("layout/course_select_pop_view_0".equals(tag)) {
            return new CourseSelectPopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_select_pop_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELISTGROUP: {
          if("layout/item_course_list_group_0".equals(tag)) {
            return new ItemCourseListGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSETABLE: {
          if("layout/item_course_table_0".equals(tag)) {
            return new ItemCourseTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_table is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSETYPESELECT: {
          if("layout/layout_course_type_select_0".equals(tag)) {
            return new LayoutCourseTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOURSETOP: {
          if("layout/view_course_top_0".equals(tag)) {
            return new ViewCourseTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_course_top is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For any id of this module the first view must carry a tag; no case follows, so every call
    // returns null.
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
    // HashMap.get returns null for a missing tag, and the ternary turns that into 0 instead of
    // unboxing null into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in InnerBrLookup, so callers receive null
    // for unlisted ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Kept in a nested class so the table is built only when convertBrIdToString first touches it,
   * through Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "participateNum");
    }
  }

  /**
   * Built lazily like InnerBrLookup; its keys are the same tag strings getDataBinder compares,
   * each mapped back to this module's R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/course_select_pop_view_0", com.garrenex.ttschool.course.R.layout.course_select_pop_view);
      sKeys.put("layout/item_course_list_group_0", com.garrenex.ttschool.course.R.layout.item_course_list_group);
      sKeys.put("layout/item_course_table_0", com.garrenex.ttschool.course.R.layout.item_course_table);
      sKeys.put("layout/layout_course_type_select_0", com.garrenex.ttschool.course.R.layout.layout_course_type_select);
      sKeys.put("layout/view_course_top_0", com.garrenex.ttschool.course.R.layout.view_course_top);
    }
  }
}
