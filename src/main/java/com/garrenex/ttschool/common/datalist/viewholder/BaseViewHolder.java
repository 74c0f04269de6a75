/*
 * Base for list row holders: createView builds the row once, then showData and setItemData run for
 * each position it is bound to; the lifecycle hooks are empty for subclasses to override.
 */
package com.garrenex.ttschool.common.datalist.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> {

    protected T itemData;

    protected Context context;

    protected OnEventProcessor mOnEventProcessor;

    /**
     * Starts at 0 while mPosition starts at -1, so stillHoldLastItemData is false before any
     * binding.
     */
    protected int mLastPosition;

    protected int mPosition = -1;

    public void setOnEventProcessor(OnEventProcessor mOnEventProcessor) {
        this.mOnEventProcessor = mOnEventProcessor;
    }

    protected View view;
    /**
     * 初始化界面与UI事件 游离态的，有可能会没有调用showData
     * @param parent
     * @return
     */
    public View createView(ViewGroup parent) {
        // Only records the context; subclasses call super first, then build and return their own
        // view.
        context = parent.getContext();
        return null;
    }

    public void showData(int position, T data) {
        itemData = data;
    }


    /**
     * 设置ViewHolder状态
     * @param position
     * @param view
     */
    public void setItemData(int position, View view){
        // E.g. binding position 3 twice in a row leaves both fields at 3, so stillHoldLastItemData
        // reports the same item.
        mLastPosition = mPosition;
        mPosition = position;
    }

    /**
     * ViewHolder回收时会被调用
     */
    public void onRecycled() {

    }

    /**
     * ViewHolder是否和上一个item是同一个
     * @return true表示和上个item是同一个
     */
    public boolean stillHoldLastItemData(){
        return mLastPosition == mPosition;
    }
    /**
     * ViewHolder已经绑定到Windows时调用
     */
    public void onViewAttachedToWindow(){

    }

    /**
     * ViewHolder已经从Window中Detached时调用
     */
    public void onViewDetachedFromWindow(){

    }
}
