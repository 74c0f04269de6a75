package com.iflytek.cloud;

/**
 * Stand-in for iFlytek MSC (speech-evaluation service, not served): one result, as XML text.
 */
public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
