/*
 * Holds captcha state for a verification form, namely the code, image path, captcha id and phone,
 * with getters that turn null into "" so callers never receive null. Unlike the other models here,
 * its setters send no change notifications, so bound views update only when rebound.
 * bindVerifyImage loads the image path as a local file into an ImageView through Glide.
 */
package com.garrenex.ttschool.model;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.garrenex.ttschool.R;

import java.io.File;

/**
 * 描述: 验证码数据
 */
public class VerifyModel extends BaseObservable{

    private String verifyCode;
    private String verifyImage;
    private String captchaId;
    private String phone;

    public String getCaptchaId() {
        return captchaId == null ? "" : captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getVerifyCode() {
        return verifyCode == null ? "" : verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyImage() {
        return verifyImage == null ? "" : verifyImage;
    }

    public void setVerifyImage(String verifyImage) {
        this.verifyImage = verifyImage;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * getVerifyImage yields "" when no path is set, so the File is never built from null; the grey
     * placeholder shows until the load completes, and dontAnimate skips the transition.
     */
    public static void bindVerifyImage(ImageView imageView, VerifyModel model){
        Glide.with(imageView.getContext()).load(new File(model.getVerifyImage()))
                .placeholder(R.drawable.bg_gray)
                .dontAnimate()
                .fitCenter()
                .into(imageView);
    }
}
