/*
 * Serializable data holder for one delivery address. It has a getter and setter for each field and
 * performs no checks, so every value is stored exactly as given; being Serializable, it can be
 * passed wherever Java serialization is used.
 */
package com.garrenex.ttschool.appcommon.beans;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressItem implements Serializable {

    /**
     * A boxed Integer, so that a missing id is null rather than 0.
     */
    private Integer id;// 地址id，新地址为空
    /**
     * A primitive long, so an unset user id reads as 0, not null.
     */
    private long userId;
    private String userName;// 收货人
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;// 详细地址
    /**
     * Stored as an int rather than a boolean; only the value 1 has a stated meaning here.
     */
    private int defaultFlag;// 1 默认地址

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
