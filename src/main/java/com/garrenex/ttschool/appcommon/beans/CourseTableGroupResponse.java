/*
 * Response body holding a page of course table groups; the getter creates and keeps an empty page
 * when data is null, so later changes to it persist.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

public class CourseTableGroupResponse extends BaseBean {

    private BaseDataList<CourseTableGroupItem> data;

    public BaseDataList<CourseTableGroupItem> getData() {
        if (data == null) {
            data = new BaseDataList<>();
        }
        return data;
    }

    public void setData(BaseDataList<CourseTableGroupItem> data) {
        this.data = data;
    }
}
