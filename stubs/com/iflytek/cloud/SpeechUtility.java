package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for iFlytek MSC (speech-evaluation service, not served): the process-wide setup that
 * must exist before an evaluator can be created.
 */
public class SpeechUtility {
    private static SpeechUtility utility;

    private final Context context;
    private final String params;

    private SpeechUtility(Context context, String params) {
        this.context = context.getApplicationContext();
        this.params = params;
    }

    /**
     * params is "key=value" pairs joined by ",", e.g. "appid=12345".
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (context == null) {
            return null;
        }
        utility = new SpeechUtility(context, params);
        return utility;
    }

    static SpeechUtility getUtility() {
        return utility;
    }
}
