/*
 * Serializable pair of course id and goods id, set through the constructor and read via public
 * fields.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;

/**
 * 参数对象
 */

public class IdInfo implements Serializable {

    public long courseId;
    public long goodsId;

    public IdInfo(long courseId, long goodsId) {
        this.courseId = courseId;
        this.goodsId = goodsId;
    }
}
