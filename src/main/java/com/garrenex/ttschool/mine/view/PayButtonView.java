/*
 * Payment option button built from a layout with an icon, a label and a check image.
 * initAttributeSet looks up those three children and then applies the optional XML attributes for
 * icon, text and checked state. setLabel and select can also change the label and check state at
 * run time. The checked state lives only in ivCheck's selected flag, and no field in this class
 * copies it.
 */
package com.garrenex.ttschool.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrenex.ttschool.common.view.base.BaseRelativeLayout;
import com.garrenex.ttschool.mine.R;

public class PayButtonView extends BaseRelativeLayout {
    public PayButtonView(Context context) {
        super(context);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_pay_button;
    }

    /**
     * These stay null until initAttributeSet has run findViewById, which is why setLabel and
     * select test them first.
     */
    ImageView payIconImageView;
    TextView payTextView;
    ImageView ivCheck;

    @Override
    protected void initAttributeSet(AttributeSet attrs) {
        super.initAttributeSet(attrs);
        payIconImageView = findViewById(R.id.payIconImageView);
        payTextView = findViewById(R.id.payTextView);
        ivCheck = findViewById(R.id.iv_check);
        if (attrs != null) {
            // Starts as null so the finally block can tell whether obtainStyledAttributes
            // succeeded before recycling.
            TypedArray ta = null;
            try {
                ta = getContext().obtainStyledAttributes(attrs,
                        R.styleable.PayButtonView);
                // Each attribute is applied only when present, so the values from the inflated
                // layout stay for any attribute left out.
                if (ta.hasValue(R.styleable.PayButtonView_buttonIcon)) {//设置图标
                    payIconImageView.setImageResource(ta.getResourceId(R.styleable.PayButtonView_buttonIcon, 0));
                }
                if (ta.hasValue(R.styleable.PayButtonView_buttonText)) {//设置标题
                    payTextView.setText(ta.getString(R.styleable.PayButtonView_buttonText));
                }
                if (ta.hasValue(R.styleable.PayButtonView_buttonChecked)) {
                    select(ta.getBoolean(R.styleable.PayButtonView_buttonChecked, false));
                }
            } finally {
                // Recycles the TypedArray whether or not applying the attributes threw.
                if(ta != null){
                    ta.recycle();
                }
            }
        }
    }

    /**
     * Resolves the string resource, then takes the same null-guarded path as the String overload.
     */
    public void setLabel(int id) {
        setLabel(getResources().getString(id));
    }

    public void setLabel(String label) {
        if(payTextView != null){
            payTextView.setText(label);
        }
    }

    /**
     * Silently does nothing if the check image was never found; otherwise the selected flag is the
     * only state changed.
     */
    public void select(boolean checked) {
        if(ivCheck == null){
            return;
        }
        ivCheck.setSelected(checked);
    }
}
