/*
 * Supplies the title count, each title view and the indicator for a CommonNavigator. A
 * DataSetObservable lets the navigator register for change notices, and notifyDataSetChanged
 * triggers a full rebuild in every registered navigator.
 */
package com.garrenex.coms.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * 导航的标题和指示器适配器
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Keeps the registered observers; CommonNavigator registers its own observer in setAdapter.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * 重新构建标题和指示器
     */
    public final void notifyDataSetChanged() {
        // Calls onChanged on each registered observer, and every registered CommonNavigator then
        // rebuilds its titles and indicator.
        dataSetObservable.notifyChanged();
    }
}
