/*
 * Turns a captcha image held as base64 text into a PNG file and hands the captcha info on with
 * that file's path. subscribeWith decodes the first CaptchaInfo's captcha text to a Bitmap and
 * saves it under ".cache_dir" with a generated name plus ".png". nextWith then clears the base64
 * text, stores the absolute path and passes the info to the subclass through
 * onVerifyImageTransFinished.
 */
package com.garrenex.ttschool.appcommon.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.garrenex.libsdk.observable.ObservableComponent;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.storage.files.StorageUtils;
import com.garrenex.ttschool.appcommon.beans.CaptchaInfo;
import com.garrenex.ttschool.appcommon.enums.DirNames;

import java.io.File;

/**
 * base64图片处理
 */

public abstract class VerifyBase64ToFileHelper extends ObservableComponent<File, CaptchaInfo> {

    @Override
    protected File subscribeWith(CaptchaInfo... captchaInfos) throws Exception {
        CaptchaInfo captchaInfo = captchaInfos[0];
        File cacheDir = DirectoryUtils.getInstance().getDirectory(String.format(".%s", DirNames.cache_dir.name()));
        Bitmap verifyBitmap = stringToBitmap(captchaInfo.getCaptcha());
        return StorageUtils.saveBitmap(cacheDir, String.format("%s.png", GlobalUtils.getGuidNoConnect()), verifyBitmap);
    }

    public Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Only the text after the first comma is decoded, as in "data:image/png;base64,...". A
            // string with no comma, or a null string, throws inside the try and yields a null
            // bitmap.
            byte[] bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    protected void nextWith(File data, CaptchaInfo... captchaInfos) {
        // A null or missing file ends here silently, and the subclass callback never runs.
        if (data != null && data.exists()) {
            CaptchaInfo captchaInfo = captchaInfos[0];
            captchaInfo.setCaptcha("");
            captchaInfo.setCaptchaFile(data.getAbsolutePath());
            onVerifyImageTransFinished(captchaInfo);
        }

    }


    protected abstract void onVerifyImageTransFinished(CaptchaInfo captchaInfo);
}
