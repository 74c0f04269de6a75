/*
 * Declares a callback that receives the hosting activity, the status-notify parameters and the
 * network status info for a segment.
 */
package com.garrenex.ttschool.hybrid.events;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.beans.NetStatusInfo;
import com.garrenex.ttschool.hybrid.beans.StatusNotifyParams;

public interface OnSegmentStatusNotifyListener {
    void onSegmentNotify(FragmentActivity activity, StatusNotifyParams params, NetStatusInfo info);
}
