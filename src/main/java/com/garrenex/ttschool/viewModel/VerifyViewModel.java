/*
 * Backs an image captcha check. A refresh asks the user service for a new captcha and passes the
 * returned captcha data through a helper. When the helper reports back, the new id and image file
 * are written into the model and announced on the event bus. checkCaptcha sends the captcha id,
 * the typed code and the phone for checking, and it returns one LiveData, shared by all calls,
 * that receives the server's answer.
 */
package com.garrenex.ttschool.viewModel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garrenex.coms.dialogs.LoadingDialog;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.beans.CaptchaInfo;
import com.garrenex.ttschool.appcommon.beans.VerifyCodeResponse;
import com.garrenex.ttschool.appcommon.helper.VerifyBase64ToFileHelper;
import com.garrenex.ttschool.model.VerifyModel;

public class VerifyViewModel extends AndroidViewModel {
    private UserService userService;
    private MutableLiveData<VerifyCodeResponse> checkVerifyCall;
    /**
     * Set only by the refresh tap; refreshCaptcha itself works on the model it is given.
     */
    private VerifyModel model;
    private LoadingDialog loading;

    public VerifyViewModel(@NonNull Application application) {
        super(application);
        userService = new UserService();
        loading = new LoadingDialog();
        checkVerifyCall = new MutableLiveData<>();
    }

    public void refreshCaptcha(VerifyModel model) {
        userService.refreshCaptcha(model.getCaptchaId(), new OnSuccessfulListener<VerifyCodeResponse>() {
            @Override
            public void onSuccessful(VerifyCodeResponse response, DataType dataType, Object... arg) {
                CaptchaInfo info = response.getData();
                // The model is updated in the helper's finish callback rather than here, so the id
                // and the image change together once the helper is done.
                new VerifyBase64ToFileHelper() {
                    @Override
                    protected void onVerifyImageTransFinished(CaptchaInfo info) {
                        model.setCaptchaId(info.getCaptchaId());
                        model.setVerifyImage(info.getCaptchaFile());
                        // The event is posted after both model fields are set, so a subscriber
                        // that reads the model sees the new captcha.
                        EBus.getInstance().post("a0643b19e64ad5c4");
                    }
                }.build(info);
            }
        });
    }

    /**
     * 刷新验证码
     */
    public void onRefreshVerifyCodeClick(View v, VerifyModel model) {
        this.model = model;
        refreshCaptcha(model);
    }

    /**
     * 验证码确认
     */
    public MutableLiveData<VerifyCodeResponse> checkCaptcha(VerifyModel model) {
        userService.checkCaptcha(model.getCaptchaId(), model.getVerifyCode(), model.getPhone(), new OnSuccessfulListener<VerifyCodeResponse>() {
            @Override
            public void onSuccessful(VerifyCodeResponse response, DataType dataType, Object... arg) {
                // setValue must run on the main thread, where LiveData asserts it, so this relies
                // on the service calling back on that thread.
                checkVerifyCall.setValue(response);
            }
        });
        // The same LiveData is returned every time, so observers of an earlier call also receive
        // later results.
        return checkVerifyCall;
    }
}
