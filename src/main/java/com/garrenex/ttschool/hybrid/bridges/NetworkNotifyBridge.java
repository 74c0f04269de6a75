/*
 * Shows a network prompt for a learning segment unless the device is connected over Wi-Fi, and
 * reports a "continue" tap back to the web page. onSegmentNotify stores the notify params, sets up
 * the shared message box and shows it. Offline, the box has only a continue button; on any other
 * connection it has cancel and continue. Button labels are read from the params' actions JSON. The
 * box's click handler reads the stored params for the trigger type and callback id, so a click
 * only works after onSegmentNotify has stored them.
 */
package com.garrenex.ttschool.hybrid.bridges;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.coms.beans.ActionItem;
import com.garrenex.coms.dialogs.BaseMessageBox;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.libsdk.beans.NetStatusInfo;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.mixed.H5WebView;
import com.garrenex.ttschool.hybrid.beans.StatusNotifyParams;
import com.garrenex.ttschool.hybrid.events.OnSegmentStatusNotifyListener;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：流程状态通知件监听处理桥接
 */
public class NetworkNotifyBridge implements OnSegmentStatusNotifyListener {

    private H5WebView h5WebView;
    private StatusNotifyParams params;
    /**
     * Only the "continue" key sends the page a JSON object holding the stored triggerType and
     * eventId "continue". Every click, including cancel, is then passed to the base handler.
     */
    private BaseMessageBox messageBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View itemView, String key, String value, Object obj) {
            if (TextUtils.equals(key, "continue")) {
                Map<String, String> params = new HashMap<>();
                params.put("triggerType", NetworkNotifyBridge.this.params.getTriggerType());
                params.put("eventId", key);
                String json = JsonUtils.toJson(params);
                h5WebView.callHandle(NetworkNotifyBridge.this.params.getCallbackId(), json);
            }
            return super.onItemClickListener(itemView, key, value, obj);
        }
    };

    public NetworkNotifyBridge(H5WebView h5WebView) {
        this.h5WebView = h5WebView;
    }

    @Override
    public void onSegmentNotify(FragmentActivity activity, StatusNotifyParams params, NetStatusInfo statusInfo) {
        // Autoplay is switched on for every notification, even when the Wi-Fi check below returns
        // early.
        h5WebView.setAutoPlayAudioVideo(true);
        // Connected and on the "wifi" channel means no prompt is needed.
        if (statusInfo.isConnect() && TextUtils.equals(statusInfo.getChannel(), "wifi")) {
            return;
        }
        // The params are stored before the box is shown because the click handler reads its
        // callback id and trigger type from this field.
        this.params = params;
        messageBox.setShowClose(false);
        messageBox.setShowTitle(false);
        messageBox.setContentGravity(Gravity.CENTER);
        messageBox.setContent(params.getContent());
        // With no connection only a continue option is offered. Otherwise (for example, connected
        // over a mobile channel) both cancel and continue are offered.
        if (!statusInfo.isConnect()) {
            ActionItem[] items = new ActionItem[1];
            items[0] = new ActionItem("continue", JsonUtils.getValue("continue", params.getActions()));
            messageBox.setButtons(items);
            messageBox.show(activity, DialogButtonsEnum.Custom);
            return;
        }
        ActionItem[] items = new ActionItem[2];
        items[0] = new ActionItem("cancel", JsonUtils.getValue("cancel", params.getActions()));
        items[1] = new ActionItem("continue", JsonUtils.getValue("continue", params.getActions()));
        messageBox.setButtons(items);
        messageBox.show(activity, DialogButtonsEnum.Custom);
    }
}
