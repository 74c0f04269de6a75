/*
 * Extends the plain text title so its color fades between normalColor and selectedColor during a
 * scroll. The discrete selected and deselected callbacks can also switch between bold and regular
 * typeface.
 */
package com.garrenex.coms.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;

/**
 * 滑动时颜色在normalColor与selectedColor之间渐变的文字标题
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private boolean boldTextInSelected = false;
    private boolean boldTextInUnselected = false;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setBoldTextInSelected(boolean boldTextInSelected) {
        this.boldTextInSelected = boldTextInSelected;
    }

    public void setBoldTextInUnselected(boolean boldTextInUnselected) {
        this.boldTextInUnselected = boldTextInUnselected;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The selected color comes from the superclass call; only the typeface is decided here.
        setTypeface(boldTextInSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(boldTextInUnselected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps selectedColor and 1 reaches normalColor; both colors are used as
        // set, so one never set is 0.
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: enterPercent 0 gives normalColor and 1 gives selectedColor.
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
    }
}
