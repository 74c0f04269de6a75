/*
 * Base for data-binding activities. onCreate reads a ParamDataIn from the launching Intent,
 * inflates the subclass layout into mBinding and optionally makes the status bar transparent. It
 * then injects ARouter fields, registers the class name with ActivityUtils, and calls initView and
 * then initData. onDestroy unregisters the name and dismisses the HUD. Subclasses supply the
 * layout id and both init hooks, and may turn off the translucent bar or use the orientation
 * helper for system UI flags.
 */
package com.garrenex.ttschool.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenex.libsdk.launchs.utils.ActivityUtils;
import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.statusbar.StatusNavBar;
import com.garrenex.ttschool.common.umeng.UmengManager;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.utils.SoftInputUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.Serializable;

public abstract class BaseActivity<T extends ViewDataBinding> extends RxAppCompatActivity {

    protected T mBinding;
    protected ParamDataIn paramDataIn;

    /**
     * Holds the simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    public BaseActivity(){ }

    /**
     * A ParamDataIn given here is replaced in onCreate if the Intent carries one under
     * NAVIGATION_PARAM_DATA_IN.
     */
    public BaseActivity(ParamDataIn paramDataIn){
        this.paramDataIn = paramDataIn;
    }

    /**
     * Subclasses return false to keep the default status and navigation bar styling.
     */
    protected boolean isTranslucentStatusBar(){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1,init param data.
        Intent intent = getIntent();
        if(intent != null) {
            Serializable serializable = intent.getSerializableExtra(ParamDataIn.NAVIGATION_PARAM_DATA_IN);
            // A value of any other type under the key is ignored, leaving the constructor's value
            // in place.
            if (serializable != null && serializable instanceof ParamDataIn)
                paramDataIn = (ParamDataIn) serializable;
        }
        //2,load layout resource.
        int layoutId = getLayoutResId();
        // With a layout id of 0, nothing below runs: no binding, no injection, no registration and
        // neither init hook, so mBinding stays null.
        if(layoutId != 0){
            mBinding = DataBindingUtil.setContentView(this, layoutId);

            if(isTranslucentStatusBar()){
                StatusNavBar.with(this)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.black_degree_50)
                        .init();
            }

            // Injection runs before initView, so injected fields are already set when subclasses
            // build their views.
            ARouter.getInstance().inject(this);

            // onDestroy removes the same class name.
            ActivityUtils.getInstance().put(getClass().getName());
            initView(savedInstanceState);
            initData();
        }
    }

    protected abstract void initView(Bundle savedInstanceState);
    protected abstract void initData();

    /**
     * 布局参数ID
     * @return
     */
    protected abstract int getLayoutResId();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityUtils.getInstance().remove(getClass().getName());
        HUD.dismissHUD();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Hiding the soft keyboard here covers both the home-button path above and direct calls to
        // finish.
        super.finish();
        SoftInputUtils.hideSoftInput(this);
    }

    protected void setSystemUiStatusByOrientation(int orientation) {
        try {
            // 横屏模式状态栏显示不醒目处理
            int flag_normal_sre = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // Landscape adds SYSTEM_UI_FLAG_FULLSCREEN to hide the status bar as well. Portrait
            // and any other value keep the status bar while still hiding the navigation bar in
            // sticky immersive mode.
            int flag_immersive_sre = flag_normal_sre | View.SYSTEM_UI_FLAG_FULLSCREEN;

            int sysVisibility;
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    sysVisibility = flag_immersive_sre;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                default:
                    sysVisibility = flag_normal_sre;
                    break;
            }
            getWindow().getDecorView().setSystemUiVisibility(sysVisibility);
        } catch (Throwable e) {
            // The error is only logged, not rethrown, so a failure to set the flags does not end
            // the activity.
            MLog.e("BaseActivity", "setSystemUiStatusByOrientation err" + e);
        }
    }





    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the pause call in onPause for each visible period.
        UmengManager.addAnalyzeResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.addAnalyzeOnPause(this);
    }

    public Activity getContext() {
        return this;
    }
}
