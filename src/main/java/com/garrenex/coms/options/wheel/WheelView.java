/*
 * A vertical picker that draws VISIBLE_ITEMS entries around a selected center row, driven by one
 * float, offsetY, where entry i sits at i * itemHeight. Dragging moves offsetY directly. Release
 * snaps to a tapped row, flings through an OverScroller, or snaps to the nearest row.
 * computeScroll advances the scroller, turns a finished fling into a snap, and after a snap rounds
 * offsetY and reports the index. setCurrentIndex jumps without animation and reports through the
 * same notifyChanged path. That path fires only on an index change unless firstLoad forces one
 * report. Subclasses change only row painting through drawItem.
 */
package com.garrenex.coms.options.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.garrenex.coms.R;
import com.garrenex.coms.options.events.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: 上下拖动或轻点选择, 停止后对齐到最近的一项并回调OnWheelChangedListener
 */
public class WheelView extends View {

    /**
     * 可见项数(奇数, 中间为选中项)
     */
    protected static final int VISIBLE_ITEMS = 5;

    /**
     * Items are shown through String.valueOf, so any element type works. The list is never null,
     * because setEntries replaces null with an empty list.
     */
    private List<?> entries = new ArrayList<>();
    /**
     * Index last reported; during a drag or animation, offsetY may point elsewhere until
     * notifyChanged runs.
     */
    private int currentIndex = 0;
    /**
     * When true, indexes wrap modulo the entry count and offsetY is unbounded.
     */
    private boolean cyclic = false;
    /**
     * Preferred width, used only when the parent does not impose an exact width.
     */
    private int itemWidth = 0;
    /**
     * true时第一次设置位置(或显示时)即使位置未变也回调一次, 使初始选项被记录
     */
    private boolean firstLoad = false;
    private OnWheelChangedListener onWheelChangedListener;

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int textColor;
    private final int selectedTextColor;
    protected final int itemHeight;

