/*
 * Turns an inflated layout into its binding object for six layouts. getDataBinder translates the
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local code, checks the root view's
 * tag and constructs the matching binding class. getLayoutId runs the other way, from tag string
 * to resource id. The static tables are filled once at class initialization and only read
 * afterwards. collectDependencies returns two further mappers, one from the data binding base
 * adapters library and one from com.garrenex.coms.
 */
package com.garrenex.logic.coms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.logic.coms.databinding.ClListHolderViewBindingImpl;
import com.garrenex.logic.coms.databinding.ClRefreshLoadingViewBindingImpl;
import com.garrenex.logic.coms.databinding.LayoutEnvironmentItemViewBindingImpl;
import com.garrenex.logic.coms.databinding.RefreshHeaderViewBindingImpl;
import com.garrenex.logic.coms.databinding.RichRefreshLayoutBindingImpl;
import com.garrenex.logic.coms.databinding.XRefreshRecyclerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配置视图与数据的绑定
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these six.
   */
  private static final int LAYOUT_CLLISTHOLDERVIEW = 1;

  private static final int LAYOUT_CLREFRESHLOADINGVIEW = 2;

  private static final int LAYOUT_LAYOUTENVIRONMENTITEMVIEW = 3;

  private static final int LAYOUT_REFRESHHEADERVIEW = 4;

  private static final int LAYOUT_RICHREFRESHLAYOUT = 5;

  private static final int LAYOUT_XREFRESHRECYCLERVIEW = 6;

  /**
   * Keyed by R.layout id, with a capacity of 6 for the six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cl_list_holder_view, LAYOUT_CLLISTHOLDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cl_refresh_loading_view, LAYOUT_CLREFRESHLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_environment_item_view, LAYOUT_LAYOUTENVIRONMENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_header_view, LAYOUT_REFRESHHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_refresh_layout, LAYOUT_RICHREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_refresh_recycler_view, LAYOUT_XREFRESHRECYCLERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.refresh_header_view yields 4. A layout not registered here yields 0, skips
    // the block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case accepts exactly one tag string. A view of a known layout with any other tag
      // throws IllegalArgumentException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLLISTHOLDERVIEW: {
          if("layout/cl_list_holder_view_0".equals(tag)) {
            return new ClListHolderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl_list_holder_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CLREFRESHLOADINGVIEW: {
          if("layout/cl_refresh_loading_view_0".equals(tag)) {
            return new ClRefreshLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl_refresh_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENVIRONMENTITEMVIEW: {
          if("layout/layout_environment_item_view_0".equals(tag)) {
            return new LayoutEnvironmentItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_environment_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REFRESHHEADERVIEW: {
          if("layout/refresh_header_view_0".equals(tag)) {
            return new RefreshHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RICHREFRESHLAYOUT: {
          if("layout/rich_refresh_layout_0".equals(tag)) {
            return new RichRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rich_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_XREFRESHRECYCLERVIEW: {
          if("layout/x_refresh_recycler_view_0".equals(tag)) {
            return new XRefreshRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x_refresh_recycler_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] is read only after this
    // check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout this overload checks the first view's tag and
      // then returns null without building a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup. Unknown tags also give 0, so callers cannot
    // tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so BR._all converts to "_all", and any other id, such as BR.title
    // (16), gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, and a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrenex.coms.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes a nested holder class only on its first use, so each table is filled
   * lazily and once, without explicit locking.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so they must stay in step
     * with that switch and with INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/cl_list_holder_view_0", R.layout.cl_list_holder_view);
      sKeys.put("layout/cl_refresh_loading_view_0", R.layout.cl_refresh_loading_view);
      sKeys.put("layout/layout_environment_item_view_0", R.layout.layout_environment_item_view);
      sKeys.put("layout/refresh_header_view_0", R.layout.refresh_header_view);
      sKeys.put("layout/rich_refresh_layout_0", R.layout.rich_refresh_layout);
      sKeys.put("layout/x_refresh_recycler_view_0", R.layout.x_refresh_recycler_view);
    }
  }
}
