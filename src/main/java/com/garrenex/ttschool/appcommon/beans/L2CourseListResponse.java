/*
 * Response body holding a page of CourseListItem entries; a null page is replaced by an empty
 * BaseDataList that is then kept, so items added to it stay.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

public class L2CourseListResponse extends BaseBean {

    private BaseDataList<CourseListItem> data;

    public BaseDataList<CourseListItem> getData() {
        if (data == null) {
            data = new BaseDataList<>();
        }
        return data;
    }

    public void setData(BaseDataList<CourseListItem> data) {
        this.data = data;
    }
}
