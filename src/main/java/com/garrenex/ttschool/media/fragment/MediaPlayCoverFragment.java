/*
 * Shows a course cover image with rounded corners inside a fragment. Each updateUI call remembers
 * its URL, so a URL given before the activity and binding exist is applied later, when initView
 * runs.
 */
package com.garrenex.ttschool.media.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.base.BaseFragment;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.databinding.FragmentMediaPlayCoverBinding;

public class MediaPlayCoverFragment extends BaseFragment<FragmentMediaPlayCoverBinding> {
    private String coverUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_media_play_cover;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(coverUrl)) {
            updateUI(coverUrl);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
    }

    public void updateUI(String coverUrl) {
        // Stored before the early return so that initView can replay it once the view is ready.
        this.coverUrl = coverUrl;
        FragmentActivity mContext = getActivity();
        if (mContext == null || mBinding == null) {
            return;
        }

        // The corner radius is 25 dp converted to pixels, and the two resources are handed to
        // ImageUtil along with the URL and the target ImageView.
        ImageUtil.imageLoadFillet(mContext, coverUrl, PixelUtils.dip2px(25), 0, mBinding.ivCover, R.mipmap.cover_audio, R.drawable.bg_gray);
    }
}
