/*
 * Tracks the page's segment status notifications. trigger parses the page's JSON, finds the
 * segment id as the key whose string value matches "start" or "end", and builds a cache key from a
 * fixed prefix and that id. On start the parsed params are soft-cached in MemoryCache and, for the
 * "network" trigger type, a NetworkNotifyBridge is created and registered by trigger type; any
 * other status removes the cached params. getParams returns the params for the last key trigger
 * built, and getStatusNotifyListener returns the registered bridge for a trigger type.
 */
package com.garrenex.ttschool.hybrid.bridges.learning;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.NetworkUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.mixed.H5WebView;
import com.garrenex.storage.MemoryCache;
import com.garrenex.ttschool.hybrid.beans.StatusNotifyParams;
import com.garrenex.ttschool.hybrid.bridges.NetworkNotifyBridge;
import com.garrenex.ttschool.hybrid.events.OnSegmentStatusNotifyListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建描述：分段状态更新
 */
public class SegmentStatusBridge {
    /**
     * Fixed prefix for the cache key; the segment id is appended after an underscore.
     */
    private String paramKey = "28c4a5e9779e0235";
    private HashMap<String, OnSegmentStatusNotifyListener> statusNotifyMap = new HashMap<>();
    /**
     * Key from the most recent trigger call; it stays empty until the first JSON request.
     */
    private String segmentKey = "";

    public void trigger(FragmentActivity activity, H5WebView webView, String json) {
        if (ObjectJudge.isJson(json)) {
            StatusNotifyParams notifyParams = getNotifyParams(json);
            // For example id "12" gives the prefix, an underscore and "12".
            segmentKey = String.format("%s_%s", paramKey, notifyParams.getId());
            // Any status other than "start" removes the cached params for this key.
            if (TextUtils.equals(notifyParams.getStatus(), "start")) {// 开始
                MemoryCache.getInstance().setSoftCache(segmentKey, notifyParams);
                if (TextUtils.equals(notifyParams.getTriggerType(), "network")) {
                    bindNetworkTrigger(activity, webView, notifyParams);
                }
            } else {
                MemoryCache.getInstance().remove(segmentKey);
            }
        }
    }

    private void bindNetworkTrigger(FragmentActivity activity, H5WebView webView, StatusNotifyParams notifyParams) {
        NetworkNotifyBridge bridge = new NetworkNotifyBridge(webView);
        bridge.onSegmentNotify(activity, notifyParams, NetworkUtils.getAPNType(BaseApplication.getInstance()));
        // Keyed by trigger type, so a later network start replaces the earlier bridge.
        statusNotifyMap.put(notifyParams.getTriggerType(), bridge);
    }

    private StatusNotifyParams getNotifyParams(String json) {
        // The top-level JSON object is read as a map, and the loop stops at the first string value
        // that ObjectJudge.isContains matches against "start" or "end"; for
        // {"12":"start","triggerType":"network"} the id becomes "12" and the status "start".
        HashMap<String, Object> params = JsonUtils.parseT(json, HashMap.class);
        StatusNotifyParams notifyParams = new StatusNotifyParams();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                String valueString = ConvertUtils.toString(value);
                if (ObjectJudge.isContains(valueString, "start", "end")) {
                    notifyParams.setId(ConvertUtils.toString(entry.getKey()));
                    notifyParams.setStatus(valueString);
                    break;
                }
            }
        }

        // The remaining fields are read from the same JSON by name.
        notifyParams.setTriggerType(JsonUtils.getValue("triggerType", json));
        notifyParams.setContent(JsonUtils.getValue("content", json));
        notifyParams.setActions(JsonUtils.getValue("actions", json));
        notifyParams.setCallbackId(JsonUtils.getValue("callbackId", json));
        return notifyParams;
    }

    public StatusNotifyParams getParams() {
        // Returns null before any trigger call has set a key.
        if (TextUtils.isEmpty(segmentKey))
            return null;
        // A soft-cached entry may be gone or removed, in which case null is returned.
        Object value = MemoryCache.getInstance().getSoftCache(segmentKey);
        if (value instanceof StatusNotifyParams)
            return (StatusNotifyParams) value;
        return null;
    }

    public OnSegmentStatusNotifyListener getStatusNotifyListener(String triggerType) {
        // An empty trigger type returns null without a map lookup.
        if (TextUtils.isEmpty(triggerType))
            return null;
        return statusNotifyMap.get(triggerType);
    }
}
