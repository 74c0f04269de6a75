/*
 * Base for relative layouts that inflate their own content and run setup hooks in the constructor;
 * subclasses give the layout id and override only the hooks they need.
 */
package com.garrenex.ttschool.common.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * 自定义控件基类（相对布局）：构造时加载 getLayoutId() 的布局，再依次调用
 * initAttributeSet、doInitView、doInitListener。
 */
public abstract class BaseRelativeLayout extends RelativeLayout {

    public BaseRelativeLayout(Context context) {
        this(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId is called before subclass fields are initialized; zero skips inflation while
        // the hooks still run.
        int layoutId = getLayoutId();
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
}
