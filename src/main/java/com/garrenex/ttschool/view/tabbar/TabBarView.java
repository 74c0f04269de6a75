/*
 * Builds a horizontal bar of three equal-width text tabs. A click on a tab other than the current
 * one first restyles the bar through setSelectedAtIndex. It then reports the new index to the
 * listener, if one is set.
 */
package com.garrenex.ttschool.view.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrenex.ttschool.R;

/**
 * 首页底部Tab栏：发现、训练营、我的。点击切换选中项并通知监听。
 */
public class TabBarView extends LinearLayout {

    public interface OnSelectedChangedListener {
        void onSelectedChanged(int index);
    }

    /**
     * Titles in tab order. Their count sets the array size and the range of indexes passed to the
     * listener.
     */
    private static final String[] TAB_TITLES = {"发现", "训练营", "我的"};

    private final TextView[] tabs = new TextView[TAB_TITLES.length];
    private OnSelectedChangedListener onSelectedChangedListener;
    /**
     * Stays -1 until a tab is selected, so the first click on any tab counts as a change.
     */
    private int selectedIndex = -1;

    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            final int index = i;
            tab.setOnClickListener(v -> {
                // Clicks on the tab that is already selected are ignored and never reach the
                // listener.
                if (index != selectedIndex) {
                    setSelectedAtIndex(index);
                    if (onSelectedChangedListener != null) {
                        onSelectedChangedListener.onSelectedChanged(index);
                    }
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs[i] = tab;
        }
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        this.onSelectedChangedListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 只改变选中样式，不通知监听
     */
    public void setSelectedAtIndex(int index) {
        // Out-of-range indexes, including -1, leave the current selection and colours as they are.
        if (index < 0 || index >= tabs.length) {
            return;
        }
        selectedIndex = index;
        // The chosen tab gets the app's main colour resource and the selected state; every other
        // tab turns grey and is deselected.
        int selectedColor = ContextCompat.getColor(getContext(), R.color.tt_main);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? selectedColor : 0xFF999999);
            tabs[i].setSelected(i == index);
        }
    }
}
