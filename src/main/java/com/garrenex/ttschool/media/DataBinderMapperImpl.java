/*
 * Maps this module's eight data-binding layouts to their binding classes for the data-binding
 * runtime. A static table turns each resource layout id into a small local index. getDataBinder
 * switches on that index and checks the root view's tag before building the matching binding,
 * while getLayoutId does the reverse lookup from tag text to resource id. collectDependencies
 * names the mappers of the modules this one builds on, so their layouts resolve too. All tables
 * are filled in static initializers and only read afterwards.
 */
package com.garrenex.ttschool.media;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.media.databinding.ActCourseEssayBindingImpl;
import com.garrenex.ttschool.media.databinding.ActivityFullScreenVideoPlayBindingImpl;
import com.garrenex.ttschool.media.databinding.ActivityMediaPlayBindingImpl;
import com.garrenex.ttschool.media.databinding.ActivityMediaPlayListBindingImpl;
import com.garrenex.ttschool.media.databinding.ActivityMediaVideoPlayBindingImpl;
import com.garrenex.ttschool.media.databinding.ActivityScreenMappingManagerBindingImpl;
import com.garrenex.ttschool.media.databinding.FragmentMediaPlayCoverBindingImpl;
import com.garrenex.ttschool.media.databinding.FragmentMediaPlayLyricBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because the lookup table returns 0 for an unknown layout, and
   * getDataBinder treats 0 as not handled here.
   */
  private static final int LAYOUT_ACTCOURSEESSAY = 1;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEOPLAY = 2;

  private static final int LAYOUT_ACTIVITYMEDIAPLAY = 3;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYLIST = 4;

  private static final int LAYOUT_ACTIVITYMEDIAVIDEOPLAY = 5;

  private static final int LAYOUT_ACTIVITYSCREENMAPPINGMANAGER = 6;

  private static final int LAYOUT_FRAGMENTMEDIAPLAYCOVER = 7;

  private static final int LAYOUT_FRAGMENTMEDIAPLAYLYRIC = 8;

  /**
   * Keyed by R.layout resource id and valued by local index; the capacity matches the eight
   * layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.media.R.layout.act_course_essay, LAYOUT_ACTCOURSEESSAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.media.R.layout.activity_full_screen_video_play, LAYOUT_ACTIVITYFULLSCREENVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.media.R.layout.activity_media_play, LAYOUT_ACTIVITYMEDIAPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.media.R.layout.activity_media_play_list, LAYOUT_ACTIVITYMEDIAPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.media.R.layout.activity_media_video_play, LAYOUT_ACTIVITYMEDIAVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.media.R.layout.activity_screen_mapping_manager, LAYOUT_ACTIVITYSCREENMAPPINGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.media.R.layout.fragment_media_play_cover, LAYOUT_FRAGMENTMEDIAPLAYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrenex.ttschool.media.R.layout.fragment_media_play_lyric, LAYOUT_FRAGMENTMEDIAPLAYLYRIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the id is absent, so a layout not listed here skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root identifies which layout it came from; a missing tag is
      // treated as an error rather than as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCOURSEESSAY: {
          // Example: R.layout.act_course_essay maps to index 1, and only a root tagged exactly
          // "layout/act_course_essay_0" gets an ActCourseEssayBindingImpl; any other tag for a
          // known layout throws instead of returning null.
          if ("layout/act_course_essay_0".equals(tag)) {
            return new ActCourseEssayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_course_essay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENVIDEOPLAY: {
          if ("layout/activity_full_screen_video_play_0".equals(tag)) {
            return new ActivityFullScreenVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPLAY: {
          if ("layout/activity_media_play_0".equals(tag)) {
            return new ActivityMediaPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPLAYLIST: {
          if ("layout/activity_media_play_list_0".equals(tag)) {
            return new ActivityMediaPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAVIDEOPLAY: {
          if ("layout/activity_media_video_play_0".equals(tag)) {
            return new ActivityMediaVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENMAPPINGMANAGER: {
          if ("layout/activity_screen_mapping_manager_0".equals(tag)) {
            return new ActivityScreenMappingManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_mapping_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAPLAYCOVER: {
          if ("layout/fragment_media_play_cover_0".equals(tag)) {
            return new FragmentMediaPlayCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_play_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAPLAYLYRIC: {
          if ("layout/fragment_media_play_lyric_0".equals(tag)) {
            return new FragmentMediaPlayLyricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_play_lyric is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the table, since every listed index either returns or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-root overload, a null or empty array yields null, and only the first view's tag
    // is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same index lookup as the single-view overload; unknown layouts return null without
    // reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check every layout ends in the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: "layout/activity_media_play_0" gives R.layout.activity_media_play,
    // while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not present in the lookup table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call naming the data-binding mappers of seven dependency
    // modules, so bindings for their layouts can be resolved through them.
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
   * Holder class whose static table is built the first time convertBrIdToString touches it; it
   * holds only two entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "participateNum");
    }
  }

  /**
   * Holder for tag-to-resource-id entries, initialized on first use by getLayoutId; its keys are
   * the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/act_course_essay_0", com.garrenex.ttschool.media.R.layout.act_course_essay);
      sKeys.put("layout/activity_full_screen_video_play_0", com.garrenex.ttschool.media.R.layout.activity_full_screen_video_play);
      sKeys.put("layout/activity_media_play_0", com.garrenex.ttschool.media.R.layout.activity_media_play);
      sKeys.put("layout/activity_media_play_list_0", com.garrenex.ttschool.media.R.layout.activity_media_play_list);
      sKeys.put("layout/activity_media_video_play_0", com.garrenex.ttschool.media.R.layout.activity_media_video_play);
      sKeys.put("layout/activity_screen_mapping_manager_0", com.garrenex.ttschool.media.R.layout.activity_screen_mapping_manager);
      sKeys.put("layout/fragment_media_play_cover_0", com.garrenex.ttschool.media.R.layout.fragment_media_play_cover);
      sKeys.put("layout/fragment_media_play_lyric_0", com.garrenex.ttschool.media.R.layout.fragment_media_play_lyric);
    }
  }
}
