package com.garrenex.ttschool.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;

public class TitleBarActivity extends BaseActivity<LayoutTitleBarBasedBinding> {

    private TitleBarBasedController controller;

    public TitleBarActivity(){}
    public TitleBarActivity(ParamDataIn paramDataIn){super(paramDataIn);}

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_title_bar_based;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The forwarding helpers below all go through this controller, so they work only once
        // initView has run.
        controller = createController(this, mBinding, paramDataIn);
    }


    /**
     * Override to supply a different controller. The default anonymous subclass routes handleRetry
     * back to this activity.
     */
    protected TitleBarBasedController createController(final Activity activity,
                                                       final LayoutTitleBarBasedBinding binding,
                                                       final ParamDataIn paramData){
        return new TitleBarBasedController(activity, binding, paramData) {
            @Override
            protected void handleRetry() {
                TitleBarActivity.this.handleRetry();
            }
        };
    }

    /**
     * Sets the background of the binding's rlBg view. The controller's setBackgroundColor colours
     * the content container instead.
     */
    public void setBgColor(int bgColor){
        mBinding.rlBg.setBackgroundColor(bgColor);
    }

    public TitleBarBasedController getController() {
        return controller;
    }

    protected void useTitleBar(String title){
        controller.useTitleBar(title);
    }

    protected void useTitleBar(boolean visible){
        controller.useTitleBar(visible);
    }

    protected void setInnerContentView(int contentLayoutId){
        controller.setContentView(contentLayoutId);
    }

    protected View getInnerContentView(){
        return controller.getContentView();
    }

    /**
     * Called by the controller when the loading view's retry button is clicked. Empty by default.
     */
    protected void handleRetry(){}

}
