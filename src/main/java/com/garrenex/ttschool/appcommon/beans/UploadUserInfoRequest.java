/*
 * Carries the user profile fields for an upload: avatar, three account binding flags, birthday,
 * gender, nickname and study number. String getters return an empty string in place of null, while
 * the fields themselves stay null until set.
 */
package com.garrenex.ttschool.appcommon.beans;

public class UploadUserInfoRequest {
    private String avatar;
    private boolean bindApple;
    private boolean bindMobile;
    private boolean bindWechat;
    /**
     * Kept as a plain long with no date conversion here, so its unit is whatever the caller sets.
     */
    private long birthday;
    /**
     * Plain int code; no values are checked or mapped here.
     */
    private int gender;
    private String nickname;
    private String studyNo;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStudyNo() {
        return studyNo == null ? "" : studyNo;
    }

    public void setStudyNo(String studyNo) {
        this.studyNo = studyNo;
    }
}
