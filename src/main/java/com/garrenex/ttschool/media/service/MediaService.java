/*
 * Exposes the audio player to other modules through a protocol interface and handles URI routes
 * for this module. Playback queries and controls are forwarded to the StoryPlayerManager
 * singleton. Players are opened through RedirectUtils or a route path. A single shared instance is
 * created lazily through a holder class.
 */
package com.garrenex.ttschool.media.service;

import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.componentlib.router.UriRouteProtocol;
import com.garrenex.ttschool.appcommon.model.CourseDetailParamVO;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.appcommon.service.protocol.MediaServiceProtocol;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;

import java.util.Map;

public class MediaService implements MediaServiceProtocol, UriRouteProtocol {

    /**
     * The JVM initialises the holder class only on first access, so the instance is created lazily
     * and once, without explicit locking.
     */
    public static MediaService getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void openMediaPlayerActivity(ParamDataIn paramDataIn) {
        // Any other payload, including null, is ignored and no screen opens.
        if (paramDataIn != null && paramDataIn.paramObject instanceof CourseDetailParamVO) {
            CourseDetailParamVO paramVO = (CourseDetailParamVO) paramDataIn.paramObject;
            RedirectUtils.startPlayerActivity(paramVO.courseInfo, paramVO.playIndex);
        }
    }

    @Override
    public void openVideoPlayerActivity(ParamDataIn paramDataIn) {
        // The payload is passed on unchanged, without the type check that the audio path makes.
        NavigationUtil.navigation("/media/videoPlay", paramDataIn);
    }

    @Override
    public LessonInfo currentMediaInfo() {
        return StoryPlayerManager.getInstance().getCurrentLessonVo();
    }

    @Override
    public boolean isMediaPlaying() {
        return StoryPlayerManager.getInstance().isPlaying();
    }

    @Override
    public void startMedia() {
        StoryPlayerManager.getInstance().startPlay();
    }

    @Override
    public void pauseMedia() {
        StoryPlayerManager.getInstance().pause();
    }

    @Override
    public void releaseMedia() {
        StoryPlayerManager.getInstance().release();
    }

    private static class SingletonHolder {
        private static MediaService instance = new MediaService();
    }

    @Override
    public boolean routeWithUri(String urlPath, String rawPath, Map<String, String> param) {
        // Router hands the whole uri first and its host second: the host names the action.
        switch (String.valueOf(rawPath)) {
            case "play":
                // The loaded course is cached for the player first, as the mini-player does; with
                // none loaded the player opens without one.
                if (StoryPlayerManager.getInstance().getCurrentCourseVO() != null) {
                    RedirectUtils.startPlayerActivity(StoryPlayerManager.getInstance().getCurrentCourseVO(),
                            StoryPlayerManager.getInstance().getCurrentPlayIndex());
                } else {
                    RouteNavigation.getInstance().navigation("/main/player");
                }
                // Reports the route as handled whether or not a course was loaded.
                return true;
        }
        // Any other host is left unhandled, and that includes a null one, which String.valueOf
        // turned into the text "null".
        return false;
    }
}
