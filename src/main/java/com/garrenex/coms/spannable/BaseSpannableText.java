/*
 * Turns text containing clickable tags into a spannable in which each tag's label becomes a
 * ClickableSpan and the surrounding text is copied as is. A click reports the tag's value
 * attribute, or the label itself when that attribute is absent, to whichever listener is set at
 * click time.
 */
package com.garrenex.coms.spannable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.garrenex.libsdk.utils.SpannableUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可点击文本: 文本中的 &lt;clickable value="值"&gt;文字&lt;/clickable&gt; 变为可点击的文字,
 * 点击时把值交给OnClickableSpanListener; 其余文字原样保留
 */
public class BaseSpannableText {

    /**
     * Group 1 is the optional quoted value and group 2 the label. Either quote style is accepted,
     * and the value cannot contain a quote. The lazy .*? stops at the nearest closing tag, and
     * DOTALL lets a label span lines.
     */
    private static final Pattern CLICKABLE_PATTERN = Pattern.compile("<clickable(?:\\s+value\\s*=\\s*[\"']([^\"']*)[\"'])?\\s*>(.*?)</clickable>", Pattern.DOTALL);

    private SpannableUtils.OnClickableSpanListener onClickableSpanListener;

    public void setOnClickableSpanListener(SpannableUtils.OnClickableSpanListener onClickableSpanListener) {
        this.onClickableSpanListener = onClickableSpanListener;
    }

    /**
     * @param attrs 文本所在控件的属性
     * @param text  文本
     */
    public CharSequence getSpannable(Context context, AttributeSet attrs, String text) {
        // Empty or null text returns an empty string rather than a builder.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = CLICKABLE_PATTERN.matcher(text);
        int start = 0;
        while (matcher.find()) {
            builder.append(text, start, matcher.start());
            // E.g. a tag without a value reports its label Help, while value='42' reports 42.
            final String value = matcher.group(1) == null ? matcher.group(2) : matcher.group(1);
            int spanStart = builder.length();
            builder.append(matcher.group(2));
            // The listener is read at click time, so one set after getSpannable still receives
            // clicks.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onClickableSpanListener != null) {
                        onClickableSpanListener.onSpannableClick(widget, value);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Colors the label with the link color without calling super, so the default
                    // underline is not applied.
                    ds.setColor(ds.linkColor);
                }
            }, spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = matcher.end();
        }
        // Appends the text after the last tag, or all of the text when no tag matched.
        builder.append(text, start, text.length());
        return builder;
    }
}
