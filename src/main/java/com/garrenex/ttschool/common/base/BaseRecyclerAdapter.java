/*
 * RecyclerView adapter base holding a list of items and an optional click listener.
 * onBindViewHolder attaches a click handler that passes the bound position to the listener, and
 * getItemCount reads the list size. Subclasses create the view holders and keep clicks wired only
 * if they call super when binding.
 */
package com.garrenex.ttschool.common.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> dataList;
    protected Context mContext;

    public BaseRecyclerAdapter(Context context){
        mContext = context;
        dataList = new ArrayList<>();
    }

    //带有点击回调的构造函数
    public BaseRecyclerAdapter(Context context, onItemClickListener listener){
        mContext = context;
        clickListener = listener;
        dataList = new ArrayList<>();
    }

    private onItemClickListener clickListener;

    public void setOnClickListener(onItemClickListener listener){
        clickListener = listener;
    }

    public void setDataList(List<T> dataList) {
        // The passed list is stored as is, not copied. Null is allowed and gives a count of 0, but
        // addDataList then does nothing.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addDataList(List<T> addList){
        // Null or empty input, or a null current list, leaves the adapter unchanged with no
        // refresh.
        if(dataList != null && addList != null && addList.size()>0) {
            dataList.addAll(addList);
            notifyDataSetChanged();
        }
    }

    //item点击事件
    public interface onItemClickListener{
        void clickItem(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        //设置点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set later through setOnClickListener
                // still receives clicks.
                if(clickListener != null){
                    clickListener.clickItem(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
