package com.garrenex.ttschool.media.event;

/**
 * 视频播放Fragment可见
 */
public class VideoVisibleEvent {
}
