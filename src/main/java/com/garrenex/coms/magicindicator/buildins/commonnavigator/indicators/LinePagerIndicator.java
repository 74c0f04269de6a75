/*
 * Draws a rounded bar along the bottom edge that slides and stretches between the title views
 * handed to it, following the pager's scroll. onPositionDataProvide supplies the title list. Each
 * onPageScrolled interpolates the bar's left and right edges from the current title to the next
 * one, blends the bar color the same way when colors are set, and requests a redraw. onDraw then
 * paints the shared lineRect.
 */
package com.garrenex.coms.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.garrenex.coms.R;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标题下的直线指示器, 随页面滚动在两个标题之间移动
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * 线宽与标题同宽
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * 线宽与标题文字同宽
     */
    public static final int MODE_WRAP_CONTENT = 1;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float xOffset;
    private List<Integer> colors;
    private List<View> titleViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        // Default bar thickness is 3dp converted to pixels; setLineHeight overrides it with a raw
        // pixel value.
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        paint.setColor(getResources().getColor(R.color.cl_tab_indicator));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /**
     * 线的左右各向外延伸xOffset(负数为收缩)
     */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    /**
     * 各页的线颜色(按页循环), 滚动时渐变
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    /**
     * Returns {left, right} from the title's own layout bounds, narrowed to its text width in wrap
     * mode and then widened by xOffset on both sides.
     */
    private float[] edgesOf(int index) {
        View title = titleViews.get(index);
        float left = title.getLeft();
        float right = title.getRight();
        // Wrap mode only applies to TextView titles, and other views keep their full bounds. The
        // text is centered, e.g. bounds 100..200 with 40px of text give 130..170.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            float textWidth = textView.getPaint().measureText(String.valueOf(textView.getText()));
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        return new float[]{left - xOffset, right + xOffset};
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing is placed before titles arrive.
        if (titleViews.isEmpty() || position < 0) {
            return;
        }
        // Clamping makes the last page interpolate toward itself, so the bar stays on the final
        // title.
        int current = Math.min(position, titleViews.size() - 1);
        int next = Math.min(position + 1, titleViews.size() - 1);
        float[] from = edgesOf(current);
        float[] to = edgesOf(next);
        // Linear interpolation: from 0..100 to 100..220 at offset 0.5 gives 50..160.
        lineRect.left = from[0] + (to[0] - from[0]) * positionOffset;
        lineRect.right = from[1] + (to[1] - from[1]) * positionOffset;
        // The bar occupies the bottom lineHeight pixels of this view.
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        if (colors != null && !colors.isEmpty()) {
            // Colors repeat by page index modulo list size, e.g. two colors give pages 0, 2 and 4
            // the first color.
            int fromColor = colors.get(current % colors.size());
            int toColor = colors.get(next % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, fromColor, toColor));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height rounds both ends fully.
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint);
    }
}
