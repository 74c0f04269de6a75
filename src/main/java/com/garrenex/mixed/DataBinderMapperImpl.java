/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout,
 * and maps tag strings back to layout ids. A resource id first becomes a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag then has to match the expected variant string before a
 * binding is built. Layouts this module does not know give null, and collectDependencies supplies
 * the other modules' mappers for those lookups.
 */
package com.garrenex.mixed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.mixed.databinding.LayoutWebHorLoadingViewBindingImpl;
import com.garrenex.mixed.databinding.LayoutWebLoadingViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_LAYOUTWEBHORLOADINGVIEW = 1;
  
  private static final int LAYOUT_LAYOUTWEBLOADINGVIEW = 2;
  
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_hor_loading_view, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_loading_view, 2);
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
    // Unknown layout ids come back as 0, so the test below sends them to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Case 2 either returns a binding or throws. Case 1 breaks out to the check below, and any
      // other index returns null.
      switch (localizedLayoutId) {
        default:
          return null;
        case 2:
          // For example, layout_web_loading_view with tag "layout/layout_web_loading_view_0" gives
          // LayoutWebLoadingViewBindingImpl. Any other non-null tag throws.
          if ("layout/layout_web_loading_view_0".equals(tag))
            return new LayoutWebLoadingViewBindingImpl(mapperComponent, view); 
          throw new IllegalArgumentException("The tag for layout_web_loading_view is invalid. Received: " + tag);
        case 1:
          break;
      } 
      if ("layout/layout_web_hor_loading_view_0".equals(tag))
        return new LayoutWebHorLoadingViewBindingImpl(mapperComponent, view); 
      throw new IllegalArgumentException("The tag for layout_web_hor_loading_view is invalid. Received: " + tag);
    } 
    return null;
  }
  
  /**
   * This returns null for null or empty arrays, and for known layouts as well, once it has checked
   * that the first view has a tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0)
      return null; 
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0)
      if (views[0].getTag() == null)
        throw new RuntimeException("view must have a tag");  
    return null;
  }
  
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // A tag that is not in the map gives 0, the same value as a null tag.
    Integer tmpVal = (Integer)InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored here, so every other id returns null.
    String tmpVal = (String)InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrenex.coms.DataBinderMapperImpl());
    return result;
  }
  
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys;
    
    static {
      sKeys = new SparseArray(2);
      sKeys.put(0, "_all");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    
    static {
      // These keys are the same tag strings that getDataBinder checks for each layout.
      sKeys.put("layout/layout_web_hor_loading_view_0", Integer.valueOf(R.layout.layout_web_hor_loading_view));
      sKeys.put("layout/layout_web_loading_view_0", Integer.valueOf(R.layout.layout_web_loading_view));
    }
  }
}
