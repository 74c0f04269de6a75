/*
 * Overlay that shows exactly one of four states (loading, general error, network error or empty)
 * by toggling child containers from an inflated layout, and hides itself with dismiss. A click on
 * the outer container is forwarded to the retry listener. showLoading disables that container so
 * taps during loading do nothing, and the error and empty states enable it again. The styling
 * setters act on inner views rather than on this layout itself.
 */
package com.garrenex.ttschool.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrenex.ttschool.common.R;

/**
 * 数据加载情况提醒
 */
public class DataLoadingView extends FrameLayout {

    View container;
    View loadingContainer;
    View errorContainer;
    TextView errorText;
    View netErrorContainer;
    TextView loadingText;
    View emptyContainer;
    TextView tvNoData;
    ImageView ivNoData;
    ProgressBar progressBar;

    /**
     * This listener is optional; while it is null, container clicks do nothing.
     */
    View.OnClickListener retryListener;

    public DataLoadingView(Context context) {
        this(context, null);
    }

    public DataLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // With attachToRoot true the inflated layout becomes a child of this view, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_data_loading, this, true);
        container = findViewById(R.id.container);
        loadingContainer = findViewById(R.id.loading_container);
        errorContainer = findViewById(R.id.error_container);
        errorText = (TextView) findViewById(R.id.error_text);
        netErrorContainer = findViewById(R.id.network_error_container);
        emptyContainer = findViewById(R.id.empty_container);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        ivNoData = (ImageView) findViewById(R.id.iv_no_data);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        loadingText = (TextView) findViewById(R.id.loading_text);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick(v);
            }
        });

    }

    private void onRetryClick(View v) {
        if (retryListener != null) {
            retryListener.onClick(v);
        }
    }


    public void dismiss() {
        setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        // Only the loading state resets alpha; the other states leave it as it was.
        container.setAlpha(1.0f);
        container.setEnabled(false);
        errorContainer.setVisibility(GONE);
        netErrorContainer.setVisibility(GONE);
        emptyContainer.setVisibility(GONE); //各种状态都只有一种显示！不再组合显示
        loadingContainer.setVisibility(VISIBLE);
        // Clears any text left from an earlier loading display.
        loadingText.setText("");
    }

    public void showError() {
        setVisibility(VISIBLE);
        container.setEnabled(true);
        loadingContainer.setVisibility(GONE);
        netErrorContainer.setVisibility(GONE);
        emptyContainer.setVisibility(GONE);
        errorContainer.setVisibility(VISIBLE);
    }


    public void showNetworkError() {
        setVisibility(VISIBLE);
        container.setEnabled(true);
        loadingContainer.setVisibility(GONE);
        errorContainer.setVisibility(GONE);
        emptyContainer.setVisibility(GONE);
        netErrorContainer.setVisibility(VISIBLE);
    }


    //显示无数据
    public void showEmpty(String message, int emailId) {
        setVisibility(VISIBLE);
        container.setEnabled(true);
        loadingContainer.setVisibility(GONE);
        errorContainer.setVisibility(GONE);
        netErrorContainer.setVisibility(GONE);
        emptyContainer.setVisibility(VISIBLE);
        // A null or empty message falls back to the default no-data text.
        tvNoData.setText((message == null || message.equals("") ? "暂无数据" : message));
        // A resource id of 0 keeps whatever image is already shown, either the layout default or
        // the last one set.
        if (emailId != 0) {
            ivNoData.setImageResource(emailId);
        }
    }

    public void showEmpty(String message) {
        showEmpty(message, 0);
    }


    @Override
    public void setBackgroundColor(int color) {
        // Colors the inner container instead of this FrameLayout, so the overlay's own background
        // stays unchanged.
        container.setBackgroundColor(color);
    }

    public void setErrorTextColor(int color) {
        errorText.setTextColor(color);
    }

    public void setOnRetryClickListener(OnClickListener v) {
        // Passing null clears the listener.
        this.retryListener = v;
    }

}
