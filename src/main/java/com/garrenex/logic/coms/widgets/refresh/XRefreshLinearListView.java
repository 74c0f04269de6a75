/*
 * Wraps a pull-to-refresh layout around a LinearListView, both inflated from one layout, and turns
 * refresh and load-more gestures into page requests on an OnXListViewListener. Paging rests on two
 * shared fields. The refresh paths reset pageNumber to 1 and currRecordCount to 0, and
 * notifyDataSetChanged advances pageNumber when the BaseAdapter reports more rows than before. The
 * manual and auto flags decide the first argument passed to onRefresh. refresh() sets the auto
 * flag, and it stays set until initRL, which also ends the refresh and load-more animations. So
 * once a page has been put into the adapter, the caller is expected to call notifyDataSetChanged
 * and then initRL.
 */
package com.garrenex.logic.coms.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.garrenex.libsdk.logs.Logger;
import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;
import com.garrenex.logic.coms.widgets.refresh.footer.ClassicsFooter;
import com.garrenex.logic.coms.widgets.refresh.header.ClassicsHeader;
import com.garrenex.logic.coms.widgets.refresh.listener.OnLinearListViewItemClickListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshLoadMoreListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnXListViewListener;

/**
 * 功能描述：下拉刷新 加载更多的ListView
 */
public class XRefreshLinearListView extends RelativeLayout {
    private SmartRefreshLayout xRefreshSrfl = null;
    private LinearListView xRefreshListLv = null;
    private OnLinearListViewItemClickListener onLinearListViewItemClickListener = null;
    //isManualRefresh:是否手动刷新
    private boolean isManualRefresh;
    //isAutoRefresh:是否自动刷新
    private boolean isAutoRefresh;
    //已经请求的页数
    private int pageNumber = 1;
    //当前的记录数
    private int currRecordCount;

    /**
     * Receives each refresh and load-more request; while it is null, gesture callbacks and
     * refresh() leave the paging state untouched.
     */
    private OnXListViewListener mListViewListener;

    public XRefreshLinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Inflated with no parent, so the XML root's layout params are dropped; the addView
            // call below supplies match-parent params instead.
            View view = View.inflate(context, R.layout.x_refresh_linear_list_view, null);
            xRefreshSrfl = view.findViewById(R.id.x_refresh_srfl);
            xRefreshSrfl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    if (mListViewListener != null) {
                        // Asks for pageNumber, the page after the last counted one, but does not
                        // advance it; only statisticsPage moves it, once new rows arrive.
                        mListViewListener.onLoadMore(pageNumber);
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    if (mListViewListener != null) {
                        // A pull gesture that arrives while an auto refresh is still pending,
                        // before initRL, is reported as automatic.
                        if (isAutoRefresh) {
                            isManualRefresh = false;
                        } else {
                            isManualRefresh = true;
                        }
                        // Reset before calling the listener, so it is asked for page 1 and the
                        // next statisticsPage counts rows from zero.
                        pageNumber = 1;
                        currRecordCount = 0;
                        mListViewListener.onRefresh(isAutoRefresh(), pageNumber);
                    }
                }
            });
            xRefreshListLv = view.findViewById(R.id.x_refresh_linear_list_lv);
            xRefreshListLv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position, long id) {
                    if (onLinearListViewItemClickListener != null) {
                        onLinearListViewItemClickListener.onItemClick(parent, view, position, id);
                    }
                }
            });
            addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } catch (Exception ex) {
            // Any failure is only logged, leaving the fields not yet assigned at null.
            Logger.error(ex);
        }
    }

    public void setXListViewListener(OnXListViewListener listViewListener) {
        mListViewListener = listViewListener;
    }

    //获取刷新的Header
    public ClassicsHeader getRefreshHeader() {
        // The cast assumes the layout's header is a ClassicsHeader; any other header type throws
        // ClassCastException.
        return (ClassicsHeader) xRefreshSrfl.getRefreshHeader();
    }

    //获取刷新的Footer
    public ClassicsFooter getClassicsFooter() {
        return (ClassicsFooter) xRefreshSrfl.getRefreshFooter();
    }
    //获取整个刷新Layout
    public SmartRefreshLayout getSmartRefreshLayout() {
        return xRefreshSrfl;
    }
    //设置列表适配器
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is ignored, so this cannot clear the list.
        if (xRefreshListLv != null && adapter != null) {
            xRefreshListLv.setAdapter(adapter);
        }
    }

    //设置是否可手动刷新
    public void setPullRefreshEnable(boolean enable) {
        xRefreshSrfl.setEnableRefresh(enable);
    }

    //设置是否可手动加载
    public void setPullLoadEnable(boolean enable) {
        xRefreshSrfl.setEnableLoadMore(enable);
    }

    //自动刷新
    public void refresh() {
        // Calls the listener directly rather than through the refresh layout, so no header
        // animation is started here and the request is reported as automatic.
        if (mListViewListener != null) {
            isAutoRefresh = true;
            pageNumber = 1;
            currRecordCount = 0;
            mListViewListener.onRefresh(isAutoRefresh(), pageNumber);
        }
    }

    //获取是否自动刷新
    private boolean isAutoRefresh() {
        // Example: refresh, then initRL, then a pull leaves auto false and manual true, so this
        // returns false; a pull before initRL returns true.
        if (isAutoRefresh) {
            isManualRefresh = false;
        }
        return !isManualRefresh;
    }

    /**
     * 初始化刷新Layout
     */
    public void initRL() {
        // Ends both animations, whichever one is running, and clears both flags so the next
        // gesture is judged afresh.
        xRefreshSrfl.finishRefresh();
        xRefreshSrfl.finishLoadMore();
        isManualRefresh = false;
        isAutoRefresh = false;
    }

    //设置元素点击事件
    public void setOnLinearListViewItemClickListener(OnLinearListViewItemClickListener onLinearListViewItemClickListener) {
        this.onLinearListViewItemClickListener = onLinearListViewItemClickListener;
    }
    //获取列表Linear控件
    public LinearListView getLinearListView() {
        return xRefreshListLv;
    }

    //通知列表数据更新
    public void notifyDataSetChanged(){
        // Other ListAdapter types are neither notified nor counted, so pageNumber stays and the
        // next load-more asks for the same page again.
        if(xRefreshListLv.getAdapter() instanceof BaseAdapter){
            BaseAdapter baseAdapter = (BaseAdapter) xRefreshListLv.getAdapter();
            baseAdapter.notifyDataSetChanged();
            this.statisticsPage(baseAdapter);
        }
    }
    //统计页数
    private void statisticsPage(BaseAdapter baseAdapter){
        int itemCount = baseAdapter.getCount();
        // The page advances only when the count exceeds the highest seen, e.g. going from 0 to 20
        // rows moves pageNumber from 1 to 2, and the next load then asks for page 2.
        if(itemCount > currRecordCount){
            pageNumber++;
            currRecordCount = itemCount;
        }
    }
}
