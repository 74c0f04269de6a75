/*
 * Text span that draws its range in textColor over a rounded rectangle in backgroundColor. getSize
 * reserves exactly the measured text width, and draw fills a rectangle of that width and one font
 * height starting at the line top.
 */
package com.garrenex.libsdk;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Radius is in raw pixels and is not scaled by screen density.
     */
    private static int CORNER_RADIUS = 8;
    private int backgroundColor = 0;
    private int textColor = 0;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Height comes from font metrics rather than the line box, e.g. top -30 and bottom 8 give
        // a 38 px rectangle.
        RectF rect = new RectF(x, top, x
                + measureText(paint, text, start, end), top + fontMetrics.bottom - fontMetrics.top);

        // The shared paint's colour is overwritten here and left as textColor afterwards.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // fm is left untouched, so line height is unchanged; the width is rounded, e.g. 41.6
        // becomes 42.
        return Math.round(paint.measureText(text, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

}
