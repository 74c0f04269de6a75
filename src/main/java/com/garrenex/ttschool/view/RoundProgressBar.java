/*
 * Draws a ring: a full grey circle with an orange arc over it. The arc starts at the top and
 * sweeps clockwise in proportion to progress over max. The setters are synchronized and redraw
 * through postInvalidate, so they may be called off the UI thread.
 */
package com.garrenex.ttschool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条（首页播放指示器外圈）
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long max = 100;
    private long progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public synchronized long getMax() {
        return max;
    }

    public synchronized void setMax(long max) {
        // Negative values become 0. onDraw then draws no orange arc instead of dividing by zero.
        this.max = max > 0 ? max : 0;
        postInvalidate();
    }

    public synchronized long getProgress() {
        return progress;
    }

    public synchronized void setProgress(long progress) {
        // Clamped to the range 0..max, e.g. 150 with max 100 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // Inset by half the stroke width so the stroke's outer edge stays inside the view bounds.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFF8A00);
        // Degrees of arc, e.g. progress 25 of max 100 gives 90. The start angle of -90 puts the
        // beginning at twelve o'clock.
        float sweep = max > 0 ? 360f * progress / max : 0;
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
