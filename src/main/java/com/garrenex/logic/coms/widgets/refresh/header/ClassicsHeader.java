/*
 * Pull-to-refresh header that shows one centered status line and is at least 60dp tall.
 * getStateText maps a state to its prompt and is static, so other headers can share the same
 * texts. onStateChanged keeps the current text when a state has no prompt. onFinish shows success
 * or failure and returns mFinishDuration ms.
 */
package com.garrenex.logic.coms.widgets.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrenex.logic.coms.widgets.refresh.api.RefreshHeader;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;
import com.garrenex.logic.coms.widgets.refresh.constant.RefreshState;

/**
 * 经典下拉刷新头部: 一行状态文字(文字也供其它头部共用)
 */
public class ClassicsHeader extends RelativeLayout implements RefreshHeader {

    /**
     * These are public mutable statics, so a change applies to every header that reads them,
     * including CustomHeaderView through getStateText and the finish texts.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    protected TextView mTitleText;
    protected int mFinishDuration = 500;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_HEADER_PULLING);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleText, lp);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
    }

    /**
     * 刷新状态对应的提示文字, 无提示时返回null
     */
    public static String getStateText(RefreshState state) {
        // None and PullDownToRefresh share the pulling prompt, and RefreshReleased already shows
        // the refreshing text. Any other state, such as RefreshFinish, returns null.
        switch (state) {
            case None:
            case PullDownToRefresh:
                return REFRESH_HEADER_PULLING;
            case ReleaseToRefresh:
                return REFRESH_HEADER_RELEASE;
            case Refreshing:
            case RefreshReleased:
                return REFRESH_HEADER_REFRESHING;
            default:
                return null;
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        String text = getStateText(newState);
        // Null means the current text is kept, so a finish message set by onFinish survives a
        // later RefreshFinish state.
        if (text != null) {
            mTitleText.setText(text);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        return mFinishDuration;
    }

    public ClassicsHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }
}
