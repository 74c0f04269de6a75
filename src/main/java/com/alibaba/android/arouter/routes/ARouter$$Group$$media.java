/*
 * Holds the six activity routes of the "media" group, which cover essays, play lists, video
 * playback and screen mapping. The mod_media root maps "media" to this class, and the router loads
 * these entries into the atlas when a /media path is needed. Keys keep their mixed case, while the
 * path inside each RouteMeta is lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrenex.ttschool.media.activity.CourseEssayAct;
import com.garrenex.ttschool.media.activity.FullScreenVideoPlayActivity;
import com.garrenex.ttschool.media.activity.MediaPlayListActivity;
import com.garrenex.ttschool.media.activity.MediaVideoPlayActivity;
import com.garrenex.ttschool.media.activity.ScreenMappingManagerActivity;
import com.garrenex.ttschool.media.activity.VideoPlayerActivity;

import java.util.Map;

public class ARouter$$Group$$media implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key starts its last segment with a capital C, "/media/CourseEssay", but the stored path
    // is "/media/courseessay". Only the capitalised key matches this map entry.
    atlas.put("/media/CourseEssay", RouteMeta.build(RouteType.ACTIVITY, CourseEssayAct.class, "/media/courseessay", "media", null, -1, Integer.MIN_VALUE));
    atlas.put("/media/mediaPlayList", RouteMeta.build(RouteType.ACTIVITY, MediaPlayListActivity.class, "/media/mediaplaylist", "media", null, -1, Integer.MIN_VALUE));
    atlas.put("/media/mediaVideoPlay", RouteMeta.build(RouteType.ACTIVITY, MediaVideoPlayActivity.class, "/media/mediavideoplay", "media", null, -1, Integer.MIN_VALUE));
    atlas.put("/media/screenMappingManager", RouteMeta.build(RouteType.ACTIVITY, ScreenMappingManagerActivity.class, "/media/screenmappingmanager", "media", null, -1, Integer.MIN_VALUE));
    atlas.put("/media/videoPlay", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/media/videoplay", "media", null, -1, Integer.MIN_VALUE));
    // Lookups must use the key exactly as spelled here, "/media/videoPlayFullScreem", or they will
    // not find this entry.
    atlas.put("/media/videoPlayFullScreem", RouteMeta.build(RouteType.ACTIVITY, FullScreenVideoPlayActivity.class, "/media/videoplayfullscreem", "media", null, -1, Integer.MIN_VALUE));
  }
}
