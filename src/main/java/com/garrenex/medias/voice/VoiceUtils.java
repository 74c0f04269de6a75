/*
 * Keeps one lazily created instance holding the first context it is given, and registers the
 * iFlytek speech utility from that context with an appid parameter string.
 */
package com.garrenex.medias.voice;

import android.content.Context;

import com.iflytek.cloud.SpeechUtility;

public class VoiceUtils {

    private Context applicationContext;

    private static volatile VoiceUtils voiceUtils = null;

    private VoiceUtils(Context context) {
        applicationContext = context;
    }

    /**
     * Double-checked locking on the volatile field, so only one instance is built even under
     * concurrent calls; contexts passed after the first call are ignored.
     */
    public static VoiceUtils getInstance(Context context) {
        if (voiceUtils == null) {
            synchronized (VoiceUtils.class) {
                if (voiceUtils == null) {
                    voiceUtils = new VoiceUtils(context);
                }
            }
        }
        return voiceUtils;
    }

    public void initVoice() {
        // Registration is skipped silently if the first context given was null.
        if (applicationContext == null) return;
        String appid = "appid";
        StringBuilder param = new StringBuilder();
        // Builds the parameter as key=value, giving for example appid=<value>.
        param.append(String.format("%s=%s", appid, "YOUR_APP_ID"));
        SpeechUtility.createUtility(applicationContext, param.toString());
    }
}
