/*
 * Builds the settings screen as a list of rows and rebuilds it on every resume and after the cache
 * is cleared. loadView refills the shared list with the fixed rows, then posts a task on the
 * content container that appends the logout row 500 ms later, registers both view holder classes
 * and hands the list to reloadData. The cache row opens a confirm dialog whose Confirm branch
 * clears the cache, rebuilds the rows and posts an event. The activity registers with EventCenter
 * in initView, unregisters in onDestroy, and finishes itself when a FinishCurrentActEvent arrives.
 */
package com.garrenex.ttschool.mine.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.garrenex.coms.dialogs.BaseMessageBox;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.coms.enums.MsgBoxClickButtonEnum;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.utils.CacheUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.eventbus.EventCenter;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.mine.event.FinishCurrentActEvent;
import com.garrenex.ttschool.mine.viewholder.LogoutViewHolder;
import com.garrenex.ttschool.mine.viewholder.SettingViewHolder;
import com.garrenex.ttschooluser.UserCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:系统设置
 */
public class SettingAct extends DataListActivity {
    /**
     * Shared by loadView and the delayed task. It is cleared at the start of each rebuild, so the
     * task's append always lands after the four synchronous rows.
     */
    private List<BaseVO> list = new ArrayList<>();
    /**
     * Kept so the next loadView can cancel an append that is still pending. Without this, a resume
     * followed by a cache clear within 500 ms would run two tasks on one list and show two logout
     * rows.
     */
    private Runnable reloadTask;
    private BaseMessageBox messageBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View view, MsgBoxClickButtonEnum msgBoxClickButtonEnum, String id, Object data) {
            // Only Confirm clears the cache; every button still falls through to the base
            // handler's return value.
            if (msgBoxClickButtonEnum == MsgBoxClickButtonEnum.Confirm){
                CacheUtils.clear();
                ToastUtils.show("缓存已清除”，缓存值显示为 0M");
                // Rebuilding makes the cache row read a fresh value from CacheUtils.getCacheSize.
                loadView();
                EBus.getInstance().post("40d452189bec2bf5");
            }
            return super.onItemClickListener(view, msgBoxClickButtonEnum, id, data);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        useTitleBar("设置");
        // Paired with the unregister in onDestroy so the subscriber is not kept after the screen
        // closes.
        EventCenter.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on each resume refreshes login state and cache size after returning from the
        // account or about pages.
        loadView();
    }

    private void loadView() {
        list.clear();
        list.add(new SettingViewHolder.ItemVO(0, "账号与安全", "").setCallback(new BaseVO.ViewHolderCallback() {
            @Override
            public void onViewClicked(View view) {
                // Logged-in users open the account page; anyone else goes through the login check
                // instead.
                if (UserCache.getInstance().isLogin()){
                    NavigationUtil.navigation("/mine/account");
                }else {
                    ServiceImpl.userService().checkLoginStateOrPresent();
                }
            }
        }));

        boolean showMobile = PrefsManager.getInstance().getBoolean("5c249179f4b71841", false);
        // The stored flag defaults to false when never written, which gives this row type 2.
        list.add(new SettingViewHolder.ItemVO(showMobile ? 1 : 2, "使用2G/3G/4G网络播放", ""));
        list.add(new SettingViewHolder.ItemVO(0, "清除缓存", CacheUtils.getCacheSize()).setCallback(new BaseVO.ViewHolderCallback() {
            @Override
            public void onViewClicked(View view) {
                clearCache();
            }
        }));
        list.add(new SettingViewHolder.ItemVO(0, "关于我们", "").setCallback(new BaseVO.ViewHolderCallback() {
            @Override
            public void onViewClicked(View view) {
                NavigationUtil.navigation("/mine/about");
            }
        }));
        View container = mBinding.contentCotainer;
        container.removeCallbacks(reloadTask);
        reloadTask = new Runnable() {
            @Override
            public void run() {
                // Login state is read when the task runs, 500 ms after loadView, not when the rows
                // were built.
                list.add(new LogoutViewHolder.ItemVO(UserCache.getInstance().isLogin()));
                getViewHolderCreator().registerViewHolder(SettingViewHolder.class);
                getViewHolderCreator().registerViewHolder(LogoutViewHolder.class);
                reloadData(list);
            }
        };
        container.postDelayed(reloadTask, 500);
    }

    private void clearCache() {
        messageBox.setShowTitle(true);
        messageBox.setShowClose(false);
        messageBox.setTitleGravity(Gravity.CENTER);
        messageBox.setTitle("清除缓存");
        // Not cancelable, so the dialog closes only through its buttons.
        messageBox.setCancelable(false);
        messageBox.setContent("确认要清除已下载的课程包、数据等缓存吗？");
        messageBox.show(getContext(), DialogButtonsEnum.ConfirmCancel);
    }

    /**
     * MAIN thread mode makes finish run on the UI thread wherever the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishCurrentActEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.unregister(this);
    }
}
