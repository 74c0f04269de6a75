/*
 * Carries a captcha id, the captcha text, a captcha file reference and a phone number. Every
 * getter turns null into an empty string, so callers never see null from this class.
 */
package com.garrenex.ttschool.appcommon.beans;

public class CaptchaInfo {

    private String captchaId;
    private String captcha;
    private String captchaFile;
    private String phone;

    public String getCaptchaId() {
        return captchaId == null ? "" : captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getCaptcha() {
        return captcha == null ? "" : captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptchaFile() {
        return captchaFile == null ? "" : captchaFile;
    }

    public void setCaptchaFile(String captchaFile) {
        this.captchaFile = captchaFile;
    }

    /**
     * An unset phone reads as an empty string, so one emptiness check covers both cases.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
