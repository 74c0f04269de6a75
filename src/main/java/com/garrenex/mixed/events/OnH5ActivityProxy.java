package com.garrenex.mixed.events;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.enums.ScreenOrientation;

import java.util.Map;

/**
 * 代理 WebActivity
 */
public interface OnH5ActivityProxy<Param> {
    /**
     * 关闭页面
     */
    void onClosePage();

    /**
     * 初始化H5
     *
     * @param param
     */
    void onWebInit(Param param);

    /**
     * 设置界面样式
     *
     * @param orientation
     */
    void setScreenOrientation(ScreenOrientation orientation);

    /**
     * 附加请求头
     *
     * @return
     */
    Map<String, String> onAdditionHeaders();

    /**
     * getFragmentActivity
     *
     * @return
     */
    FragmentActivity getFragmentActivity();
}
