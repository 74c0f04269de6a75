package com.garrenex.ttschool.media.event;

/**
 * 视频播放Fragment不可见
 */
public class VideoInvisibleEvent {
}
