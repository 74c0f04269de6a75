/*
 * Binds one device row, turning connectType into the name colour, a status label and a connected
 * mark.
 */
package com.garrenex.ttschool.media.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.model.ScreenMappingDeviceVO;

public class ScreenMappingDeviceViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private final TextView tvDeviceName;
    private final TextView tvConnectStatus;
    private final ImageView ivConnected;

    public ScreenMappingDeviceViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        tvConnectStatus = itemView.findViewById(R.id.tv_connect_status);
        ivConnected = itemView.findViewById(R.id.iv_device_selected);
    }

    public void showData(ScreenMappingDeviceVO screenMappingDeviceVO) {
        tvDeviceName.setText(screenMappingDeviceVO.deviceName);
        // Type 1 shows a grey "connecting" label, type 2 a red "tap to retry" label, and type 3
        // turns the name red, hides the label and shows the connected mark.
        if (screenMappingDeviceVO.connectType == 1) {
            tvDeviceName.setTextColor(Color.parseColor("#333333"));
            tvConnectStatus.setVisibility(View.VISIBLE);
            tvConnectStatus.setText("连接中...");
            tvConnectStatus.setTextColor(Color.parseColor("#666666"));
            ivConnected.setVisibility(View.GONE);
        } else if (screenMappingDeviceVO.connectType == 2) {
            tvDeviceName.setTextColor(Color.parseColor("#333333"));
            tvConnectStatus.setVisibility(View.VISIBLE);
            tvConnectStatus.setText("点击重试");
            tvConnectStatus.setTextColor(Color.parseColor("#FD674F"));
            ivConnected.setVisibility(View.GONE);
        } else if (screenMappingDeviceVO.connectType == 3) {
            tvDeviceName.setTextColor(Color.parseColor("#FD674F"));
            tvConnectStatus.setVisibility(View.GONE);
            ivConnected.setVisibility(View.VISIBLE);
        }
    }
}
