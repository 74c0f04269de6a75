/*
 * Replaces WheelView's flat item drawing with a cylinder projection. Each item's offset ratio is
 * mapped to an angle, and that angle sets the item's vertical position, its vertical squash and
 * its fade.
 */
package com.garrenex.coms.options.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * 3D滚轮: 各项按圆柱面投影, 离中心越远越扁越淡
 */
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, String text, float centerX, float centerY, float itemCenterY, float ratio) {
        // A ratio of ±1 maps to ±90°; e.g. ratio 0.5 gives 45°, which places the item at centerY +
        // 0.707·radius with its height scaled to 0.707.
        double angle = ratio * Math.PI / 2;
        float radius = getHeight() / 2f;
        float y = (float) (centerY + radius * Math.sin(angle));
        float scale = (float) Math.cos(angle);
        canvas.save();
        canvas.scale(1f, scale, centerX, y);
        // Alpha runs from 255 at the center down to 30% as the scale approaches 0 at the edge.
        textPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
        canvas.drawText(text, centerX, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
