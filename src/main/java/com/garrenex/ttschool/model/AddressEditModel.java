/*
 * Holds the fields of an address edit form as an observable data-binding model. Each bindable text
 * setter stores its value, notifies its property id, then re-runs checkHasEmptys, which sets
 * hasEmpty and submitTextColor together from whether user name, phone, area and address are all
 * non-empty. The province, city, region and addressId setters only store values, send no
 * notifications and take no part in that check.
 */
package com.garrenex.ttschool.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garrenex.storage.beans.OptionsItem;

/**
 * 描述: 地址管理编辑数据
 */
public class AddressEditModel extends BaseObservable {

    private int addressId;
    private String userName;
    private String phone;
    private String area;
    private OptionsItem province;
    private OptionsItem city;
    private OptionsItem region;
    private String address;
    /**
     * Starts true with the grey color, the same state checkHasEmptys' empty branch sets, so the
     * form begins incomplete before any setter runs.
     */
    private boolean hasEmpty = true;
    private int submitTextColor = Color.parseColor("#ff999999");

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // The raw ids equal the same-named constants in the user module's BR class (userName 18,
        // phone 11, area 2, address 1, hasEmpty 6, submitTextColor 15); if those numbers changed
        // without these literals, the wrong binding would be notified.
        notifyPropertyChanged(18);
        checkHasEmptys();
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(11);
        checkHasEmptys();
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(2);
        checkHasEmptys();
    }

    public OptionsItem getProvince() {
        return province;
    }

    public void setProvince(OptionsItem province) {
        this.province = province;
    }

    public OptionsItem getCity() {
        return city;
    }

    public void setCity(OptionsItem city) {
        this.city = city;
    }

    public OptionsItem getRegion() {
        return region;
    }

    public void setRegion(OptionsItem region) {
        this.region = region;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(1);
        checkHasEmptys();
    }

    @Bindable
    public boolean isHasEmpty() {
        return hasEmpty;
    }

    public void setHasEmpty(boolean hasEmpty) {
        this.hasEmpty = hasEmpty;
        notifyPropertyChanged(6);
    }

    private void checkHasEmptys(){
        // TextUtils.isEmpty treats null and "" alike, so clearing a field back to "" makes
        // hasEmpty true again; e.g. with all four set, setPhone("") gives hasEmpty true and the
        // grey color.
        if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(area) && !TextUtils.isEmpty(address)){
            setHasEmpty(false);
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, used once all four fields are filled.
            setSubmitTextColor(-1);
        }else{
            setHasEmpty(true);
            setSubmitTextColor(Color.parseColor("#ff999999"));
        }
    }

    @Bindable
    public int getSubmitTextColor() {
        return submitTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
        notifyPropertyChanged(15);
    }

}
