/*
 * Runs an image-captcha step. The intent supplies the captcha id, the image file path and the
 * phone, which are copied into a VerifyModel bound to the layout. Each change in the code entry
 * view updates the model's verify code, and a finished entry of exactly four characters is sent to
 * the view model for checking. Success posts an EBus key and closes the screen. Failure shows the
 * server message, clears the entry and requests a new captcha, whose image is reloaded when the
 * refresh key arrives.
 */
package com.garrenex.ttschool.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.logic.coms.presets.LiveDataUtils;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.appcommon.beans.VerifyCodeResponse;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.databinding.VerificationViewBinding;
import com.garrenex.ttschool.model.VerifyModel;
import com.garrenex.ttschool.view.PassWordLayout;
import com.garrenex.ttschool.viewModel.VerifyViewModel;

import java.io.File;

public class VerificationActivity extends BaseActivity implements PassWordLayout.pwdChangeListener {

    private VerificationViewBinding binding;
    private VerifyViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.verification_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding and its VerifyModel are created here, so initData and the entry callbacks
        // depend on initView having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.verification_view);
        binding.setModel(new VerifyModel());
        binding.titleView.setBackClickListener(v -> finish());
        viewModel = LiveDataUtils.bindViewModel(this, TTSchoolApplication.getInstance(), VerifyViewModel.class);
        binding.setVm(viewModel);
        binding.verfiyPl.setPwdChangeListener(this);
    }

    @Override
    protected void initData() {
        EBus.getInstance().registered(this);
        BundleData intent = new BundleData(getIntent());
        VerifyModel verifyModel = binding.getModel();
        verifyModel.setCaptchaId(intent.getStringBundle("captchaId"));
        String verifyImg = intent.getStringBundle("captchaFile");
        verifyModel.setVerifyImage(verifyImg);
        verifyModel.setPhone(intent.getStringBundle("phone"));
        // Refreshes every bound field after the setters above change the model.
        binding.notifyChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
    }

    @Override
    public void onChange(String changeText) {
        binding.getModel().setVerifyCode(changeText);
    }

    @Override
    public void onNull() {
        binding.getModel().setVerifyCode("");
    }

    @Override
    public void onFinished(String finishedText) {
        VerifyModel verifyModel = binding.getModel();
        verifyModel.setVerifyCode(finishedText);
        // Codes of other lengths are stored but not checked. For example, "123" waits, while
        // "1234" is sent.
        if (!TextUtils.isEmpty(verifyModel.getVerifyCode()) && verifyModel.getVerifyCode().length() == 4) {
            // Observes with this activity as lifecycle owner, so results stop arriving once the
            // activity is destroyed.
            viewModel.checkCaptcha(verifyModel).observe(this, checkCallObserver);
        }
    }

    private Observer<VerifyCodeResponse> checkCallObserver = new Observer<VerifyCodeResponse>() {
        @Override
        public void onChanged(VerifyCodeResponse verifyCodeResponse) {
            // Only the code "0" counts as success. Any other value, including null, takes the
            // failure branch.
            if (TextUtils.equals(verifyCodeResponse.getCode(), "0")) {
                EBus.getInstance().post("de949f985b3ca034");
                finish();
            } else {
                ToastUtils.show(verifyCodeResponse.getMessage());
                VerifyModel verifyModel = binding.getModel();
                verifyModel.setVerifyCode("");
                // The entry view and the model are both cleared, so the next code starts empty in
                // both.
                binding.verfiyPl.removeAllPwd();
                viewModel.refreshCaptcha(verifyModel);
            }
        }
    };

    @SubscribeEBus(receiveKey = "a0643b19e64ad5c4")
    public void onEventRefreshVerifyImage() {
        VerifyModel verifyModel = binding.getModel();
        // Reloads the image from the file path stored in the model. A gray placeholder is shown
        // while it loads, and animation is turned off.
        Glide.with(this).load(new File(verifyModel.getVerifyImage())).dontAnimate().fitCenter().placeholder(R.drawable.bg_gray).into(binding.verfiyIv);
    }
}
