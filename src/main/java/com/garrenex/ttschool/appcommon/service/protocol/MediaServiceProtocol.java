/*
 * Service contract for opening the media or video player with a ParamDataIn, starting, pausing and
 * releasing playback, and reading the current LessonInfo and playing state.
 */
package com.garrenex.ttschool.appcommon.service.protocol;

import com.garrenex.componentlib.router.ServiceProtocol;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.common.base.ParamDataIn;

public interface MediaServiceProtocol extends ServiceProtocol {

    void openMediaPlayerActivity(ParamDataIn paramDataIn);

    void openVideoPlayerActivity(ParamDataIn paramDataIn);

    boolean isMediaPlaying();

    void startMedia();

    void pauseMedia();

    void releaseMedia();

    LessonInfo currentMediaInfo();
}
