/*
 * Holds extra page data carried beside a list in BaseDataList: a data type code, two background
 * image references and an order id as a string. Every getter returns the stored value, so each
 * string can be null, even on the empty instance that BaseDataList creates.
 */
package com.garrenex.ttschool.appcommon.beans;

public class ExtraInfo {

    private int dataType;
    private String l2BgImg;
    private String l2LessonBgImg;
    private String orderIdStr;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getL2LessonBgImg() {
        return l2LessonBgImg;
    }

    public void setL2LessonBgImg(String l2LessonBgImg) {
        this.l2LessonBgImg = l2LessonBgImg;
    }

    public String getL2BgImg() {
        return l2BgImg;
    }

    public void setL2BgImg(String l2BgImg) {
        this.l2BgImg = l2BgImg;
    }

    public String getOrderIdStr() {
        return orderIdStr;
    }

    public void setOrderIdStr(String orderIdStr) {
        this.orderIdStr = orderIdStr;
    }
}
