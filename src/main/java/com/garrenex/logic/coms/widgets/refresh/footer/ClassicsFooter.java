/*
 * Load-more footer built in code: a centered horizontal row holds an arrow icon, a hidden progress
 * icon and a title. onStateChanged swaps the text, arrow rotation and icon visibility for each
 * state. onFinish stops the progress animation and shows a success or failure message for
 * mFinishDuration ms. Once setNoMoreData(true) is called, state changes are ignored and onFinish
 * returns 0, so the no-more-data text stays. The other setters are chainable styling options that
 * return this.
 */
package com.garrenex.logic.coms.widgets.refresh.footer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrenex.logic.coms.widgets.refresh.api.RefreshFooter;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;
import com.garrenex.logic.coms.widgets.refresh.constant.RefreshState;
import com.garrenex.logic.coms.widgets.refresh.constant.SpinnerStyle;

/**
 * 经典上拉加载尾部: 箭头/进度图标加一行文字
 */
public class ClassicsFooter extends RelativeLayout implements RefreshFooter {

    /**
     * Texts are public, non-final statics. A change affects the initial text of footers created
     * afterwards and the state texts that existing footers show later.
     */
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_REFRESHING = "正在刷新...";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    /**
     * Milliseconds returned from onFinish for how long the finish text stays on screen; 500 by
     * default.
     */
    protected int mFinishDuration = 500;
    /**
     * When true, the footer stays on the no-more-data text: onStateChanged returns early and
     * onFinish returns 0.
     */
    protected boolean mNoMoreData = false;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * Both icons get 20dp square slots in the row, and the progress icon starts GONE. The arrow
     * has no image until setArrowResource is called. The row is centered in the footer, and the
     * footer is at least 60dp tall.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        mArrowView = new ImageView(context);
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
        centerLayout.addView(mArrowView, new LinearLayout.LayoutParams(dp(20), dp(20)));
        centerLayout.addView(mProgressView, new LinearLayout.LayoutParams(dp(20), dp(20)));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        centerLayout.addView(mTitleText, textParams);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerLayout, lp);
        setMinimumHeight(dp(60));
    }

    /**
     * Converts dp to pixels with the current display density and truncates toward zero: at density
     * 1.5, 20dp gives 30px and 7dp gives 10 from 10.5.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // No-more-data mode overrides every state and keeps its text and hidden arrow until
        // setNoMoreData(false).
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(REFRESH_FOOTER_PULLING);
                mArrowView.setVisibility(VISIBLE);
                // 180 degrees is the opposite of ReleaseToLoad's 0, so the arrow flips each time
                // the state moves between the two.
                mArrowView.setRotation(180);
                break;
            case ReleaseToLoad:
                mTitleText.setText(REFRESH_FOOTER_RELEASE);
                mArrowView.setRotation(0);
                break;
            case Loading:
            case LoadReleased:
                mTitleText.setText(REFRESH_FOOTER_LOADING);
                mArrowView.setVisibility(GONE);
                mProgressView.setVisibility(VISIBLE);
                // The progress icon animates only if its drawable implements Animatable; any other
                // image is shown without animation.
                Drawable drawable = mProgressView.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                break;
            case Refreshing:
                // Refreshing changes only the text and hides the arrow; the progress icon keeps
                // whatever visibility it had.
                mTitleText.setText(REFRESH_FOOTER_REFRESHING);
                mArrowView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The animation is stopped and the icon hidden even in no-more-data mode, because this
        // happens before the early return.
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        mProgressView.setVisibility(GONE);
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
        return mFinishDuration;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change rewrites the text and arrow visibility; the method reports the flag
        // as handled (true) in either case.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(REFRESH_FOOTER_NOTHING);
                mArrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(REFRESH_FOOTER_PULLING);
                mArrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    public ClassicsFooter setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return this;
    }

    public ClassicsFooter setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return this;
    }

    /**
     * Applies one size to both icons, arrow first, and returns the result of the progress setter.
     */
    public ClassicsFooter setDrawableSize(float dp) {
        setDrawableArrowSize(dp);
        return setDrawableProgressSize(dp);
    }

    public ClassicsFooter setDrawableArrowSize(float dp) {
        resize(mArrowView, dp);
        return this;
    }

    public ClassicsFooter setDrawableProgressSize(float dp) {
        resize(mProgressView, dp);
        return this;
    }

    /**
     * The cast relies on the icon sitting in the inner LinearLayout from the constructor;
     * setLayoutParams lays the icon out again at the new pixel size.
     */
    private void resize(View view, float dp) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.width = dp(dp);
        lp.height = dp(dp);
        view.setLayoutParams(lp);
    }

    public ClassicsFooter setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float size) {
        mTitleText.setTextSize(size);
        return this;
    }

    /**
     * SRC_IN tints only the icons' drawn pixels with the accent color, so their shapes are kept.
     */
    public ClassicsFooter setAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
        mArrowView.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        mProgressView.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        return this;
    }
}
