/*
 * Carries a list screen's title, data, list mode and page size into DataListController. The mode
 * is one of the four LIST_MODE constants, which the controller maps to enabled refresh and
 * load-more gestures. Each shorter constructor passes a null title or data to the four-argument
 * one; those without a page size use 20.
 */
package com.garrenex.ttschool.common.datalist;

import com.garrenex.ttschool.common.base.ParamDataIn;

public class DataListParamData extends ParamDataIn {
    public static final int LIST_MODE_NONE = 0;
    public static final int LIST_MODE_PULL_DOWN_TO_REFRESH = 1;
    public static final int LIST_MODE_PULL_UP_TO_LOAD_MORE = 2;
    /**
     * Turns on both gestures; the controller's default branch treats any unlisted value the same
     * way.
     */
    public static final int LIST_MODE_BOTH = 3;

    private int dataListMode;
    private int pageSize ;

    public DataListParamData(int dataListMode,int pageSize) {
        this(null,null,dataListMode,pageSize);
    }
    public DataListParamData(int dataListMode) {
        this(null,null, dataListMode,20);
    }

    public DataListParamData(Object data, int dataListMode) {
        this(null,data, dataListMode,20);
    }

    public DataListParamData(String title, Object data, int dataListMode) {
        this(title, data, dataListMode,20);
    }
    public DataListParamData(String title, Object data, int dataListMode,int pageSize) {
        super(title, data);

        this.dataListMode = dataListMode;
        this.pageSize=pageSize;
    }

    public int getDataListMode(){
        return dataListMode;
    }
    /**
     * This has effect only before the controller is built, since the controller reads the size
     * once, in its constructor.
     */
    public void setPageSize(int pageSize){
        this.pageSize =pageSize;
    }
    public int getPageSize(){
        return pageSize;
    }
}
