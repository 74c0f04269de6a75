/*
 * Maps Android layout resource ids to the binding classes for this package's layouts, and maps
 * back again. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case, which checks the root view's tag
 * against the expected "layout/<name>_0" string before it builds the binding. getLayoutId runs the
 * reverse path from tag to layout id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * numeric binding-variable id into its name through InnerBrLookup. collectDependencies returns the
 * mappers of the other packages, and all tables are static, filled in static initializers and only
 * read afterwards.
 */
package com.garrenex.ttschool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.databinding.ActivityAddressBindingImpl;
import com.garrenex.ttschool.databinding.ActivityAddressEditBindingImpl;
import com.garrenex.ttschool.databinding.ActivityBundleDownloadBindingImpl;
import com.garrenex.ttschool.databinding.ActivityH5WebViewBindingImpl;
import com.garrenex.ttschool.databinding.ActivityMainBindingImpl;
import com.garrenex.ttschool.databinding.ActivitySplashBindingImpl;
import com.garrenex.ttschool.databinding.ActivityTrainingViewBindingImpl;
import com.garrenex.ttschool.databinding.ItemCourseMaterialBindingImpl;
import com.garrenex.ttschool.databinding.ItemCourseSelectedViewBindingImpl;
import com.garrenex.ttschool.databinding.ItemCourseViewBindingImpl;
import com.garrenex.ttschool.databinding.ItemTrainingCampBindingImpl;
import com.garrenex.ttschool.databinding.LayoutCourseMaterialBindingImpl;
import com.garrenex.ttschool.databinding.LayoutCourseTitleBindingImpl;
import com.garrenex.ttschool.databinding.LayoutGoodsAddressBindingImpl;
import com.garrenex.ttschool.databinding.LayoutL2CourseListBindingImpl;
import com.garrenex.ttschool.databinding.LayoutLearningShareViewBindingImpl;
import com.garrenex.ttschool.databinding.LayoutTrainingCampListBindingImpl;
import com.garrenex.ttschool.databinding.LayoutUpgradeViewBindingImpl;
import com.garrenex.ttschool.databinding.TrainingTopConViewBindingImpl;
import com.garrenex.ttschool.databinding.TrainingTopViewBindingImpl;
import com.garrenex.ttschool.databinding.VerificationViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout listed here must appear in three places that agree: a LAYOUT_ constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If a layout is added to only one of them, the other paths miss it and
 * return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 21 with no gaps or repeats. They must stay positive, because
   * SparseIntArray.get yields 0 for an absent key and getDataBinder treats 0 as "not one of this
   * package's layouts".
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 1;

  private static final int LAYOUT_ACTIVITYADDRESSEDIT = 2;

  private static final int LAYOUT_ACTIVITYBUNDLEDOWNLOAD = 3;

  private static final int LAYOUT_ACTIVITYH5WEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTRAININGVIEW = 7;

  private static final int LAYOUT_ITEMCOURSEMATERIAL = 8;

  private static final int LAYOUT_ITEMCOURSESELECTEDVIEW = 9;

  private static final int LAYOUT_ITEMCOURSEVIEW = 10;

  private static final int LAYOUT_ITEMTRAININGCAMP = 11;

  private static final int LAYOUT_LAYOUTCOURSEMATERIAL = 12;

  private static final int LAYOUT_LAYOUTCOURSETITLE = 13;

  private static final int LAYOUT_LAYOUTGOODSADDRESS = 14;

  private static final int LAYOUT_LAYOUTL2COURSELIST = 15;

  private static final int LAYOUT_LAYOUTLEARNINGSHAREVIEW = 16;

  private static final int LAYOUT_LAYOUTTRAININGCAMPLIST = 17;

  private static final int LAYOUT_LAYOUTUPGRADEVIEW = 18;

  private static final int LAYOUT_TRAININGTOPCONVIEW = 19;

  private static final int LAYOUT_TRAININGTOPVIEW = 20;

  private static final int LAYOUT_VERIFICATIONVIEW = 21;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants. The initial capacity of 21 matches
   * the number of entries, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Example: R.layout.activity_main maps to 5, which later selects the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_edit, LAYOUT_ACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bundle_download, LAYOUT_ACTIVITYBUNDLEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_web_view, LAYOUT_ACTIVITYH5WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_view, LAYOUT_ACTIVITYTRAININGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_material, LAYOUT_ITEMCOURSEMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_selected_view, LAYOUT_ITEMCOURSESELECTEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_view, LAYOUT_ITEMCOURSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training_camp, LAYOUT_ITEMTRAININGCAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_material, LAYOUT_LAYOUTCOURSEMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_title, LAYOUT_LAYOUTCOURSETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_goods_address, LAYOUT_LAYOUTGOODSADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_l2_course_list, LAYOUT_LAYOUTL2COURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_learning_share_view, LAYOUT_LAYOUTLEARNINGSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_training_camp_list, LAYOUT_LAYOUTTRAININGCAMPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upgrade_view, LAYOUT_LAYOUTUPGRADEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_top_con_view, LAYOUT_TRAININGTOPCONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_top_view, LAYOUT_TRAININGTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verification_view, LAYOUT_VERIFICATIONVIEW);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is none of the layouts in
   * the table. For a listed layout, the view's tag must be exactly that layout's tag string: a
   * null tag raises RuntimeException, and any other mismatch raises IllegalArgumentException
   * quoting the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another package is absent from the table, so get returns 0 and the method
    // falls through to null, which leaves the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so views of other
      // packages' layouts are never rejected by this method.
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to any layout, so it is refused before the switch
      // is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESS: {
          // The comparison calls equals on the constant string, so a non-String tag, or a tag
          // naming a different layout or index, fails the check. For example, a view tagged
          // "layout/activity_main_0" passed with the activity_address layout id throws.
          if("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSEDIT: {
          if("layout/activity_address_edit_0".equals(tag)) {
            return new ActivityAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUNDLEDOWNLOAD: {
          if("layout/activity_bundle_download_0".equals(tag)) {
            return new ActivityBundleDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bundle_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5WEBVIEW: {
          if("layout/activity_h5_web_view_0".equals(tag)) {
            return new ActivityH5WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_web_view is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_main gives local 5, the tag "layout/activity_main_0"
        // passes the check, and new ActivityMainBindingImpl(component, view) is returned.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGVIEW: {
          if("layout/activity_training_view_0".equals(tag)) {
            return new ActivityTrainingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEMATERIAL: {
          if("layout/item_course_material_0".equals(tag)) {
            return new ItemCourseMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESELECTEDVIEW: {
          if("layout/item_course_selected_view_0".equals(tag)) {
            return new ItemCourseSelectedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_selected_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEVIEW: {
          if("layout/item_course_view_0".equals(tag)) {
            return new ItemCourseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGCAMP: {
          if("layout/item_training_camp_0".equals(tag)) {
            return new ItemTrainingCampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_camp is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSEMATERIAL: {
          if("layout/layout_course_material_0".equals(tag)) {
            return new LayoutCourseMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_material is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSETITLE: {
          if("layout/layout_course_title_0".equals(tag)) {
            return new LayoutCourseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOODSADDRESS: {
          if("layout/layout_goods_address_0".equals(tag)) {
            return new LayoutGoodsAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_goods_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTL2COURSELIST: {
          if("layout/layout_l2_course_list_0".equals(tag)) {
            return new LayoutL2CourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLEARNINGSHAREVIEW: {
          if("layout/layout_learning_share_view_0".equals(tag)) {
            return new LayoutLearningShareViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_learning_share_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRAININGCAMPLIST: {
          if("layout/layout_training_camp_list_0".equals(tag)) {
            return new LayoutTrainingCampListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_training_camp_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPGRADEVIEW: {
          if("layout/layout_upgrade_view_0".equals(tag)) {
            return new LayoutUpgradeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upgrade_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGTOPCONVIEW: {
          if("layout/training_top_con_view_0".equals(tag)) {
            return new TrainingTopConViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for training_top_con_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGTOPVIEW: {
          if("layout/training_top_view_0".equals(tag)) {
            return new TrainingTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for training_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFICATIONVIEW: {
          if("layout/verification_view_0".equals(tag)) {
            return new VerificationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verification_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 21 cases
    // either returns or throws.
    return null;
  }

  /**
   * Variant taking several root views for one layout. A null or empty array returns null before
   * any lookup; otherwise only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and a null tag on it throws even though the switch below has
      // no cases.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this package has a case here, so any listed layout whose first view is tagged
      // ends at the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/item_course_view_0" yields
   * R.layout.item_course_view. A null or unknown tag gives 0, the same "not found" value the
   * layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // The holder class is initialized on its first access here, so the map is built only when a
    // tag lookup is first made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id, for example 7 gives "model" and 0 gives
   * "_all". Ids outside 0..20 give null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one mapper per dependent package in the listed order,
   * 13 in all. The capacity of 13 matches that count. A caller can consult these mappers for
   * layouts, tags and ids this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrenex.basic.DataBinderMapperImpl());
    result.add(new com.garrenex.coms.DataBinderMapperImpl());
    result.add(new com.garrenex.logic.coms.DataBinderMapperImpl());
    result.add(new com.garrenex.mixed.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.appcommon.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.common.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.course.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.discovery.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.media.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.mine.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.user.DataBinderMapperImpl());
    result.add(new com.garrenex.ttschool.vendor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the numeric binding-variable ids, indexed from 0 to 20 without gaps. The SparseArray
   * capacity of 21 matches that count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "area");
      sKeys.put(3, "combination");
      sKeys.put(4, "courseName");
      sKeys.put(5, "hasCourseList");
      sKeys.put(6, "hasEmpty");
      sKeys.put(7, "model");
      sKeys.put(8, "participateNum");
      sKeys.put(9, "percent");
      sKeys.put(10, "percentText");
      sKeys.put(11, "phone");
      sKeys.put(12, "showDealWithingLoading");
      sKeys.put(13, "showEditView");
      sKeys.put(14, "startDownload");
      sKeys.put(15, "submitTextColor");
      sKeys.put(16, "title");
      sKeys.put(17, "userInfo");
      sKeys.put(18, "userName");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "vm");
    }
  }

  /**
   * Maps each tag to its R.layout id. Every key must equal, character for character, the string
   * that the matching switch case in getDataBinder tests, or getLayoutId and getDataBinder will
   * disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Example: a root view carrying this tag resolves through getLayoutId to
      // R.layout.activity_address.
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_address_edit_0", R.layout.activity_address_edit);
      sKeys.put("layout/activity_bundle_download_0", R.layout.activity_bundle_download);
      sKeys.put("layout/activity_h5_web_view_0", R.layout.activity_h5_web_view);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_training_view_0", R.layout.activity_training_view);
      sKeys.put("layout/item_course_material_0", R.layout.item_course_material);
      sKeys.put("layout/item_course_selected_view_0", R.layout.item_course_selected_view);
      sKeys.put("layout/item_course_view_0", R.layout.item_course_view);
      sKeys.put("layout/item_training_camp_0", R.layout.item_training_camp);
      sKeys.put("layout/layout_course_material_0", R.layout.layout_course_material);
      sKeys.put("layout/layout_course_title_0", R.layout.layout_course_title);
      sKeys.put("layout/layout_goods_address_0", R.layout.layout_goods_address);
      sKeys.put("layout/layout_l2_course_list_0", R.layout.layout_l2_course_list);
      sKeys.put("layout/layout_learning_share_view_0", R.layout.layout_learning_share_view);
      sKeys.put("layout/layout_training_camp_list_0", R.layout.layout_training_camp_list);
      sKeys.put("layout/layout_upgrade_view_0", R.layout.layout_upgrade_view);
      sKeys.put("layout/training_top_con_view_0", R.layout.training_top_con_view);
      sKeys.put("layout/training_top_view_0", R.layout.training_top_view);
      sKeys.put("layout/verification_view_0", R.layout.verification_view);
    }
  }
}
