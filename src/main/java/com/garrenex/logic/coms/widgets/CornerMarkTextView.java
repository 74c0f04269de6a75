/*
 * Frame layout that shows an icon text with a badge in its corner. The constructor reads the text,
 * size, color and badge attributes, applies the text settings, then lays out the badge through
 * setMarkText. Child views are found by id or inflated lazily: the text goes at index 0 and the
 * badge at index 1, so the badge draws above the text. Mark type 0 shows a number capped at "99+",
 * and type 1 shows a blank square of markSize.
 */
package com.garrenex.logic.coms.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.widgets.icons.IconView;
import com.garrenex.logic.coms.widgets.icons.OnIconViewClickListener;

public class CornerMarkTextView extends FrameLayout {

    private IconView textView;
    private TextView numberView;
    private String text;
    private float textSize;
    private int textColor;
    private int markNumber, markType, markSize;
    private OnIconViewClickListener onIconViewClickListener;

    public CornerMarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerMarkTextView);
        text = ta.getString(R.styleable.CornerMarkTextView_cmtv_text);
        // Defaults are 16sp text, no badge number and the numeric type. The mark size defaults to
        // 4 pixels, because getDimension returns its default without converting it.
        textSize = ta.getDimension(R.styleable.CornerMarkTextView_cmtv_textSize, PixelUtils.sp2px(context, 16));
        textColor = ta.getColor(R.styleable.CornerMarkTextView_cmtv_textColor, Color.parseColor("#041d29"));
        markNumber = ta.getInt(R.styleable.CornerMarkTextView_cmtv_markNumber, 0);
        markType = ta.getInt(R.styleable.CornerMarkTextView_cmtv_markType, 0);
        markSize = (int) ta.getDimension(R.styleable.CornerMarkTextView_cmtv_markSize, 4);
        ta.recycle();
        bindingProperties();
        setMarkText(markNumber);
    }

    /**
     * Only stored; this takes effect on the next setMarkText call, and so does setMarkSize.
     */
    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public void setMarkSize(int markSize) {
        this.markSize = markSize;
    }

    private IconView getTextView() {
        if (textView == null) {
            View view = findViewById(R.id.text_icon_iv);
            if (view == null) {
                textView = (IconView) inflate(getContext(), R.layout.cl_icon_view, null);
                addView(textView, 0);
            } else textView = (IconView) view;
        }
        return textView;
    }

    private TextView getNumberView() {
        if (numberView == null) {
            View view = findViewById(R.id.number_tv);
            if (view == null) {
                numberView = (TextView) inflate(getContext(), R.layout.cl_number_mark_view, null);
                // Index 1 assumes the text view is already at index 0, which setMarkText ensures
                // by fetching the text view first.
                addView(numberView, 1);
            } else {
                numberView = (TextView) view;
            }
        }
        return numberView;
    }

    private void bindingProperties() {
        textView = getTextView();
        textView.setIconUcode(this.text);
        // The icon text is drawn at four fifths of the configured size; for example 20px becomes
        // 16px.
        textView.setDimensionTextSize(this.textSize * 4 / 5);
        // A color of 0 is skipped, so the view keeps its own color.
        if (textColor != 0) textView.setTextColor(this.textColor);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * mark text content
     */
    public void setMarkText(int markNumber) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView = getTextView();
        numberView = getNumberView();
        // Zero or a negative number hides the badge but keeps its space, and centers the text.
        if (markNumber <= 0) {
            numberView.setVisibility(INVISIBLE);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            return;
        }
        int w;
        int h;
        // The badge widens from 20dp to 28dp for counts above 99; its height stays 20dp.
        if (markNumber <= 99) w = PixelUtils.dip2px(getContext(), 20);
        else w = PixelUtils.dip2px(getContext(), 28);
        h = PixelUtils.dip2px(getContext(), 20);
        // Type 1 replaces both sides with markSize, giving a square mark.
        if (markType == 1) {
            w = markSize;
            h = markSize;
        }
        LayoutParams numberLayoutParams = new LayoutParams(w, h);
        numberLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        numberView.setVisibility(VISIBLE);
        // Only type 0 writes the number; for example 150 shows "99+" in a 28dp badge.
        if (markType == 0)
            numberView.setText(markNumber <= 99 ? String.valueOf(markNumber) : "99+");
        numberView.setLayoutParams(numberLayoutParams);
        // The margins push the text down and left so the badge overlaps its top-right corner. They
        // are 3dp for the square mark, 12dp and 10dp up to 99, and 13dp and 16dp beyond.
        if (markType == 1) {
            layoutParams.setMargins(0, PixelUtils.dip2px(getContext(), 3), PixelUtils.dip2px(getContext(), 3), 0);
        } else {
            if (markNumber <= 99)
                layoutParams.setMargins(0, PixelUtils.dip2px(getContext(), 12), PixelUtils.dip2px(getContext(), 10), 0);
            else
                layoutParams.setMargins(0, PixelUtils.dip2px(getContext(), 13), PixelUtils.dip2px(getContext(), 16), 0);
        }
        textView.setLayoutParams(layoutParams);
    }

    public void setText(String text) {
        textView = getTextView();
        // The listener stored by setOnIconViewClickListener is attached here, so it must be set
        // before setText to apply.
        textView.setOnIconViewClickListener(onIconViewClickListener);
        textView.setIconUcode(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTextSize(int spValue) {
        textView = getTextView();
        // Unlike the constructor's pixel dimension, this size is in sp and is applied without the
        // four-fifths scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
    }

    public void setTextColor(int color) {
        textView = getTextView();
        textView.setTextColor(color);
    }

    public void setOnIconViewClickListener(OnIconViewClickListener onIconViewClickListener) {
        this.onIconViewClickListener = onIconViewClickListener;
    }
}
