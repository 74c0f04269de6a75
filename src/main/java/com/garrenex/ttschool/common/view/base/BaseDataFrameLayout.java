/*
 * Base for frame layouts that inflate their own content and are refreshed with one item of type T;
 * subclasses give the layout and the rendering.
 */
package com.garrenex.ttschool.common.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * 显示一份数据的帧布局控件：构造时加载 getLayoutId() 的布局，再依次调用
 * initAttributeSet、doInitView、doInitListener；update(data) 刷新界面。
 */
public abstract class BaseDataFrameLayout<T> extends FrameLayout {

    public BaseDataFrameLayout(Context context) {
        this(context, null);
    }

    public BaseDataFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs before subclass fields are initialized, so it must not read them.
        int layoutId = getLayoutId();
        // Zero skips inflation, and the hooks still run.
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        initAttributeSet(attrs);
        doInitView();
        doInitListener();
    }

    public abstract int getLayoutId();

    protected void initAttributeSet(AttributeSet attrs) {
    }

    public void doInitView() {
    }

    public void doInitListener() {
    }

    public abstract void update(T data);
}
