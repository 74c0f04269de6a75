/*
 * Holds the result of a third-party login: platform name, token, open and union ids, and basic
 * profile fields. Each field is a plain string with a getter and a setter, and no method validates
 * or converts values.
 */
package com.garrenex.social.beans;

/**
 * 授权结果
 **/
public class SocailAuthResult {
    private String platformName; //平台名称
    private String token; //授权token
    private String openId; //用户在平台的openId
    private String unionId; //用户在平台的unionId
    private String nickName; //昵称
    private String gender; //性别
    private String portrait; //头像
    private String country; //国家
    private String province; //省份
    private String city; //城市

    /**
     * Getters map null to "", so callers never get a null string back.
     */
    public String getPlatformName() {
        return platformName == null ? "" : platformName;
    }

    /**
     * Setters store the value as given, null included, and the substitution happens only on read.
     * So a field set to null, one never set, and one set to an empty string all read back as an
     * empty string.
     */
    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId == null ? "" : unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPortrait() {
        return portrait == null ? "" : portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
