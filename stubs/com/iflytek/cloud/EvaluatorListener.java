package com.iflytek.cloud;

/**
 * Stand-in for iFlytek MSC (speech-evaluation service, not served): receives the evaluation
 * result or its error.
 */
public interface EvaluatorListener {

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);
}
