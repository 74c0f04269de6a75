/*
 * Text view whose text is turned into a spannable by its own BaseSpannableText, using the XML
 * attributes kept from construction. Taps on clickable spans are forwarded as their string value
 * to an optional listener.
 */
package com.garrenex.logic.coms.widgets.icons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrenex.coms.spannable.BaseSpannableText;

/**
 * 图标文字控件: 文字经BaseSpannableText解析(含可点击片段), 片段点击回调OnIconViewClickListener
 */
public class IconView extends AppCompatTextView {

    private BaseSpannableText spannableText = new BaseSpannableText();
    private OnIconViewClickListener onIconViewClickListener;
    /**
     * Kept so each setIconUcode call parses with the same attributes the view was inflated with.
     */
    private AttributeSet attrs;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        // The listener is read at tap time, so it can be set before or after the text.
        spannableText.setOnClickableSpanListener((obj, value) -> {
            if (onIconViewClickListener != null) {
                onIconViewClickListener.onIconViewClick(value);
            }
        });
    }

    public void setOnIconViewClickListener(OnIconViewClickListener listener) {
        this.onIconViewClickListener = listener;
    }

    /**
     * 设置图标文字, null按空文字处理
     */
    public void setIconUcode(String ucode) {
        setText(spannableText.getSpannable(getContext(), attrs, ucode == null ? "" : ucode));
    }

    /**
     * @param size 像素大小
     */
    public void setDimensionTextSize(float size) {
        // Treats size as raw pixels, unlike setTextSize(float), which uses sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
