package com.garrenex.libsdk.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * @Description 富文本构建
 */
public class SpannableUtils {

    private SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Starts a new text; spans set before are dropped.
     */
    public SpannableUtils newSpannalbe(CharSequence text) {
        builder = new SpannableStringBuilder(text == null ? "" : text);
        return this;
    }

    /**
     * Text size in dip for [start, end); a range outside the text is ignored.
     */
    public SpannableUtils setSizeSpan(int size, int start, int end) {
        if (start < 0 || end > builder.length() || start >= end) {
            return this;
        }
        builder.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder getBuilder() {
        return builder;
    }

    /**
     * 可点击文本回调
     */
    public interface OnClickableSpanListener {
        /**
         * @param obj   the clicked span's widget or tag
         * @param value the span's value
         */
        void onSpannableClick(Object obj, String value);
    }
}
