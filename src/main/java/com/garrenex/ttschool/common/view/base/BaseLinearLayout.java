/*
 * Base for linear layouts that inflate their own content and run setup hooks in the constructor.
 * It also keeps a single listener slot through which subclasses report clicks on their child
 * views, with an index and optional data.
 */
package com.garrenex.ttschool.common.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 自定义控件基类（线性布局）：构造时加载 getLayoutId() 的布局，再依次调用
 * initAttributeSet、doInitView、doInitListener。
 */
public abstract class BaseLinearLayout extends LinearLayout {

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs before subclass fields are initialized, so the layout id must not
        // depend on them.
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

    /**
     * 子控件点击回调：子类调用 onChildViewClick 交给外部监听
     */
    public interface OnChildViewClickListener {
        void onChildViewClick(View view, int index, Object... data);
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null turns reporting
     * off.
     */
    private OnChildViewClickListener onChildViewClickListener;

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        this.onChildViewClickListener = listener;
    }

    /**
     * With no listener set, the click is dropped silently.
     */
    protected void onChildViewClick(View view, int index, Object... data) {
        if (onChildViewClickListener != null) {
            onChildViewClickListener.onChildViewClick(view, index, data);
        }
    }
}
