/*
 * Serializable pair of course and goods ids, built by DiscoverService for song list navigation.
 */
package com.garrenex.ttschool.discovery.model;

import java.io.Serializable;

public class SongListParamsVo implements Serializable {
    public long courseId;
    public long goodsId;

    public SongListParamsVo(long courseId, long goodsId) {
        this.courseId = courseId;
        this.goodsId = goodsId;
    }
}
