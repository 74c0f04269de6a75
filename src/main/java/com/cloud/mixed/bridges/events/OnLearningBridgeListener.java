/*
 * Callbacks for the "Learning" group, one for each method name that group has in the register
 * script's table. Stop-recording and close-page take no argument; the others receive a string.
 */
package com.cloud.mixed.bridges.events;

public interface OnLearningBridgeListener
{
    void onGetUserFinishedSegmentWithCallbackCall(String callback);
    void onStopRecordAudioWithCallbackCall();
    void onStartRecordAudioWithCallbackCall(String callback);
    void onGetNetworkStatusWithCallbackCall(String callback);
    void onSegmentStatusNotifyWithCallbackCall(String callback);
    void onReportLastSegmentWithCallbackCall(String callback);
    void onSegmentBackWithCallbackCall(String callback);
    void onUploadImageWithCallbackCall(String callback);
    void onClosePageWithCallbackCall();
    void onReportStuSegmentWithCallbackCall(String callback);
}
