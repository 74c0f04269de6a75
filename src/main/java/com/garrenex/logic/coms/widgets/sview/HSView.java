/*
 * Builds a horizontal row of item views, each inflated from a layout resource, inside a
 * LinearLayout container that is the scroll view's only child, with separator views between items.
 * The size of each item comes from screen width, XML padding and separator size, so that
 * firstScreenNumber items fill the first screen. The constructor builds a grey placeholder row of
 * firstScreenNumber items. build(List) or build(T...) replaces it and reports each real item to
 * OnHSViewListener. resetViewSize reapplies sizes to the existing items after the size setters
 * change.
 */
package com.garrenex.logic.coms.widgets.sview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garrenex.libsdk.logs.CrashUtils;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.logic.coms.R;

import java.util.List;

/********************
* @describe 自定义列表(横向滚动)
*  以LinearLayout为子类的HorizontalScrollView
*  每个item构建时通过OnHSViewListener回调
********************/
public class HSView extends HorizontalScrollView {

    private OnHSViewListener onHSViewListener;

    /**
     * Taken from the display metrics, not from this view's measured width.
     */
    private int screenWidth;    //屏幕宽度px
    /**
     * Every separator gets this same id, and resetViewSize uses it to skip them.
     */
    private int splitViewId = 87973;
    /**
     * Read from the XML attributes once, so a later setPadding does not affect item sizing.
     */
    private int hsvPaddingLeft;
    private int hsvPaddingRight;

    //分割线参数
    private int splitLineWidth;
    private int splitLineMarginLeft;
    private int splitLineMarginTop;
    private int splitLineMarginRight;
    private int splitLineMarginBottom;

    private int itemLayout;     //item布局
    /**
     * Defaults to 3. It must be positive, because getItemParam divides by it.
     */
    private int firstScreenNumber; //第一屏显示数目
    private int itemViewHeight;
    private int itemViewWidth;
    /**
     * When true and both item dimensions are set, the width becomes itemViewWidth while the height
     * stays at the screen-derived width.
     */
    private boolean isLockViewSize;  //item布局是否以宽度为锁定基值

    /**
     * Set to a fixed id by each build, and used by resetViewSize to find the container.
     */
    private int containerLayoutId; // 容器布局ID

