/*
 * Shows the screen-casting entry screen. After a simulated three-second search, it hides the
 * searching panel and lists a fixed set of three sample devices, or shows the no-device error
 * panel when no device is found. Clicking a device or the search-again text only shows a toast.
 * The delayed search result is posted on a Handler that onDestroy clears, so it cannot run after
 * the screen is gone.
 */
package com.garrenex.ttschool.media.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.adapter.SafeLinearLayoutManager;
import com.garrenex.ttschool.media.adapter.ScreenMappingDeviceListAdapter;
import com.garrenex.ttschool.media.databinding.ActivityScreenMappingManagerBinding;
import com.garrenex.ttschool.media.model.ScreenMappingDeviceVO;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 投屏入口
 */

public class ScreenMappingManagerActivity extends BaseActivity<ActivityScreenMappingManagerBinding> {

    /**
     * Error types accepted by updateErrorView; any other value shows the error panel without
     * changing its texts.
     */
    public final int TYPE_NETWORK_NONE = 1;
    public final int TYPE_DEVICE_NONE = 2;

    private final String ERROR_NETWORK_WAY = "请检查您的网络设置";
    private final String ERROR_DEVICE_WAY = "1.请确认手机与电视/盒子连接在同一wifi环境下\n2.尝试重启手机App、电视/音箱/盒子，并重新搜索";


    private ScreenMappingDeviceListAdapter deviceListAdapter;

    /**
     * Created with no looper argument, so it uses the looper of the thread constructing the
     * activity, and the delayed result runs on that thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_screen_mapping_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setTitle("投屏");
        mBinding.titleView.setBackgroundColor(Color.TRANSPARENT);
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(this, SafeLinearLayoutManager.VERTICAL, false);
        mBinding.rvDevices.setLayoutManager(layoutManager);
        deviceListAdapter = new ScreenMappingDeviceListAdapter(this);
        mBinding.rvDevices.setAdapter(deviceListAdapter);
        // The shared listener checks the view id, so only the search-again text reacts.
        mBinding.tvResarch.setOnClickListener(listener);
        deviceListAdapter.setOnItemClickListener(new ScreenMappingDeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ToastUtils.show("点击设备item");
            }
        });
    }

    @Override
    protected void initData() {
        List<ScreenMappingDeviceVO> screenMappingDeviceVOS = new ArrayList<>();
        screenMappingDeviceVOS.add(new ScreenMappingDeviceVO("小米电视", 1));
        screenMappingDeviceVOS.add(new ScreenMappingDeviceVO("天猫精灵", 2));
        screenMappingDeviceVOS.add(new ScreenMappingDeviceVO("AirPlay", 3));
        //模拟搜索3s
        mHandler.postDelayed(() -> {
            mBinding.llSearch.setVisibility(View.GONE);
            if(!screenMappingDeviceVOS.isEmpty()){//搜索到设备
                deviceListAdapter.replaceAll(screenMappingDeviceVOS);
                mBinding.rvDevices.setVisibility(View.VISIBLE);
                mBinding.llError.setVisibility(View.GONE);
            }else{//显示错误页面
                mBinding.rvDevices.setVisibility(View.GONE);
                updateErrorView(TYPE_DEVICE_NONE);
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Removes the pending search result so that it does not touch views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void updateErrorView(int type){
        // The panel is made visible first, and its texts then depend on type; e.g.
        // TYPE_DEVICE_NONE (2) shows the no-device reason with the same-WiFi and restart advice.
        mBinding.llError.setVisibility(View.VISIBLE);
        if(type == TYPE_NETWORK_NONE){
            mBinding.tvErrorReason.setText("网络不可用");
            mBinding.tvErrorWay.setText(ERROR_NETWORK_WAY);
        }else if (type == TYPE_DEVICE_NONE){
            mBinding.tvErrorReason.setText("没有可用的设备");
            mBinding.tvErrorWay.setText(ERROR_DEVICE_WAY);
        }
    }

    OnAntiDoubleClickListener listener = new OnAntiDoubleClickListener() {

        @Override
        public void onAntiDoubleClick(View v) {
            if (v.getId() == R.id.tv_resarch) {
                ToastUtils.show("重新搜索");
            }
        }
    };
}
