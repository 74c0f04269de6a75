/*
 * Drives the shared title-bar layout. It wires the back button to the activity's back handling and
 * the loading view's retry button to handleRetry. It shows the title when the passed ParamDataIn
 * carries a non-empty one, and swaps a single inner content view into the content container. It
 * also sizes the top image to the screen width and forwards loading, empty and error states to the
 * loading view. Subclasses must implement handleRetry. The title bar, loading view and content
 * container are taken from the binding given at construction.
 */
package com.garrenex.ttschool.common.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;
import com.garrenex.ttschool.common.view.DataLoadingView;

/**
 * 去掉固定布局的 titlebar
 */
public abstract class TitleBarBasedController {

    final Activity mActivity;
    final LayoutTitleBarBasedBinding mBinding;
    protected final ParamDataIn mParamData;
    private View innerContentView;
    private TitleBarView titleBar;
    private FrameLayout innerContentContainer;
    private DataLoadingView loadingView;
    private FrameLayout frameFather;



    public TitleBarBasedController(Activity mActivity,
            LayoutTitleBarBasedBinding binding, ParamDataIn paramDataIn) {
        this.mActivity = mActivity;
        mBinding = binding;
        mParamData = paramDataIn;
        this.titleBar = mBinding.titlebar;
        this.loadingView = mBinding.loadingView;
        this.innerContentContainer = mBinding.contentCotainer;

        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRetry();
            }
        });

        // A null or empty title leaves the title bar's visibility as defined in the layout.
        if(mParamData != null && mParamData.title != null && mParamData.title.length() > 0){
            //默认显示标题
            useTitleBar(mParamData.title);
        }
    }
    public Activity getContext() {
        return mActivity;
    }

    protected abstract void handleRetry();

    /**
     * The bar is made visible before the text is set, so a title given here is always shown.
     */
    protected void useTitleBar(String title) {
        useTitleBar(true);
        titleBar.setTitle(title);
    }

    protected void useTitleBar(boolean visible){
        titleBar.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    public ImageView getTopImageView() {
        return mBinding.ivTop;
    }

    /**
     *
     * @param resId
     * @param v 比例
     */
    public void setTopImageRes(int resId, float v) {
        // Example: on a 1080-pixel-wide screen with v = 0.5 the image becomes 1080 by 540. Any
        // fraction is cut toward zero by the int cast.
        if(mBinding.ivTop != null) {
            mBinding.ivTop.setImageResource(resId);

            //宽，自适应屏幕。
            int screenWidth  = ObjectManager.getScreenWidth(mActivity);

            // A new params object replaces any margins or relative-layout rules the image had from
            // XML.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = screenWidth;
            lp.height = (int) (screenWidth * v);
            mBinding.ivTop.setLayoutParams(lp);//设置参数
        }
    }

    public void setTopImageBackground(int colorId, int viewHeight) {

        // Unlike setTopImageRes, the height is an absolute pixel value. colorId goes straight to
        // setBackgroundColor, so it must be a colour value, not a resource id.
        if(mBinding.ivTop != null) {
            mBinding.ivTop.setBackgroundColor(colorId);

            //宽，自适应屏幕。
            int screenWidth  = ObjectManager.getScreenWidth(mActivity);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            lp.width = screenWidth;
            lp.height = viewHeight;

            mBinding.ivTop.setLayoutParams(lp);//设置参数
        }
    }

    public View getContentView() {
        return innerContentView;
    }

    public FrameLayout getContentViewContainer() {
        return innerContentContainer;
    }

    public void setContentView(int layoutResId) {
        // The layout is inflated against the container for its layout params but not attached; the
        // View overload attaches it.
        setContentView(LayoutInflater.from(mActivity).inflate(layoutResId, innerContentContainer, false));
    }

    public void setBackgroundColor(int backgroundColor) {
        mBinding.contentCotainer.setBackgroundColor(backgroundColor);
    }

    public void setBackgroundResource(int backgroundResId) {
        mBinding.contentCotainer.setBackgroundResource(backgroundResId);
    }

    public FrameLayout getFrameFather() {
        return mBinding.frameLayout;
    }

    protected void setContentView(View view) {
        // The new view is detached from any old parent and the previous content is removed first,
        // so the container holds only the latest view set here. Passing null just clears it.
        removeViewFromParent(view);
        removeViewFromParent(innerContentView);
        innerContentView = view;
        if (view != null) {
            // prepare layout params
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            innerContentView.setLayoutParams(layoutParams);
            innerContentContainer.addView(innerContentView);
        }
    }

    private void removeViewFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeView(view);
            }
        }
    }

    public TitleBarView getTitleBar() {
        return titleBar;
    }

    protected DataLoadingView getLoadingView() {
        return loadingView;
    }

    protected void onBackPressed() {
        // Hosts that are not a FragmentActivity ignore the back button.
        if (mActivity instanceof FragmentActivity) {
            ((FragmentActivity) mActivity).onBackPressed();
        }
    }

    public void showLoadingView() {
        // Each state helper is a no-op when the binding has no loading view.
        if (getLoadingView() != null) {
            getLoadingView().showLoading();
        }
    }

    public void dismissLoadingView() {
        if (getLoadingView() != null) {
            getLoadingView().dismiss();
        }
    }

    public void showEmptyContent(String msg, int iconResId) {
        if (getLoadingView() != null) {
            getLoadingView().showEmpty(msg, iconResId);
        }
    }

    public void showEmptyContent(String msg) {
        showEmptyContent(msg, 0);
    }

    public void showLoadingError() {
        if (getLoadingView() != null) {
            getLoadingView().showNetworkError();
        }
    }
}
