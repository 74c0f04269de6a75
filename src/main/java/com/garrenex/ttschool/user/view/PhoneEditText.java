/*
 * Phone-number input that groups digits as "xxx xxxx xxxx" while typing and reports whether the
 * full number has been entered. The view registers itself as its own TextWatcher in every
 * constructor. afterTextChanged compares the new length with lastContentLength to tell typing from
 * deleting. It then inserts or removes the separator spaces and notifies the listener. getPhone
 * gives the number without spaces.
 */
package com.garrenex.ttschool.user.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class PhoneEditText extends AppCompatEditText implements TextWatcher {

    boolean isDelete = false;
    int lastContentLength = 0;

    public PhoneEditText(@NonNull Context context) {
        super(context);
        addTextChangedListener(this);
    }

    public PhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public PhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(this);
    }

    PhoneWatcherListener listener;
    public void setListener(PhoneWatcherListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        StringBuffer sb = new StringBuffer(s);
        // Any edit that does not lengthen the text, including a same-length replacement, counts as
        // a delete.
        isDelete = s.length() > lastContentLength ? false : true;
        // format as "xxx xxxx xxxx"
        if (!isDelete && (s.length() == 4 || s.length() == 9)) {
            // Typing "1234" gives length 4, so a space goes in at index 3 and the text becomes
            // "123 4"; at length 9 the second space goes in at index 8.
            if (s.length() == 4) {
                sb.insert(3, " ");
            } else {
                sb.insert(8, " ");
            }
            // setText re-enters afterTextChanged with the new text; for "123 4" that nested call
            // sees length 5, changes nothing and sets lastContentLength to 5.
            setContent(sb);
        }
        // Backspacing "123 4" to "123 " leaves a trailing space at length 4, so the space is
        // removed too, leaving "123".
        if (isDelete && (s.length() == 4  || s.length() == 9 ) && s.charAt(s.length() - 1) == ' '){
            sb.deleteCharAt(sb.length()-1);
            setContent(sb);
        }

        // Records the length after formatting, so the next call compares against the text as
        // shown.
        lastContentLength = sb.length();

        // 13 characters is 11 digits plus the two separator spaces.
        if (s.toString().length() == 13) {
            if (listener != null) {
                listener.onComplete();
            }
        } else if (listener != null) {
            listener.onInComplete();
        }
    }

    private void setContent(StringBuffer sb) {
        setText(sb.toString());
        // Puts the cursor at the end so typing continues after the inserted or removed space.
        setSelection(sb.length());
    }

    public String getPhone() {
        return getText().toString().replace(" ", "").trim();
    }

    public interface PhoneWatcherListener {
        void onComplete();

        void onInComplete();
    }
}
