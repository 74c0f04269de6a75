/*
 * Title bar widget: a FrameLayout that inflates layout_title_bar into itself once and keeps
 * references to the back button, title, right button and background children, then exposes setters
 * that each change one of those children. Every constructor chains to the three-argument one, so
 * initView runs whether the view is created from code or from XML. Each setter checks its cached
 * child for null first, so if the layout lacks that id the call quietly does nothing instead of
 * crashing.
 */
package com.garrenex.ttschool.common.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.ttschool.common.R;

/**
 * 标题栏控件
 */

public class TitleBarView extends FrameLayout {

    private LinearLayout btnBack;
    private TextView tvBack;
    private ImageView ivBack;
    private View btnRight;
    private ImageView ivRight;
    private TextView tvRight;
    private TextView titleBarName;

    private View title_bar_container;
    private View viewBg;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children directly to this FrameLayout,
        // which is why the findViewById calls on this view find them next.
        inflater.inflate(R.layout.layout_title_bar, this);

        title_bar_container = findViewById(R.id.title_bar_container);
        // These casts fix the view types the layout must use; if layout_title_bar gives one of
        // these ids another type, construction fails with ClassCastException.
        btnBack = (LinearLayout) findViewById(R.id.title_bar_back);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvBack = (TextView) findViewById(R.id.tv_back);
        titleBarName = (TextView) findViewById(R.id.title_bar_name);
        btnRight = findViewById(R.id.title_bar_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        viewBg = findViewById(R.id.view_bg);
    }

    /**
     * 标题栏右侧图标染色
     *
     * @param color
     */
    public void setRightIVColor(int color) {
        if (ivRight != null) {
            ivRight.setColorFilter(color);
        }
    }

    public void setLeftIVColor(int color) {
        if (ivBack != null) {
            ivBack.setColorFilter(color);
        }
    }

    /**
     * Paints the inner container, the separate background view and this FrameLayout itself with
     * the same colour, so the whole bar area matches even where the children do not cover it.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (title_bar_container != null) {
            title_bar_container.setBackgroundColor(color);
        }
        if (viewBg != null) {
            viewBg.setBackgroundColor(color);
        }
        super.setBackgroundColor(color);
    }

    /**
     * Same three targets as setBackgroundColor, but takes a drawable or colour resource id instead
     * of a colour value.
     */
    public void setBackgroundResource(int resId) {
        if (title_bar_container != null) {
            title_bar_container.setBackgroundResource(resId);
        }
        if (viewBg != null) {
            viewBg.setBackgroundResource(resId);
        }
        super.setBackgroundResource(resId);
    }

    /**
     * 给标题栏设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        if (titleBarName != null) {
            titleBarName.setText(title);
        }
    }

    /**
     * 设置标题栏控件是否可见
     *
     * @param show
     */
    public void setTitleVisible(boolean show) {
        // Alpha is set together with visibility: showing restores alpha 1 even if it was lowered
        // earlier, and hiding leaves alpha at 0.
        if (titleBarName != null) {
            titleBarName.setVisibility(show ? View.VISIBLE : View.GONE);
            titleBarName.setAlpha(show ? 1 : 0);
        }
    }

    /***
     * 设置标题文字颜色
     *
     * @param titleColor
     */
    public void setTitleColor(int titleColor) {
        if (titleBarName != null) {
            titleBarName.setTextColor(titleColor);
        }
    }

    /***
     * 获取背景控件
     *
     * @return
     */
    public View getBgView() {
        // Returns null only when the inflated layout has no view_bg.
        if (viewBg != null) {
            return viewBg;
        }
        return null;
    }

    /***
     * 获取标题栏控件
     *
     * @return
     */
    public TextView getTitleTextView() {
        if (titleBarName != null) {
            return titleBarName;
        }
        return null;
    }

    /**
     * 设置返回按钮的标题
     *
     * @param title
     */
    public void setBackButtonTitle(String title) {
        // Setting a label also forces tvBack visible, so the text appears even if the layout
        // starts it hidden.
        if (tvBack != null) {
            tvBack.setText(title);
            tvBack.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置返回按钮的图片
     *
     * @param resId
     */
    public void setBackButtonRes(int resId) {
        // Same effect as setLeftButtonImageRes; both change the image of ivBack.
        if (ivBack != null) {
            ivBack.setImageResource(resId);
        }
    }

    /**
     * 返回按钮点击事件
     *
     * @param l
     */
    public void setBackClickListener(OnClickListener l) {
        if (btnBack != null) {
            // The listener goes on the title_bar_back container, not on ivBack or tvBack.
            btnBack.setOnClickListener(l);
        }
    }

    /**
     * 控制右侧按钮是否显示
     *
     * @param show
     */
    public void setRightButtonVisible(boolean show) {
        if (btnRight != null) {
            // INVISIBLE rather than GONE, so the right button keeps its space and hiding it does
            // not shift its siblings.
            btnRight.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 给右侧按钮设置图片
     *
     * @param bitmap
     */
    public void setRightButtonImage(Bitmap bitmap) {
        if (ivRight != null) {
            ivRight.setImageBitmap(bitmap);
        }
    }

    /**
     * 给右侧按钮设置图片
     *
     * @param resId
     */
    public void setRightButtonImageRes(int resId) {
        if (ivRight != null) {
            ivRight.setImageResource(resId);
        }
    }

    /**
     * 给左侧按钮设置图片
     *
     * @param resId
     */
    public void setLeftButtonImageRes(int resId) {
        if (ivBack != null) {
            ivBack.setImageResource(resId);
        }
    }

    /**
     * 图标是否可见
     *
     * @param isShow
     */
    public void setRightImageVisible(boolean isShow) {
        if (ivRight != null) {
            // GONE here, unlike setRightButtonVisible, so the icon also gives up its space inside
            // its parent.
            ivRight.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * 给右侧按钮设置标题
     *
     * @param title
     */
    public void setRightButtonTitle(String title) {
        if (tvRight != null) {
            tvRight.setText(title);
        }
    }

    /**
     * 右侧按钮点击事件
     *
     * @param l
     */
    public void setRightClickListener(OnClickListener l) {
        if (btnRight != null) {
            // The listener goes on the title_bar_right view, not on ivRight or tvRight.
            btnRight.setOnClickListener(l);
        }
    }
}
