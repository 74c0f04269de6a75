/*
 * Observable state for an address screen. Each setter stores its value first and then calls
 * notifyPropertyChanged with a binding id, so bound views read the new value when they refresh.
 * The ids 1, 5, 13 and 17 match address, hasCourseList, showEditView and userInfo in the lookup
 * table of DataBinderMapperImpl.
 */
package com.garrenex.ttschool.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * 描述: 我的快递页数据（收货地址与课程教材）
 */
public class AddressModel extends BaseObservable {

    /**
     * 已有地址时为 View.VISIBLE，显示地址信息；为 0 以外的值时显示“添加地址”
     */
    private int showEditView = View.GONE;
    private String userInfo;
    private String address;
    private boolean hasCourseList;

    @Bindable
    public int getShowEditView() {
        return showEditView;
    }

    /**
     * Takes a View visibility constant. The default GONE keeps the address view hidden until a
     * caller passes VISIBLE.
     */
    public void setShowEditView(int showEditView) {
        this.showEditView = showEditView;
        // 13 is BR.showEditView, 17 userInfo, 1 address, 5 hasCourseList.
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getUserInfo() {
        return userInfo;
    }

    /**
     * The field is assigned before the notification, so a bound view that re-reads getUserInfo
     * already sees the new text.
     */
    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(1);
    }

    @Bindable
    public boolean isHasCourseList() {
        return hasCourseList;
    }

    /**
     * This is a plain flag with no visibility value, so the layout decides how true and false are
     * shown.
     */
    public void setHasCourseList(boolean hasCourseList) {
        this.hasCourseList = hasCourseList;
        notifyPropertyChanged(5);
    }
}
