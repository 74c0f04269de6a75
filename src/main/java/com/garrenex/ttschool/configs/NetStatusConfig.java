/*
 * Returns a network listener whose isConnected asks NetworkUtils afresh on every call, so the
 * answer reflects the current state rather than a value captured when the listener was built.
 */
package com.garrenex.ttschool.configs;

import com.garrenex.libsdk.events.OnEntryCall;
import com.garrenex.libsdk.utils.NetworkUtils;
import com.garrenex.nets.events.OnNetworkConnectListener;

public class NetStatusConfig implements OnEntryCall {


    @Override
    public Object onEntryResult() {
        OnNetworkConnectListener mData=new OnNetworkConnectListener() {
            @Override
            public boolean isConnected() {
                return NetworkUtils.isConnected();
            }
        };
        return mData;
    }
}
