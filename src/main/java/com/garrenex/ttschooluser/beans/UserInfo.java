/*
 * Serializable user profile read from login responses and stored field by field as UserInfoSchema
 * describes. Every String getter turns null into "", while the long, int and boolean fields keep
 * Java's 0 and false when absent, so readers need no null checks.
 */
package com.garrenex.ttschooluser.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Primary and unique column in UserInfoSchema, so it identifies the stored row; getKey returns
     * "" when unset.
     */
    private String key;
    private long uid;
    private int gender;
    /**
     * The annotation affects only Gson, mapping the JSON key nickname to this field;
     * UserInfoSchema repeats the same name pair separately, so a rename must change both.
     */
    @SerializedName("nickname")
    private String nickName;
    private String mobile;
    private long birthday;
    private String avatar;
    private String wechat;
    private long studyNo;
    private int age;
    private long bindId;
    /**
     * The three bind flags are plain booleans, false unless the response sets them.
     */
    private boolean bindApple;
    private boolean bindMobile;
    private boolean bindWechat;
    /**
     * ShanYanHelper overwrites this with the response's jwtToken after each successful login, and
     * the schema stores it, so a cached user carries its session token.
     */
    private String token;

    public String getKey() {
        return key==null?"":key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getBindId() {
        return bindId;
    }

    public void setBindId(long bindId) {
        this.bindId = bindId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isBindApple() {
        return bindApple;
    }

    public void setBindApple(boolean bindApple) {
        this.bindApple = bindApple;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public boolean isBindWechat() {
        return bindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        this.bindWechat = bindWechat;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }


    public String getWechat() {
        return wechat==null?"":wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public long getStudyNo() {
        return studyNo;
    }

    public void setStudyNo(long studyNo) {
        this.studyNo = studyNo;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile==null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
