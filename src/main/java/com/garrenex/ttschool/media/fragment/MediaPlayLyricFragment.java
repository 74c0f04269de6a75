/*
 * Loads lyrics into an LrcView and moves them along with the playback time. A URL given through
 * initLyric is stored and loaded once the view exists. When the LrcView's click callback reports
 * false, the same URL is reloaded with the next charset in the list.
 */
package com.garrenex.ttschool.media.fragment;

import android.os.Bundle;

import com.garrenex.ttschool.common.base.BaseFragment;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.databinding.FragmentMediaPlayLyricBinding;
import com.garrenex.ttschool.media.view.lyric.LrcView;

public class MediaPlayLyricFragment extends BaseFragment<FragmentMediaPlayLyricBinding> {
    private LrcView lrcView;
    /**
     * Tried in order, and index 5, gb2312, is the last one, after which the callback causes no
     * more reloads.
     */
    private String[] charsetArray = {"utf-16", "utf-8", "utf-32", "gb18030", "gbk95", "gb2312"};
    private int charsetIndex = 0;
    private String mUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_media_play_lyric;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lrcView = mBinding.lrcView;
        lrcView.setOnPlayClickListener(playing -> {
            // For example, starting at utf-16, five false callbacks step through utf-8, utf-32,
            // gb18030, gbk95 and gb2312, and any later ones are ignored.
            if (!playing && charsetIndex < charsetArray.length - 1) {
                ++charsetIndex;
                lrcView.loadLrcByUrl(mUrl, charsetArray[charsetIndex]);
            }
        });
        if (null != mUrl) {
            lrcView.loadLrcByUrl(mUrl, charsetArray[charsetIndex]);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void initLyric(String url) {
        // Resets to the first charset so that each new URL starts from utf-16, even if an earlier
        // URL had moved further down the list.
        charsetIndex = 0;
        mUrl = url;
        if (null == mBinding) {
            return;
        }
        mBinding.lrcView.loadLrcByUrl(url, charsetArray[charsetIndex]);
    }

    public void updateLyric(long time) {
        // Time updates that arrive before the view exists are dropped, not queued.
        if (null == mBinding) {
            return;
        }
        mBinding.lrcView.updateTime(time);
    }
}
