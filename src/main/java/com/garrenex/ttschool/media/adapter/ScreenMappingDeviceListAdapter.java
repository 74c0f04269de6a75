/*
 * Shows a list of screen-mapping devices in a RecyclerView and forwards row taps to one listener.
 * The adapter owns its list: replaceAll copies the given devices in and redraws every row. Each
 * row's root view uses the adapter itself as its click handler. onClick passes the tapped view,
 * not a position or device, to the registered listener if there is one.
 */
package com.garrenex.ttschool.media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.model.ScreenMappingDeviceVO;
import com.garrenex.ttschool.media.viewholder.ScreenMappingDeviceViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScreenMappingDeviceListAdapter extends RecyclerView.Adapter<ScreenMappingDeviceViewHolder> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<ScreenMappingDeviceVO> mDeviceList;

    public ScreenMappingDeviceListAdapter(Context context) {
        mContext = context;
        mDeviceList = new ArrayList<>();
    }

    /**
     * The argument must be non-null, because addAll throws on null after the old items are already
     * cleared. The caller's list is copied, not kept.
     */
    public void replaceAll(List<ScreenMappingDeviceVO> deviceVOList) {
        this.mDeviceList.clear();
        this.mDeviceList.addAll(deviceVOList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScreenMappingDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_holder_screen_mapping_device, parent, false);
        // One shared click handler serves all rows, so the listener has to map the view back to
        // its row itself.
        rootView.setOnClickListener(this);
        ScreenMappingDeviceViewHolder deviceViewHolder = new ScreenMappingDeviceViewHolder(rootView);
        return deviceViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenMappingDeviceViewHolder deviceVH, int i) {
        if (null != mDeviceList && !mDeviceList.isEmpty()) {
            ScreenMappingDeviceVO info = mDeviceList.get(i);
            if (null != info) {
                deviceVH.showData(info);
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == mDeviceList ? 0 : mDeviceList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setOnItemClickListener has been given a listener, or after it is
        // set to null.
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

}
