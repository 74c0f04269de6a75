/*
 * Maps this module's layout resource ids and root-view tags to data binding classes by extending
 * the androidx DataBinderMapper. A lookup turns an incoming layout id into a small internal number
 * from 1 to 35. getDataBinder then switches on that number, checks that the view's tag names the
 * same layout, and builds the matching binding. getLayoutId goes the other way, from a tag string
 * back to a layout id, and convertBrIdToString names two binding variable ids. All lookups read
 * static tables that are filled once in static initializers and never written again.
 */
package com.garrenex.ttschool.discovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.databinding.ActConfirmOrderBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ActCourseDetailBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ActDownloadDialogBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ActMyPlayBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ActSongDetailBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ActivityMineCouponsBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ActivityTestBindingImpl;
import com.garrenex.ttschool.discovery.databinding.BannerDiscoveryViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.DialogCouponsListBindingImpl;
import com.garrenex.ttschool.discovery.databinding.DialogGiftViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.FragCourseIntroduceBindingImpl;
import com.garrenex.ttschool.discovery.databinding.FragmentDiscoveryBindingImpl;
import com.garrenex.ttschool.discovery.databinding.HomeL2ListViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemConfirmOrderGiftBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemCouponsUseViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemCouponsUsedExpiredViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemCouponsViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemCourseListBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemDiscHorizontalViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemDiscPoetViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemFreeZoneBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemHomeL2CourseViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemHorizontalViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemMyPlayBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemOneElementViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemPoetBindingImpl;
import com.garrenex.ttschool.discovery.databinding.ItemTwoVideoViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.LayoutConfirmOrderAddressBindingImpl;
import com.garrenex.ttschool.discovery.databinding.LayoutConfirmOrderCouponsBindingImpl;
import com.garrenex.ttschool.discovery.databinding.LayoutConfirmOrderCourseInfoBindingImpl;
import com.garrenex.ttschool.discovery.databinding.LayoutConfirmOrderPayTypeBindingImpl;
import com.garrenex.ttschool.discovery.databinding.LayoutConfirmOrderSubmitBindingImpl;
import com.garrenex.ttschool.discovery.databinding.TopCourseDetailBindingImpl;
import com.garrenex.ttschool.discovery.databinding.TopCourseListViewBindingImpl;
import com.garrenex.ttschool.discovery.databinding.TopDiscoveryViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 35, one per layout, all distinct and positive. They must stay
   * above 0, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as
   * an unknown layout. Adding a layout takes four matching edits: a new constant, a put in the
   * static block below, a case in the switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTCONFIRMORDER = 1;

  private static final int LAYOUT_ACTCOURSEDETAIL = 2;

  private static final int LAYOUT_ACTDOWNLOADDIALOG = 3;

  private static final int LAYOUT_ACTMYPLAY = 4;

  private static final int LAYOUT_ACTSONGDETAIL = 5;

  private static final int LAYOUT_ACTIVITYMINECOUPONS = 6;

  private static final int LAYOUT_ACTIVITYTEST = 7;

  private static final int LAYOUT_BANNERDISCOVERYVIEW = 8;

  private static final int LAYOUT_DIALOGCOUPONSLIST = 9;

  private static final int LAYOUT_DIALOGGIFTVIEW = 10;

  private static final int LAYOUT_FRAGCOURSEINTRODUCE = 11;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 12;

  private static final int LAYOUT_HOMEL2LISTVIEW = 13;

  private static final int LAYOUT_ITEMCONFIRMORDERGIFT = 14;

  private static final int LAYOUT_ITEMCOUPONSUSEVIEW = 15;

  private static final int LAYOUT_ITEMCOUPONSUSEDEXPIREDVIEW = 16;

  private static final int LAYOUT_ITEMCOUPONSVIEW = 17;

  private static final int LAYOUT_ITEMCOURSELIST = 18;

  private static final int LAYOUT_ITEMDISCHORIZONTALVIEW = 19;

  private static final int LAYOUT_ITEMDISCPOETVIEW = 20;

  private static final int LAYOUT_ITEMFREEZONE = 21;

  private static final int LAYOUT_ITEMHOMEL2COURSEVIEW = 22;

  private static final int LAYOUT_ITEMHORIZONTALVIEW = 23;

  private static final int LAYOUT_ITEMMYPLAY = 24;

  private static final int LAYOUT_ITEMONEELEMENTVIEW = 25;

  private static final int LAYOUT_ITEMPOET = 26;

  private static final int LAYOUT_ITEMTWOVIDEOVIEW = 27;

  private static final int LAYOUT_LAYOUTCONFIRMORDERADDRESS = 28;

  private static final int LAYOUT_LAYOUTCONFIRMORDERCOUPONS = 29;

  private static final int LAYOUT_LAYOUTCONFIRMORDERCOURSEINFO = 30;

  private static final int LAYOUT_LAYOUTCONFIRMORDERPAYTYPE = 31;

  private static final int LAYOUT_LAYOUTCONFIRMORDERSUBMIT = 32;

  private static final int LAYOUT_TOPCOURSEDETAIL = 33;

  private static final int LAYOUT_TOPCOURSELISTVIEW = 34;

  private static final int LAYOUT_TOPDISCOVERYVIEW = 35;

  /**
   * Maps an R.layout id to one of the internal constants above. The capacity of 35 equals the
   * number of entries, so filling it needs no resize, although SparseIntArray would grow if more
   * were added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. A layout left out here gives 0 in the lookup, and getDataBinder then
    // returns null for it even if the switch has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_confirm_order, LAYOUT_ACTCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_course_detail, LAYOUT_ACTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_download_dialog, LAYOUT_ACTDOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my_play, LAYOUT_ACTMYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_song_detail, LAYOUT_ACTSONGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_coupons, LAYOUT_ACTIVITYMINECOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_discovery_view, LAYOUT_BANNERDISCOVERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupons_list, LAYOUT_DIALOGCOUPONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_view, LAYOUT_DIALOGGIFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_course_introduce, LAYOUT_FRAGCOURSEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_l2_list_view, LAYOUT_HOMEL2LISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order_gift, LAYOUT_ITEMCONFIRMORDERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupons_use_view, LAYOUT_ITEMCOUPONSUSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupons_used_expired_view, LAYOUT_ITEMCOUPONSUSEDEXPIREDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupons_view, LAYOUT_ITEMCOUPONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_list, LAYOUT_ITEMCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disc_horizontal_view, LAYOUT_ITEMDISCHORIZONTALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disc_poet_view, LAYOUT_ITEMDISCPOETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_zone, LAYOUT_ITEMFREEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_l2_course_view, LAYOUT_ITEMHOMEL2COURSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_view, LAYOUT_ITEMHORIZONTALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_play, LAYOUT_ITEMMYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_element_view, LAYOUT_ITEMONEELEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poet, LAYOUT_ITEMPOET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_video_view, LAYOUT_ITEMTWOVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_address, LAYOUT_LAYOUTCONFIRMORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_coupons, LAYOUT_LAYOUTCONFIRMORDERCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_course_info, LAYOUT_LAYOUTCONFIRMORDERCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_pay_type, LAYOUT_LAYOUTCONFIRMORDERPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_submit, LAYOUT_LAYOUTCONFIRMORDERSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_course_detail, LAYOUT_TOPCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_course_list_view, LAYOUT_TOPCOURSELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_discovery_view, LAYOUT_TOPDISCOVERYVIEW);
  }

  /**
   * Builds the binding for a single root view of a known layout. For example, R.layout.item_poet
   * looks up to 26, the view's tag must equal "layout/item_poet_0", and an ItemPoetBindingImpl is
   * returned. An unknown layout id returns null, a null tag throws RuntimeException, and a tag
   * naming another layout throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not in the table, for example a layout from
    // another module, and that 0 skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. An unknown layout id with a null tag
      // still returns null without throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Has no default branch, because every value the lookup can produce, 1 through 35, has its
      // own case. Each case either returns or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCONFIRMORDER: {
          // The constant string is the receiver of equals, so a tag that is not a String, or is a
          // different string, just compares false and reaches the throw. It does not raise a
          // ClassCastException.
          if ("layout/act_confirm_order_0".equals(tag)) {
            return new ActConfirmOrderBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was actually set as the tag.
          throw new IllegalArgumentException("The tag for act_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCOURSEDETAIL: {
          if ("layout/act_course_detail_0".equals(tag)) {
            return new ActCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDOWNLOADDIALOG: {
          if ("layout/act_download_dialog_0".equals(tag)) {
            return new ActDownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMYPLAY: {
          if ("layout/act_my_play_0".equals(tag)) {
            return new ActMyPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_my_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSONGDETAIL: {
          if ("layout/act_song_detail_0".equals(tag)) {
            return new ActSongDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_song_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECOUPONS: {
          if ("layout/activity_mine_coupons_0".equals(tag)) {
            return new ActivityMineCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // Each case pairs exactly one layout name with its "_0" tag. Renaming a layout therefore
        // means changing this string, the thrown message and the InnerLayoutIdLookup key together.
        case  LAYOUT_BANNERDISCOVERYVIEW: {
          if ("layout/banner_discovery_view_0".equals(tag)) {
            return new BannerDiscoveryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_discovery_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONSLIST: {
          if ("layout/dialog_coupons_list_0".equals(tag)) {
            return new DialogCouponsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupons_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTVIEW: {
          if ("layout/dialog_gift_view_0".equals(tag)) {
            return new DialogGiftViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOURSEINTRODUCE: {
          if ("layout/frag_course_introduce_0".equals(tag)) {
            return new FragCourseIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_course_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERY: {
          if ("layout/fragment_discovery_0".equals(tag)) {
            return new FragmentDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEL2LISTVIEW: {
          if ("layout/home_l2_list_view_0".equals(tag)) {
            return new HomeL2ListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_l2_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMORDERGIFT: {
          if ("layout/item_confirm_order_gift_0".equals(tag)) {
            return new ItemConfirmOrderGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_order_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONSUSEVIEW: {
          if ("layout/item_coupons_use_view_0".equals(tag)) {
            return new ItemCouponsUseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons_use_view is invalid. Received: " + tag);
        }
        // Matching is exact, so "layout/item_coupons_used_expired_view_0" and
        // "layout/item_coupons_view_0" never satisfy each other's case even though the names
        // overlap.
        case  LAYOUT_ITEMCOUPONSUSEDEXPIREDVIEW: {
          if ("layout/item_coupons_used_expired_view_0".equals(tag)) {
            return new ItemCouponsUsedExpiredViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons_used_expired_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONSVIEW: {
          if ("layout/item_coupons_view_0".equals(tag)) {
            return new ItemCouponsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELIST: {
          if ("layout/item_course_list_0".equals(tag)) {
            return new ItemCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCHORIZONTALVIEW: {
          if ("layout/item_disc_horizontal_view_0".equals(tag)) {
            return new ItemDiscHorizontalViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_disc_horizontal_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCPOETVIEW: {
          if ("layout/item_disc_poet_view_0".equals(tag)) {
            return new ItemDiscPoetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_disc_poet_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREEZONE: {
          if ("layout/item_free_zone_0".equals(tag)) {
            return new ItemFreeZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEL2COURSEVIEW: {
          if ("layout/item_home_l2_course_view_0".equals(tag)) {
            return new ItemHomeL2CourseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_l2_course_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALVIEW: {
          if ("layout/item_horizontal_view_0".equals(tag)) {
            return new ItemHorizontalViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPLAY: {
          if ("layout/item_my_play_0".equals(tag)) {
            return new ItemMyPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONEELEMENTVIEW: {
          if ("layout/item_one_element_view_0".equals(tag)) {
            return new ItemOneElementViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_element_view is invalid. Received: " + tag);
        }
        // Shows the full path for item_poet: lookup value 26 selects this case, the "_0" tag is
        // confirmed, and the view is passed to ItemPoetBindingImpl along with the component.
        case  LAYOUT_ITEMPOET: {
          if ("layout/item_poet_0".equals(tag)) {
            return new ItemPoetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWOVIDEOVIEW: {
          if ("layout/item_two_video_view_0".equals(tag)) {
            return new ItemTwoVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_two_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMORDERADDRESS: {
          if ("layout/layout_confirm_order_address_0".equals(tag)) {
            return new LayoutConfirmOrderAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_order_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMORDERCOUPONS: {
          if ("layout/layout_confirm_order_coupons_0".equals(tag)) {
            return new LayoutConfirmOrderCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_order_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMORDERCOURSEINFO: {
          if ("layout/layout_confirm_order_course_info_0".equals(tag)) {
            return new LayoutConfirmOrderCourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_order_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMORDERPAYTYPE: {
          if ("layout/layout_confirm_order_pay_type_0".equals(tag)) {
            return new LayoutConfirmOrderPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_order_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMORDERSUBMIT: {
          if ("layout/layout_confirm_order_submit_0".equals(tag)) {
            return new LayoutConfirmOrderSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_order_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPCOURSEDETAIL: {
          if ("layout/top_course_detail_0".equals(tag)) {
            return new TopCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPCOURSELISTVIEW: {
          if ("layout/top_course_list_view_0".equals(tag)) {
            return new TopCourseListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_course_list_view is invalid. Received: " + tag);
        }
        // Last of the 35 cases. Its constant, 35, equals the lookup capacity and the size of
        // InnerLayoutIdLookup, and the three counts move together when layouts are added.
        case  LAYOUT_TOPDISCOVERYVIEW: {
          if ("layout/top_discovery_view_0".equals(tag)) {
            return new TopDiscoveryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_discovery_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array returns null before
   * any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same 0-means-unknown rule applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null tag there throws for a known layout, and the
      // other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null, because no case in
    // it constructs a binding.
    return null;
  }

  /**
   * Converts a root-view tag back to its R.layout id. For example, "layout/item_poet_0" gives
   * R.layout.item_poet, and a tag not in the table, such as "layout/item_poet_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away. This is the same value an unknown tag produces, so
    // callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Reading the holder's field triggers InnerLayoutIdLookup's static initializer on first use,
    // so its map is built only when the first tag lookup happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since returning a null Integer as int would throw
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id: 0 gives "_all", 1 gives "participateNum", and any
   * other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so the two-entry table exists from then on and is
    // only read afterwards.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding a fresh instance of each of seven other mappers on every call. One
   * comes from the androidx base adapters package and six from sibling packages in this program.
   * The capacity of 7 matches the number of add calls, so the list never resizes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Each mapper here is named by its fully qualified class name, because every one shares the
    // simple name DataBinderMapperImpl with this class and a plain import would clash.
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
   * Holder class for the binding variable names. As a static nested class, it is initialized on
   * its first access rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two ids put below. Ids are keys and names are values, which is
     * the reverse direction from InnerLayoutIdLookup.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is reserved for "_all" and id 1 for the single named variable, so convertBrIdToString
      // answers only these two ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "participateNum");
    }
  }

  /**
   * Holder for the tag-to-layout map that getLayoutId reads. Its static block runs on first
   * access, after which the map is only read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same "layout/<name>_0" strings that getDataBinder compares against. The two
     * must agree, or a layout found by tag would fail its own tag check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Maps each tag to its R.layout id, covering the same 35 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP. A layout listed there but not here would still bind, but
      // getLayoutId would return 0 for its tag.
      sKeys.put("layout/act_confirm_order_0", R.layout.act_confirm_order);
      sKeys.put("layout/act_course_detail_0", R.layout.act_course_detail);
      sKeys.put("layout/act_download_dialog_0", R.layout.act_download_dialog);
      sKeys.put("layout/act_my_play_0", R.layout.act_my_play);
      sKeys.put("layout/act_song_detail_0", R.layout.act_song_detail);
      sKeys.put("layout/activity_mine_coupons_0", R.layout.activity_mine_coupons);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/banner_discovery_view_0", R.layout.banner_discovery_view);
      sKeys.put("layout/dialog_coupons_list_0", R.layout.dialog_coupons_list);
      sKeys.put("layout/dialog_gift_view_0", R.layout.dialog_gift_view);
      sKeys.put("layout/frag_course_introduce_0", R.layout.frag_course_introduce);
      sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      sKeys.put("layout/home_l2_list_view_0", R.layout.home_l2_list_view);
      sKeys.put("layout/item_confirm_order_gift_0", R.layout.item_confirm_order_gift);
      sKeys.put("layout/item_coupons_use_view_0", R.layout.item_coupons_use_view);
      sKeys.put("layout/item_coupons_used_expired_view_0", R.layout.item_coupons_used_expired_view);
      sKeys.put("layout/item_coupons_view_0", R.layout.item_coupons_view);
      sKeys.put("layout/item_course_list_0", R.layout.item_course_list);
      sKeys.put("layout/item_disc_horizontal_view_0", R.layout.item_disc_horizontal_view);
      sKeys.put("layout/item_disc_poet_view_0", R.layout.item_disc_poet_view);
      sKeys.put("layout/item_free_zone_0", R.layout.item_free_zone);
      sKeys.put("layout/item_home_l2_course_view_0", R.layout.item_home_l2_course_view);
      sKeys.put("layout/item_horizontal_view_0", R.layout.item_horizontal_view);
      sKeys.put("layout/item_my_play_0", R.layout.item_my_play);
      sKeys.put("layout/item_one_element_view_0", R.layout.item_one_element_view);
      sKeys.put("layout/item_poet_0", R.layout.item_poet);
      sKeys.put("layout/item_two_video_view_0", R.layout.item_two_video_view);
      sKeys.put("layout/layout_confirm_order_address_0", R.layout.layout_confirm_order_address);
      sKeys.put("layout/layout_confirm_order_coupons_0", R.layout.layout_confirm_order_coupons);
      sKeys.put("layout/layout_confirm_order_course_info_0", R.layout.layout_confirm_order_course_info);
      sKeys.put("layout/layout_confirm_order_pay_type_0", R.layout.layout_confirm_order_pay_type);
      sKeys.put("layout/layout_confirm_order_submit_0", R.layout.layout_confirm_order_submit);
      sKeys.put("layout/top_course_detail_0", R.layout.top_course_detail);
      sKeys.put("layout/top_course_list_view_0", R.layout.top_course_list_view);
      // Final entry. A duplicate key added later would silently replace the earlier value, because
      // HashMap.put overwrites an existing mapping.
      sKeys.put("layout/top_discovery_view_0", R.layout.top_discovery_view);
    }
  }
}
