/*
 * Text view that always draws its text struck through, by OR-ing the strike-through flag into its
 * paint when it is constructed.
 */
package com.garrenex.ttschool.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DelTextView extends TextView {

    public DelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Add strike-through to the paint's existing flags.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
