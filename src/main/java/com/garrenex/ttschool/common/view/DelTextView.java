package com.garrenex.ttschool.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DelTextView extends TextView {

    public DelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFlags replaces the paint's flags, so strike-through becomes the only flag set.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
