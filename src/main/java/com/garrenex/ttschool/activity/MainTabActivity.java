/*
 * Runs the app's home screen: a three-page pager that only the tab bar or a tab-switch event can
 * move, plus a mini-player strip that follows audio playback. Playback start, pause and stop
 * events arrive as EBus keys and drive a Lottie animation and an indicator, while a main-looper
 * Handler refreshes the indicator once a second. Connectivity and expired-token events reach the
 * @Subscribe methods, which are registered through EventCenter in initView, while the EBus
 * handlers are registered in initData. Pressing back twice within two seconds finishes the screen,
 * which releases the player and ends the process.
 */
package com.garrenex.ttschool.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.social.SocialUtils;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.appcommon.router.RouterPath;
import com.garrenex.ttschool.appcommon.utils.PermissionCheckAuxiliary;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.base.FragmentTabAdapter;
import com.garrenex.ttschool.common.dialog.NormalTextDialog;
import com.garrenex.ttschool.common.dialog.WifiDialog;
import com.garrenex.ttschool.common.eventbus.BadToken;
import com.garrenex.ttschool.common.eventbus.ConnectivityChangedEvent;
import com.garrenex.ttschool.common.eventbus.EventCenter;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.configs.RegisterConfig;
import com.garrenex.ttschool.configs.UpgradeConfig;
import com.garrenex.ttschool.databinding.ActivityMainBinding;
import com.garrenex.ttschool.social.ShareUtils;
import com.garrenex.ttschool.view.tabbar.TabBarView;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.helper.ShanYanHelper;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabActivity extends BaseActivity<ActivityMainBinding>  implements Handler.Callback {

    /**
     * Set to mBinding.tabbar in initView and null before it runs.
     */
    TabBarView tabBarView;
    FragmentTabAdapter mAdapter;

    /**
     * The only message handleMessage handles, and each one schedules the next.
     */
    public final int MSG_UPDATE_PROGRESS = 100;
    /**
     * Uses the main looper with this activity as callback, so messages reach handleMessage on the
     * UI thread. removeCallbacksAndMessages(null) on it clears queued progress messages and also
     * any pending delayed Runnable from onEventStartPlay.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(),this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventCenter.register(this);
        tabBarView = mBinding.tabbar;
        mBinding.indicatorView.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // Without a current course the click does nothing, because there is nothing for
                // the player screen to open.
                if (StoryPlayerManager.getInstance().getCurrentCourseVO() == null) return;
                RedirectUtils.startPlayerActivity(StoryPlayerManager.getInstance().getCurrentCourseVO(),
                        StoryPlayerManager.getInstance().getCurrentPlayIndex());
            }
        });
        // The list order fixes the tab indexes: 0 discovery, 1 training, 2 mine. The bounds checks
        // below use the adapter count, which is three.
        List<Fragment> fragments = Arrays.asList(
                (Fragment)RouterPath.buildFragment("/discovery/fragment"),
                (Fragment)RouterPath.buildFragment("/training/list"),
                (Fragment)RouterPath.buildFragment("/mine/fragment"));
        mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(mAdapter);
        // Swiping is turned off so that the page changes only through the tab bar or the
        // switch-tab event.
        mBinding.viewPager.setSlideEnable(false);
        // An offscreen limit equal to the page count keeps all three fragments alive, so switching
        // tabs does not rebuild them.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        tabBarView.setOnSelectedChangedListener(index -> {
            // Indexes outside 0 to count-1 are ignored, and so is the scroll-to-top post.
            if(index>=0 && index < mAdapter.getCount()){
                mBinding.viewPager.setCurrentItem(index);
                //切换tab时，通知滚动到顶部
                EBus.getInstance().post("home_scroll_top");
            }
        });
        setSelectedAtIndex(0);
    }

    @Override
    protected void initData() {
        EBus.getInstance().registered(this);
        ShanYanHelper.getInstance().getPhone();
        RegisterConfig.getInstance().networkRegister(this);
        ShareUtils.getInstance().register();
        UpgradeConfig.checkUpgrade(this);
        new PermissionCheckAuxiliary().apply(this, "岩岩课堂需要设备信息权限",null,android.Manifest.permission.READ_PHONE_STATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectivityChangedEvent connectivityChangedEvent) {
        // Acts only on a mobile-data connection. A disconnect or a Wi-Fi connection leaves
        // playback alone.
        if (connectivityChangedEvent.isConnected && !connectivityChangedEvent.isConnectedWifi) {
            // A stored flag that the dialog's onSure sets to true. Once it is set, cellular
            // playback is no longer paused here.
            boolean isForceWifiPlaying = PrefsManager.getInstance().getBoolean("5c249179f4b71841", false);
            if (StoryPlayerManager.getInstance().isPlaying() && !isForceWifiPlaying) {
                StoryPlayerManager.getInstance().pause();
                showWifiDialog();
            }
        }
    }

    @SubscribeEBus(receiveKey = "6d44a7e919decce9")
    public void onEventStartPlay(LessonInfo info) {
        // The UI starts one second later, and the first progress update comes 500 ms after that,
        // then one every 1000 ms from handleMessage. Starting at t=0 gives animation at 1000,
        // updates at 1500, 2500, 3500 and so on. A pause or stop inside that first second clears
        // the handler and cancels this Runnable.
        mHandler.postDelayed(()->{
            mBinding.indicatorView.init();
            mBinding.lottieAnimationView.setVisibility(View.VISIBLE);
            mBinding.lottieAnimationView.playAnimation();
            mBinding.lottieAnimationView.setSpeed(1.5f);
            // Clears any earlier progress loop before starting a new one, so two loops never run
            // at the same time.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS,500);
        },1000);
    }

    @SubscribeEBus(receiveKey = "94c4753b8c72b9aa")
    public void onEventPausePlay(LessonInfo info) {
        // Pause hides the animation, but stop only pauses it and leaves it visible.
        mBinding.lottieAnimationView.setVisibility(View.GONE);
        mBinding.lottieAnimationView.pauseAnimation();
        mBinding.indicatorView.pause();
        mHandler.removeCallbacksAndMessages(null);
    }

    @SubscribeEBus(receiveKey = "8ba40799d2cba562")
    public void onEventStopPlay(LessonInfo info) {
        mBinding.lottieAnimationView.pauseAnimation();
        mBinding.indicatorView.stop();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BadToken token) {
        // Clears the cached user and posts two EBus keys before checking the login state.
        ToastUtils.show("用户信息过期，请重新登录!");
        UserCache.getInstance().deleteUserInfo();
        EBus.getInstance().post("08b401ab723a8cf4");
        EBus.getInstance().post("40d452189bec2bf5");
        // 延迟检查登录状态
        mBinding.viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                ServiceImpl.userService().checkLoginStateOrPresent();
            }
        }, 500);
    }

    private void showWifiDialog() {
        // On confirm the cellular flag is saved and playback resumes. On cancel playback stays
        // paused.
        new WifiDialog(this).show("当前非Wi-Fi环境，是否允许使用流量播放？", "打开2G/3G/4G播放开关",
                new NormalTextDialog.DialogItemClickListener() {
                    @Override
                    public void onSure() {
                        PrefsManager.getInstance().putBoolean("5c249179f4b71841", true);
                        StoryPlayerManager.getInstance().startPlay();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 选中第一个Tab
     */
    private void setSelectedAtIndex(int index) {
        tabBarView.setSelectedAtIndex(0);

    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 means the first press
     * always shows it.
     */
    private long lastBackTime = 0;

    @Override
    public void finish() {
        // The player is released and EventCenter is unregistered before killAppProcess, because
        // that call ends the process.
        overridePendingTransition(R.anim.anim_no, R.anim.slide_top_to_bottom);
        StoryPlayerManager.getInstance().release();
        EventCenter.unregister(this);
        //结束进程
        killAppProcess(this);
        super.finish();
    }

    //杀掉本应用的所有进程
    private void killAppProcess(Context context) {
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mRunningProcessList = mActivityManager
                .getRunningAppProcesses();
        // Every listed process except this one is killed first, and this process is killed last,
        // as the note above requires.
        for (ActivityManager.RunningAppProcessInfo mRunningProcess : mRunningProcessList) {
            if (mRunningProcess.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(mRunningProcess.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10000 ms shows the toast. A second press at 11500 ms gives
            // 1500 ms, which is not over 2000, so the screen finishes. A press at 12500 ms instead
            // gives 2500 ms, which shows the toast again and resets the time.
            if ((System.currentTimeMillis() - lastBackTime) > 2000) {
                ToastUtils.show("再按一次退出");
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Consuming the key stops the default back handling from closing the screen on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The loop keeps itself going. Only a start, pause, stop or onDestroy clears the handler
        // and stops it.
        if(msg.what == MSG_UPDATE_PROGRESS){
            mBinding.indicatorView.update();
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS,1000);
            return true;

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EBus is registered in initData; EventCenter is registered in initView.
        EBus.getInstance().unregister(this);
        EventCenter.unregister(this);
        // Stops progress messages from touching the binding after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        RegisterConfig.getInstance().networkUnRegister(this);
        ShareUtils.getInstance().unregister();
    }

    @SubscribeEBus(receiveKey = "d6b48c3bd0ec2615")
    public void onEventSwitchTab(int index) {
        // Uses the same bounds as the tab listener, and sets both the bar and the pager directly.
        if (index >= 0 && index < mAdapter.getCount()) {
            mBinding.tabbar.setSelectedAtIndex(index);
            mBinding.viewPager.setCurrentItem(index);
        }
    }

    @SubscribeEBus(receiveKey = "e814dfaad1acd63d")
    public void onEventOpenScheme(String scheme) {
        // A null or empty scheme is dropped before it is handed to SocialUtils.
        if (TextUtils.isEmpty(scheme)) return;
        SocialUtils.startThirdPartyActivity(scheme);
    }
}
