/*
 * Describes one list item: the view-holder class that should render it, an optional payload, and
 * an optional click callback. ViewHolderCreator reads the class to register and choose a holder
 * type. The static bind factories, the constructors and the chainable setters are different ways
 * to fill the same three fields, any of which may stay null.
 */
package com.garrenex.ttschool.common.datalist.model;

import android.view.View;

public class BaseVO{
    private Class<?> viewCls;

    /**
     * Subclasses implement only the one-argument form; the two-argument form forwards to it and
     * drops the data model unless it is overridden.
     */
    public abstract static class ViewHolderCallback {
        public void onViewClicked(View viewHolder, Object dataModel) {
            onViewClicked( viewHolder);
        }
        abstract public void onViewClicked(View viewHolder);
    }

    private ViewHolderCallback callback;

    private Object dataModel;

    /**
     * The cast pins the call to the constructor that takes a callback rather than the one that
     * takes a data model.
     */
    public static BaseVO bind(Class<?> viewCls) {
        return new BaseVO(viewCls, (ViewHolderCallback) null);
    }

    public static BaseVO bind(Class<?> viewCls, ViewHolderCallback callback) {
        return new BaseVO(viewCls, callback);
    }

    public static BaseVO bind(Class<?> viewCls, Object dataModel) {
        return new BaseVO(viewCls, dataModel,(ViewHolderCallback) null);
    }

    public static BaseVO bind(Class<?> viewCls, Object dataModel, ViewHolderCallback callback) {
        return new BaseVO(viewCls, dataModel, callback);
    }

    public BaseVO() {
    }

    public BaseVO(Class<?> viewCls) {
        this(viewCls, (ViewHolderCallback) null);
    }

    public BaseVO(Class<?> viewCls, ViewHolderCallback callback) {
        this.viewCls = viewCls;
        this.callback = callback;
    }

    public BaseVO(Class<?> viewCls, Object dataModel) {
        this(viewCls, dataModel, (ViewHolderCallback) null);
    }

    public BaseVO(Class<?> viewCls, Object dataModel, ViewHolderCallback callback) {
        this.viewCls = viewCls;
        this.dataModel = dataModel;
        this.callback = callback;
    }

    /**
     * 获取视图类
     * @return
     */
    public Class<?> getViewCls() {
        return viewCls;
    }

    /**
     * Returns this so setters can be chained, e.g. bind(cls).setDataModel(m).setCallback(cb).
     */
    public BaseVO setViewCls(Class<?> viewCls) {
        this.viewCls = viewCls;
        return this;
    }

    /**
     * 获取数据模型
     * @return
     */
    public Object getDataModel() {
        return dataModel;
    }

    public BaseVO setDataModel(Object dataModel) {
        this.dataModel = dataModel;
        return this;
    }


    /**
     * 获取回调
     * @return
     */
    public ViewHolderCallback getCallback() {
        return callback;
    }

    public BaseVO setCallback(ViewHolderCallback callback) {
        this.callback = callback;
        return this;
    }

}