    public HSView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HSView);
        splitLineWidth = (int) typedArray.getDimension(R.styleable.HSView_hsv_splitLineWidth, 0);
        splitLineMarginLeft = (int) typedArray.getDimension(R.styleable.HSView_hsv_splitLineMarginLeft, 0);
        splitLineMarginTop = (int) typedArray.getDimension(R.styleable.HSView_hsv_splitLineMarginTop, 0);
        splitLineMarginRight = (int) typedArray.getDimension(R.styleable.HSView_hsv_splitLineMarginRight, 0);
        splitLineMarginBottom = (int) typedArray.getDimension(R.styleable.HSView_hsv_splitLineMarginBottom, 0);
        // Zero when the attribute is absent, and every item is inflated from this resource.
        itemLayout = typedArray.getResourceId(R.styleable.HSView_hsv_itemLayout, 0);
        firstScreenNumber = typedArray.getInt(R.styleable.HSView_hsv_firstScreenNumber, 3);
        itemViewWidth = (int) typedArray.getDimension(R.styleable.HSView_hsv_itemViewWidth, 0);
        itemViewHeight = (int) typedArray.getDimension(R.styleable.HSView_hsv_itemViewHeight, 0);
        isLockViewSize = typedArray.getBoolean(R.styleable.HSView_hsv_isLockViewSize, false);
        typedArray.recycle();

        // Values are read by index in the order of this array: 0 is paddingLeft and 1 is
        // paddingRight.
        TypedArray paddingTypedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.paddingLeft, android.R.attr.paddingRight});
        hsvPaddingLeft = (int) paddingTypedArray.getDimension(0, 0);
        hsvPaddingRight = (int) paddingTypedArray.getDimension(1, 0);
        paddingTypedArray.recycle();

        //不显示水平边缘渐变
        setHorizontalFadingEdgeEnabled(false);
        //取消越界滑动
        setOverScrollMode(OVER_SCROLL_NEVER);
        //设置不显示滚动条,当然也可以通过xml实现
        setHorizontalScrollBarEnabled(false);

        if(screenWidth == 0) {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
        }
        // Builds a placeholder row of firstScreenNumber grey items. No listener is set yet, and
        // placeholders are never reported anyway.
        build(true, (Object[]) null);
    }

    public void setOnHSViewListener(OnHSViewListener onHSViewListener) {
        this.onHSViewListener = onHSViewListener;
    }

    /**
     * This setter and the two below only change future sizing. Existing items keep their size
     * until resetViewSize or build.
     */
    public void setFirstScreenNumber(int firstScreenNumber) {
        this.firstScreenNumber = firstScreenNumber;
    }

    public void setItemViewWidth(int itemViewWidth) {
        this.itemViewWidth = itemViewWidth;
    }

    public void setItemViewHeight(int itemViewHeight) {
        this.itemViewHeight = itemViewHeight;
    }

    /**
     * 重新更新子布局尺寸
     */
    public void resetViewSize(OnHSViewListener onHSViewListener) {
        View containerView = findViewById(containerLayoutId);
        if(!(containerView instanceof LinearLayout)) {
            return;
        }
        // Counts only items, so the reported index skips separators. Example: children item,
        // separator, item give indexes 0 and 1.
        int index = 0;
        LinearLayout linearLayout = (LinearLayout) containerView;
        int counts = linearLayout.getChildCount();
        for(int i = 0; i < counts; i ++) {
            View childView = linearLayout.getChildAt(i);
            if(childView.getId() == splitViewId) {
                // 跳过分割线
                continue;
            }
            // Builds fresh params per child, so later changes to sizing fields apply to every
            // item.
            LinearLayout.LayoutParams layoutParams = getItemParam();
            childView.setLayoutParams(layoutParams);
            // Uses the parameter, not the field. resetViewSize() passes null and only resizes.
            if(onHSViewListener != null) {
                onHSViewListener.onBuildItem(childView, layoutParams.width, layoutParams.height, index);
            }
            index ++;
        }
    }

    /**
     * 重新更新子布局尺寸
     */
    public void resetViewSize() {
        resetViewSize(null);
    }

    private LinearLayout.LayoutParams getItemParam() {
        // Example: a 1080 screen, 3 items, separator width 2 with margins 4 and 4, and padding 16
        // and 16 give (1080 - 2×10 - 32) / 3 = 342 by integer division. With item size 200×100 and
        // no lock, the height is 342 × 100 / 200 = 171.
        int firstScreenShowWidth = screenWidth;
        // There is one separator fewer than items, and the value is clamped to 0.
        int tempFirstScreenNumber = firstScreenNumber > 0 ? firstScreenNumber - 1 : 0;
        //wrapWidth: 默认为相对屏幕宽度
        // 计算方法：wrapWidth = (屏幕宽度 - (屏幕分割块数 - 1) × (分割线宽度+分割线左-右边距) - 屏幕首尾间距) / 屏幕分割块数
        int wrapWidth = (firstScreenShowWidth - tempFirstScreenNumber * (splitLineWidth + splitLineMarginLeft + splitLineMarginRight) - hsvPaddingLeft - hsvPaddingRight) / firstScreenNumber;
        int wrapHeight = wrapWidth;
        if(itemViewWidth > 0 && itemViewHeight > 0) {
            if(isLockViewSize) {
                //锁定时宽度直接使用设定的item宽度
                wrapWidth = itemViewWidth;
            } else {
                //根据自身宽高比例计算出高度
                wrapHeight = wrapWidth * itemViewHeight / itemViewWidth;
            }
        }
        // 设置LinearLayout宽高参数
        return new LinearLayout.LayoutParams(wrapWidth, wrapHeight);
    }

    /**
     * 构建子布局item
     */
    private <T> void addBuildView(LinearLayout linearLayout, int index, boolean isLast, boolean isZero) {
        try {
            // Inflated without a parent; the computed params below set the size.
            View itemView = View.inflate(getContext(), itemLayout, null);
            if (itemView == null) {
                return;
            }
            if(isZero) {
                // Placeholder items get a grey background.
                itemView.setBackgroundColor(Color.parseColor("#f4f4f4"));
            }
            LinearLayout.LayoutParams layoutParams = getItemParam();
            itemView.setLayoutParams(layoutParams);
            linearLayout.addView(itemView);
            // Only real items are reported to the listener, not placeholders.
            if(onHSViewListener != null && !isZero) {
                onHSViewListener.onBuildItem(itemView, layoutParams.width, layoutParams.height, index);
            }

            // 设置分割线布局
            if (!isLast) {
                View splitLineView = buildSplitView();
                linearLayout.addView(splitLineView);
            }
        }catch (Exception e){
            // A failure is logged and only affects this item; the caller's loop goes on with the
            // next index.
            Logger.warn("rxlog:", CrashUtils.getCrashInfo(e));
        }
    }


    /**
     * 构建列表
     */
    public <T> void build(List<T> datas) {
        // A null or empty list returns before clearing, so the current row, placeholders included,
        // stays on screen.
        if (ObjectJudge.isNullOrEmpty(datas)) {
            return;
        }
        // Clears the old container, because a HorizontalScrollView holds only one child.
        removeAllViews();
        // 创建LinearLayout包装布局
        LinearLayout containerLayout = (LinearLayout) View.inflate(getContext(), R.layout.cl_hor_layout, null);
        containerLayoutId = 556059454;
        containerLayout.setId(containerLayoutId);
        int length = datas.size();
        for (int i = 0; i < length; i++) {
            T data = datas.get(i);
            // The last flag is true only for the final index, which suppresses its separator.
            addBuildView(containerLayout, i, i + 1 >= length, false);
        }
        // Added without explicit layout params, unlike the varargs path, which uses match_parent
        // width and wrap_content height.
        addView(containerLayout);
    }

    /**
     * 构建占位wrapView(当数据源为空时,按布局结构,占位显示)
     */
    private<T> void build(boolean isZero, T... datas) {
        // Unlike build(List), this path clears even when there are no data, so an empty varargs
        // call leaves an empty container.
        removeAllViews();
        // 创建LinearLayout包装布局
        LinearLayout containerLayout = (LinearLayout) View.inflate(getContext(), R.layout.cl_hor_layout, null);
        containerLayoutId = 556059454;
        containerLayout.setId(containerLayoutId);
        //占位时按firstScreenNumber构建，否则按数据数量构建
        int length = isZero ? firstScreenNumber : (ObjectJudge.isNullOrEmpty(datas) ? 0 : datas.length);
        for (int i = 0; i < length; i++) {
            if(!isZero) {
                T data = datas[i];
            }
            addBuildView(containerLayout, i, i + 1 >= length, isZero);
        }
        addView(containerLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 构建列表
     */
    public <T> void build(T... datas) {
        // Delegates in non-placeholder mode, so one item is built per argument.
        build(false, datas);
    }

    private View buildSplitView() {
        // 设置分割线布局
        LinearLayout.LayoutParams splitLineLayoutParams = new LinearLayout.LayoutParams(splitLineWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        splitLineLayoutParams.setMargins(splitLineMarginLeft, splitLineMarginTop, splitLineMarginRight, splitLineMarginBottom);
        View splitLineView = new View(getContext());
        splitLineView.setId(splitViewId);
        splitLineView.setLayoutParams(splitLineLayoutParams);
        return splitLineView;
    }
}
