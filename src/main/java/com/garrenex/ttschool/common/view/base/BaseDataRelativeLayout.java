/*
 * Adds a typed update(T) to the relative layout base, which already inflates the content and runs
 * the setup hooks on construction; subclasses render the item in update.
 */
package com.garrenex.ttschool.common.view.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 显示一份数据的相对布局控件：update(data) 刷新界面
 */
public abstract class BaseDataRelativeLayout<T> extends BaseRelativeLayout {

    public BaseDataRelativeLayout(Context context) {
        super(context);
    }

    public BaseDataRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void update(T data);
}
