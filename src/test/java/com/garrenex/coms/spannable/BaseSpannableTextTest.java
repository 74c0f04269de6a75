/*
 * Checks that BaseSpannableText turns inline clickable markup into plain text carrying a
 * ClickableSpan, and that clicking the span passes the markup's value attribute to the registered
 * listener.
 */
package com.garrenex.coms.spannable;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseSpannableTextTest {

    @Test
    public void clickableMarkupBecomesSpanReportingItsValue() {
        List<String> values = new ArrayList<>();
        BaseSpannableText spannableText = new BaseSpannableText();
        // The listener records only the value argument, so the list later shows exactly which
        // values the clicks reported.
        spannableText.setOnClickableSpanListener((obj, value) -> values.add(value));
        CharSequence text = spannableText.getSpannable(RuntimeEnvironment.getApplication(), null,
                "阅读<clickable value=\"agreement\">用户协议</clickable>后登录");

        assertEquals("阅读用户协议后登录", text.toString());
        ClickableSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // "阅读" is two characters, so once the tags are stripped the span must begin at index 2.
        assertEquals(2, ((Spanned) text).getSpanStart(spans[0]));
        // Calling onClick directly, with no layout or touch event, is enough to reach the
        // listener.
        spans[0].onClick(new TextView(RuntimeEnvironment.getApplication()));
        assertEquals("[agreement]", values.toString());
    }
}
