/*
 * Fragment that shows its page inside the layout_title_bar_based frame, which holds a title bar, a
 * content slot and a loading view. During initView it builds a TitleBarBasedController from the
 * host activity, the binding and paramDataIn. Almost every helper below only forwards to that
 * controller, so they all need initView to have run first; before that, controller is null and any
 * call throws NullPointerException. Retry requests raised by the controller come back to this
 * fragment through handleRetry.
 */
package com.garrenex.ttschool.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;

public class TitleBarFragment extends BaseFragment<LayoutTitleBarBasedBinding> {
    protected TitleBarBasedController controller;

    public TitleBarFragment() {
    }

    public TitleBarFragment(ParamDataIn paramDataIn) {
        super(paramDataIn);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_title_bar_based;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        controller = createController(getActivity(), mBinding, paramDataIn);
    }

    /**
     * Subclasses may override this to supply another controller. The default anonymous subclass
     * routes the controller's retry callback to this fragment's handleRetry, and a replacement
     * that does not do the same stops that hook from being called.
     */
    protected TitleBarBasedController createController(Activity activity, LayoutTitleBarBasedBinding binding, ParamDataIn param) {

        return new TitleBarBasedController(activity, binding, param) {
            @Override
            protected void handleRetry() {
                TitleBarFragment.this.handleRetry();
            }
        };
    }

    /**
     * Empty by default, so a retry does nothing unless a subclass overrides it.
     */
    protected void handleRetry() {
    }

    @Override
    protected void initData() {

    }

    public TitleBarBasedController getController() {
        return controller;
    }

    public RelativeLayout getHeadContainer() {
        return mBinding.topRl;
    }

    /**
     * 是否使用标题栏
     *
     * @param useTitleBar
     */
    protected void useTitleBar(boolean useTitleBar) {
        controller.useTitleBar(useTitleBar);
    }

    /**
     * 显示标题
     */
    protected void useTitleBar(String title) {

        controller.useTitleBar(title);

    }

    protected void setInnerContentView(@LayoutRes int layoutResID) {
        controller.setContentView(layoutResID);
    }

    protected View getInnerContentView() {
        return controller.getContentView();
    }

    protected void showLoadingView() {
        controller.getLoadingView().showLoading();
    }

    protected void dismissLoadingView() {
        controller.getLoadingView().dismiss();
    }

    protected void showEmptyContent(String emtpyText) {
        controller.getLoadingView().showEmpty(emtpyText);
    }

    protected void showLoadingError() {
        controller.getLoadingView().showNetworkError();
    }
}
