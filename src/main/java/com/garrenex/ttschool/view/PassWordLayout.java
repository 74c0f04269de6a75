/*
 * Builds a four-box code entry. An invisible EditText sits over a row of four equal-width
 * TextViews and takes all the typing. Each text change is copied into the boxes, one character per
 * box. The EditText's text watcher is the only route from input to the boxes and the listener, so
 * the setText in removeAllPwd goes the same way as typing.
 */
package com.garrenex.ttschool.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：四个格子显示已输入的字符，输入由一个透明的输入框接收。
 * 内容变化时回调 onChange，清空时 onNull，输满四位时 onFinished。
 */
public class PassWordLayout extends FrameLayout {

    public interface pwdChangeListener {
        void onChange(String changeText);

        void onNull();

        void onFinished(String finishedText);
    }

    /**
     * Sets both the number of boxes and the input's maximum length. The LengthFilter keeps the
     * text within this size, so onPwdChanged never sees more characters than there are boxes.
     */
    private static final int PWD_LENGTH = 4;

    private final TextView[] boxes = new TextView[PWD_LENGTH];
    private final EditText input;
    private pwdChangeListener pwdChangeListener;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        // 6 dp converted to pixels, e.g. 18 px at density 3. It is applied on both sides of every
        // box.
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PWD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(0xFF333333);
            box.setBackgroundColor(0xFFF2F2F2);
            // Width 0 with weight 1 splits the row evenly among the four boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            boxRow.addView(box, lp);
            boxes[i] = box;
        }
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // It is added after the box row, so the FrameLayout draws it above the boxes and it gets
        // the touches and keyboard input. Its text, background and cursor are hidden, so only the
        // boxes show the characters.
        input = new EditText(context);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText call from removeAllPwd.
                onPwdChanged(s.toString());
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        this.pwdChangeListener = listener;
    }

    /**
     * @return 已输入的内容
     */
    public String getPassString() {
        return input.getText().toString();
    }

    /**
     * 清空已输入的内容
     */
    public void removeAllPwd() {
        // Passes through the text watcher, so the boxes are cleared and, if a listener is set,
        // onNull is called.
        input.setText("");
    }

    /**
     * Fills the boxes first, whether or not a listener is set, then calls one listener method.
     * Empty text gives onNull, four characters give onFinished, and anything in between gives
     * onChange. For example, "12" shows 1 and 2 in the first two boxes, leaves the last two blank
     * and calls onChange("12").
     */
    private void onPwdChanged(String text) {
        for (int i = 0; i < PWD_LENGTH; i++) {
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        if (pwdChangeListener == null) {
            return;
        }
        if (text.isEmpty()) {
            pwdChangeListener.onNull();
        } else if (text.length() == PWD_LENGTH) {
            pwdChangeListener.onFinished(text);
        } else {
            pwdChangeListener.onChange(text);
        }
    }
}
