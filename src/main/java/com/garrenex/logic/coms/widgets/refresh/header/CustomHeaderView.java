/*
 * Header inflated from a data-binding layout with a loading image and a tip text. State changes
 * reuse ClassicsHeader's prompts and start the image animation on Refreshing. onFinish stops the
 * animation, shows the success or failure text and asks for 300 ms of display.
 */
package com.garrenex.logic.coms.widgets.refresh.header;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.databinding.RefreshHeaderViewBinding;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshHeader;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;
import com.garrenex.logic.coms.widgets.refresh.constant.RefreshState;

/**
 * 下拉刷新logo头部(refresh_header_view): 加载图标加状态文字
 */
public class CustomHeaderView extends FrameLayout implements RefreshHeader {

    private RefreshHeaderViewBinding binding;

    public CustomHeaderView(Context context) {
        super(context);
        // Inflating with attachToParent true makes the layout root a child of this FrameLayout,
        // and the binding keeps references to its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.refresh_header_view, this, true);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        String text = ClassicsHeader.getStateText(newState);
        if (text != null) {
            binding.refreshHeaderTipTv.setText(text);
        }
        Drawable drawable = binding.refreshHeaderLoadingIv.getDrawable();
        // The animation starts only for Refreshing and only when the drawable is Animatable; every
        // other state leaves it running or stopped as before.
        if (newState == RefreshState.Refreshing && drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        Drawable drawable = binding.refreshHeaderLoadingIv.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        binding.refreshHeaderTipTv.setText(success ? ClassicsHeader.REFRESH_HEADER_FINISH : ClassicsHeader.REFRESH_HEADER_FAILED);
        // Fixed delay, unlike ClassicsHeader's settable mFinishDuration.
        return 300;
    }
}
