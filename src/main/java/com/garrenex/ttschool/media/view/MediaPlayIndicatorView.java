/*
 * Shows the two-dot page indicator under the play panel. The layout is inflated from
 * view_media_play_indicator, and setCurrentItem restyles the dots so the one for the current page
 * is highlighted.
 */
package com.garrenex.ttschool.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garrenex.ttschool.common.view.base.BaseLinearLayout;
import com.garrenex.ttschool.media.R;

/**
 * 播放面板底部指示器
 */
public class MediaPlayIndicatorView extends BaseLinearLayout {

    private View indicator1;
    private View indicator2;

    public MediaPlayIndicatorView(Context context) {
        super(context);
    }

    public MediaPlayIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_media_play_indicator;
    }

    @Override
    public void doInitView() {
        super.doInitView();
        indicator1 = findViewById(R.id.iv_indicator_1);
        indicator2 = findViewById(R.id.iv_indicator_2);
    }

    /**
     * Only positions 0 and 1 highlight a dot; any other value leaves both dots in the normal
     * background. It relies on the two views found in doInitView, so calling it before they are
     * looked up would fail.
     */
    public void setCurrentItem(int position) {
        indicator1.setBackgroundResource(position == 0 ? R.drawable.bg_indicator_selected : R.drawable.bg_indicator_normal);
        indicator2.setBackgroundResource(position == 1 ? R.drawable.bg_indicator_selected : R.drawable.bg_indicator_normal);
    }
}
