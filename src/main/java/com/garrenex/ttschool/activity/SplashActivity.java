/*
 * Shows the splash layout for 1.5 seconds, then goes to the main route and closes with a
 * slide-down transition. initView starts a CountDownTimer whose tick interval equals its total
 * length; onTick does nothing and onFinish does the navigation. Cancelling the timer in onDestroy
 * stops the navigation if the screen is left early.
 */
package com.garrenex.ttschool.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<ActivitySplashBinding>  {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        countDownTimer.start();
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so that it replaces the default transition
        // for this close.
        overridePendingTransition(R.anim.anim_no, R.anim.slide_top_to_bottom);
    }
    CountDownTimer countDownTimer = new CountDownTimer(1500,1500) {
        @Override
        public void onTick(long l) {
        }
        @Override
        public void onFinish() {
            NavigationUtil.navigation("/app/main");
            finish();
        }
    };
}
