package com.iflytek.cloud;

/**
 * Stand-in for iFlytek MSC (speech-evaluation service, not served): an error code with its text.
 */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