    /**
     * 滚动偏移(像素), currentIndex * itemHeight 为选中位置
     */
    private float offsetY = 0;
    /**
     * lastY holds the previous move position for drag deltas, and downY the down position used to
     * tell a tap from a drag.
     */
    private float lastY;
    private float downY;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * These flags tell computeScroll which animation just ended. Both are cleared when a touch or
     * setCurrentIndex interrupts it.
     */
    private boolean isSnapping = false;
    private boolean isFlinging = false;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textColor = getResources().getColor(R.color.cl_wheel_text);
        selectedTextColor = getResources().getColor(R.color.cl_wheel_selected_text);
        dividerPaint.setColor(getResources().getColor(R.color.cl_wheel_divider));
        // Row height is 2.5 times the 16sp text size, e.g. 40px text gives 100px rows and a 500px
        // tall view.
        itemHeight = (int) (textSize * 2.5f);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        scroller = new OverScroller(context);
    }

    public void setEntries(List<?> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        // Keeps the current index if it is still valid and otherwise resets it to 0 without
        // notifying; offsetY is realigned either way.
        if (currentIndex >= this.entries.size()) {
            currentIndex = 0;
        }
        offsetY = currentIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        requestLayout();
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    /**
     * 选中第index项, 位置改变(或首次加载)时回调
     */
    public void setCurrentIndex(int index) {
        int count = entries.size();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes wrap in cyclic mode (e.g. -1 of 10 becomes 9) and are clamped
        // otherwise (e.g. 12 of 10 becomes 9).
        index = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
        // Stops any running fling or snap, so computeScroll will not later overwrite offsetY or
        // report a different index.
        scroller.forceFinished(true);
        isSnapping = isFlinging = false;
        offsetY = index * itemHeight;
        invalidate();
        notifyChanged(index);
    }

    private void notifyChanged(int index) {
        int oldIndex = currentIndex;
        // The same index reports nothing unless firstLoad is set, and this one report consumes the
        // flag.
        if (oldIndex == index && !firstLoad) {
            return;
        }
        firstLoad = false;
        currentIndex = index;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onChanged(this, oldIndex, index);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 没有设置过位置的滚轮在显示时回调初始项
        if (firstLoad) {
            // Posting defers the report until after attachment. The second check skips it if a
            // setCurrentIndex call has already consumed firstLoad.
            post(() -> {
                if (firstLoad) setCurrentIndex(currentIndex);
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the width the parent gives exactly (a column's share) wins over the width set at creation
        int width = itemWidth > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                ? itemWidth : MeasureSpec.getSize(widthMeasureSpec);
        // Height always fits exactly VISIBLE_ITEMS rows, whatever the parent offers.
        setMeasuredDimension(width, itemHeight * VISIBLE_ITEMS);
    }

    /**
     * Maps a pixel offset to the nearest row, e.g. offset 250 with 100px rows rounds up to 3, then
     * wraps or clamps the same way as setCurrentIndex.
     */
    private int indexOfOffset(float offset) {
        int count = entries.size();
        int index = Math.round(offset / itemHeight);
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = entries.size();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Two 1px divider lines bound the center row; they are drawn even when there are no
        // entries.
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f + 1, dividerPaint);
        canvas.drawRect(0, centerY + itemHeight / 2f - 1, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        if (count == 0) {
            return;
        }
        // base is the row at or above the offset and fraction the pixels past it, e.g. offsetY 250
        // with 100px rows gives base 2 and fraction 50. floor keeps this correct for negative
        // cyclic offsets.
        int base = (int) Math.floor(offsetY / itemHeight);
        float fraction = offsetY - base * itemHeight;
        int half = VISIBLE_ITEMS / 2;
        // One extra row beyond each side of the half window lets partly scrolled rows slide in at
        // the edges.
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = base + i;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float itemCenterY = centerY + i * itemHeight - fraction;
            // ratio is the distance from the center divided by (half + 1) rows, i.e. 300px for
            // 100px rows; rows at or beyond that distance are skipped.
            float ratio = (itemCenterY - centerY) / (itemHeight * (half + 1));
            if (Math.abs(ratio) >= 1) {
                continue;
            }
            // Only the row within half a row of the center uses the selected color.
            textPaint.setColor(Math.abs(itemCenterY - centerY) < itemHeight / 2f ? selectedTextColor : textColor);
            drawItem(canvas, String.valueOf(entries.get(index)), centerX, centerY, itemCenterY, ratio);
        }
    }

    /**
     * 绘制一项
     *
     * @param ratio 离中心的距离与半个可见高度之比, -1到1
     */
    protected void drawItem(Canvas canvas, String text, float centerX, float centerY, float itemCenterY, float ratio) {
        // Flat fade: full opacity at the center, falling to 40% as |ratio| nears 1.
        textPaint.setAlpha((int) (255 * (1 - Math.abs(ratio) * 0.6f)));
        // Subtracting half of descent plus ascent centers the glyphs vertically on itemCenterY.
        canvas.drawText(text, centerX, itemCenterY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel does not consume touches.
        if (entries.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                isSnapping = isFlinging = false;
                lastY = downY = event.getY();
                // Stops ancestors from intercepting, so vertical drags stay with the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // A finger moving up (y decreasing) increases offsetY, bringing later entries to
                // the center.
                scrollByOffset(lastY - y);
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A gesture that ends within touchSlop of its start counts as a tap. steps is the
                // tapped row relative to the center, e.g. a tap 180px below center with 100px rows
                // snaps two rows forward.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // 轻点上下的项: 滚到该项
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    snapTo(Math.round(offsetY / itemHeight) + steps);
                } else if (Math.abs(velocityY) > minFlingVelocity) {
                    // Cyclic flings get bounds of half the int range in each direction, which
                    // makes them effectively unbounded; otherwise the fling stays between the
                    // first and last rows.
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (entries.size() - 1) * itemHeight;
                    isFlinging = true;
                    // The velocity is negated because offsetY grows as the finger moves up.
                    scroller.fling(0, (int) offsetY, 0, (int) -velocityY, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    snapTo(Math.round(offsetY / itemHeight));
                }
                break;
        }
        return true;
    }

    private void scrollByOffset(float dy) {
        offsetY += dy;
        if (!cyclic) {
            // Non-cyclic drags are clamped between the first and last rows.
            offsetY = Math.max(0, Math.min(offsetY, (entries.size() - 1) * itemHeight));
        }
    }

    /**
     * Animates offsetY to position * itemHeight; in cyclic mode the position may lie outside
     * 0..count-1 and is wrapped only when reported. The int casts drop the fraction of offsetY,
     * e.g. 250.7 toward 300 ends at 299, which the rounding in computeScroll brings back to 300.
     */
    private void snapTo(int position) {
        if (!cyclic) {
            position = Math.max(0, Math.min(position, entries.size() - 1));
        }
        isSnapping = true;
        scroller.startScroll(0, (int) offsetY, 0, (int) (position * itemHeight - offsetY));
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, offsetY follows it and another frame is requested.
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        // A finished fling usually stops between rows, so a snap follows it; the index is reported
        // only when that snap ends.
        if (isFlinging) {
            isFlinging = false;
            snapTo(Math.round(offsetY / itemHeight));
            return;
        }
        if (isSnapping) {
            isSnapping = false;
            // Rounding removes any pixel error left by the integer scroller before the index is
            // computed.
            offsetY = Math.round(offsetY / itemHeight) * itemHeight;
            notifyChanged(indexOfOffset(offsetY));
        }
    }
}
