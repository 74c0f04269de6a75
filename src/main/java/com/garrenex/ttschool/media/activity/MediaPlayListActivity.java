/*
 * Shows a course's lesson list as a bottom sheet that fills three quarters of the screen and lets
 * the user cycle the shared player's play mode. initView sets up the window, the animations, the
 * list layout and the mode listeners, and initData fills the list from the CourseInfo passed in.
 * The play mode and the current index live in the StoryPlayerManager singleton, so this screen
 * only reads and changes that shared state. The activity registers with EBus in initView and
 * unregisters in onDestroy, and two subscribed events close it.
 */
package com.garrenex.ttschool.media.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.utils.ScreenUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.adapter.MediaPlayListAdapter;
import com.garrenex.ttschool.media.adapter.SafeLinearLayoutManager;
import com.garrenex.ttschool.media.databinding.ActivityMediaPlayListBinding;
import com.garrenex.ttschooluser.beans.UserInfo;

import java.util.List;

public class MediaPlayListActivity extends BaseActivity<ActivityMediaPlayListBinding> {
    private MediaPlayListAdapter mAdapter;
    private int playListSize;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_play_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EBus.getInstance().registered(this);
        overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.anim_no);
        mBinding.tvClose.setOnClickListener(v -> finish());
        setFinishOnTouchOutside(true);
        // The window attributes are changed in place: on a 2000px-tall screen the sheet is 1500px
        // high, full width, and pinned to the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (ScreenUtils.getScreenHeight(MediaPlayListActivity.this) * 0.75);
        SafeLinearLayoutManager manager = new SafeLinearLayoutManager(MediaPlayListActivity.this, SafeLinearLayoutManager.VERTICAL, false);
        mBinding.rvPlayList.setLayoutManager(manager);
        mBinding.tvMode.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                doModeClick();
            }
        });
        // Both the icon and the label lead to the same mode change.
        mBinding.ivMode.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                doModeClick();
            }
        });
    }

    private void doModeClick() {
        // Cycles the mode 0 → 1 → 2 → 0; for example, mode 2 gives (2+1)%3 = 0, back to order
        // mode.
        int mode = (StoryPlayerManager.getInstance().getPlayMode() + 1) % 3;
        StoryPlayerManager.getInstance().setPlayMode(mode);
        updatePlayMode();
        // Posted after the label is updated, so other subscribers hear that the shared mode
        // changed.
        EBus.getInstance().post("07b4428bf9548803");
    }

    /**
     * Any mode other than 0 or 1 shows as single loop; the count reads 0 until loadData sets
     * playListSize.
     */
    private void updatePlayMode() {
        int mode = StoryPlayerManager.getInstance().getPlayMode();
        if (mode == 0) {
            mBinding.ivMode.setImageResource(R.mipmap.icon_order_mode);
            mBinding.tvMode.setText("顺序播放(" + playListSize + ")");
        } else if (mode == 1) {
            mBinding.ivMode.setImageResource(R.mipmap.icon_random_mode);
            mBinding.tvMode.setText("随机播放(" + playListSize + ")");
        } else {
            mBinding.ivMode.setImageResource(R.mipmap.icon_single_mode);
            mBinding.tvMode.setText("单曲循环(" + playListSize + ")");
        }
    }

    /**
     * Either of these events closes the sheet, and its payload is ignored.
     */
    @SubscribeEBus(receiveKey = "07c418e8d717f975")
    public void onEventBindUserInfo(UserInfo info) {
        finish();
    }

    @SubscribeEBus(receiveKey = "b6b4ccaa5a69960f")
    public void onEventPaySuccess(String eventData) {
        finish();
    }

    @Override
    protected void initData() {
        // The cast expects paramObject to be a CourseInfo; any other type throws
        // ClassCastException.
        CourseInfo bean = (CourseInfo) paramDataIn.paramObject;
        loadData(bean.getLessonVoList(), bean);
    }

    private void loadData(List<LessonInfo> list, CourseInfo bean) {
        // A null or empty lesson list closes the sheet at once, before any adapter is set.
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        // Set before updatePlayMode so the label shows the real lesson count.
        playListSize = list.size();
        updatePlayMode();
        mAdapter = new MediaPlayListAdapter(MediaPlayListActivity.this, bean);
        mBinding.rvPlayList.setAdapter(mAdapter);
        // Scrolls to the player's current index so the playing lesson is in view.
        mBinding.rvPlayList.scrollToPosition(StoryPlayerManager.getInstance().getCurrentPlayIndex());
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the sheet slides down on every call to finish().
        overridePendingTransition(R.anim.anim_no, R.anim.slide_top_to_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
    }
}
