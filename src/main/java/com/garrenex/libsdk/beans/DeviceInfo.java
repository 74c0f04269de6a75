/*
 * Holds device identifiers and system details as strings, each starting as "", with one getter and
 * one setter per field. Only getImei and getImsi turn a stored null back into ""; every other
 * getter returns exactly what was set, null included.
 */
package com.garrenex.libsdk.beans;

/**
 * 设备信息
 */
public class DeviceInfo {
    private String imei = "";
    private String imsi = "";
    private String meid = "";
    private String serialNumber = "";
    private String model = "";
    private String release = "";
    /**
     * Kept as text, not as a number.
     */
    private String sdkVersion = "";
    private String mac = "";
    private String androidId = "";
    /**
     * 设备唯一标识
     */
    private String unique = "";

    public String getImei() {
        return imei == null ? "" : imei;
    }

    /**
     * No null check here; getImei handles null.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi == null ? "" : imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * Unlike getImei, this returns null when null was set.
     */
    public String getMeid() {
        return meid;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getUnique() {
        return unique;
    }

    /**
     * Whatever is set here is returned unchanged by getUnique.
     */
    public void setUnique(String unique) {
        this.unique = unique;
    }
}
