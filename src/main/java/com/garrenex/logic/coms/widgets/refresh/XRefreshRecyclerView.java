/*
 * Pull-to-refresh list widget built from one inflated layout that holds a refresh layout, a
 * RecyclerView, a top container and a loading/no-data panel. A pull, autoRefresh() or refresh()
 * resets paging to page 1 and asks the OnXListViewListener for rows, and pulling at the end asks
 * for the next page. The caller then fills the adapter and calls one of the notify methods, which
 * count pages through statisticsPage and pick the loading, empty or list panel in bindShowView.
 * initRL is expected after each response to stop the refresh or load animation and clear the
 * in-flight flags. Exposure counting is handed to a RecyclerExposureStatistical that is fed the
 * visible rows after adapter drawing and 500 ms after each notify.
 */
package com.garrenex.logic.coms.widgets.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.NetworkUtils;
import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.beans.AdapterEntry;
import com.garrenex.logic.coms.databinding.XRefreshRecyclerViewBinding;
import com.garrenex.logic.coms.enums.ExposureStatisticalType;
import com.garrenex.logic.coms.presets.BaseRecycleAdapter;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshHeader;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;
import com.garrenex.logic.coms.widgets.refresh.listener.OnAdapterDrawingFinishedListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnExposureListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnListCycleListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshInitializeInfoListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshLoadMoreListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshScrollDistanceListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnXListViewItemClickListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnXListViewListener;
import com.garrenex.logic.coms.widgets.refresh.listener.SimpleMultiPurposeListener;

import java.util.List;

/**
 * Wraps the refresh layout and its RecyclerView in one RelativeLayout and keeps paging state:
 * pageNumber is the next page to ask for (statisticsPage moves it once rows arrive), and
 * currRequestPageNumber is the page last asked of the listener.
 */
public class XRefreshRecyclerView extends RelativeLayout implements OnRefreshLoadMoreListener {
    /**
     * Holds every child view; it is set once in the constructor and read directly by most methods.
     */
    private XRefreshRecyclerViewBinding binding;
    /**
     * Stays null unless the xrrv_header_view attribute names a layout; addHeaderView and the
     * header listener return early while it is null.
     */
    private ViewDataBinding headerViewBinding;

    private BaseRecycleAdapter adapter;//适配器

    /**
     * Page number sent with the latest onRefresh or onLoadMore request; isFirstLoad compares it
     * with 1.
     */
    private int currRequestPageNumber;
    /**
     * Set by refresh() and autoRefresh() and cleared by initRL and finishLoadMoreWithNoMoreData;
     * onRefresh reads it to tell a programmatic refresh from a user pull.
     */
    private boolean isAutoRefresh;//是否主动刷新
    /**
     * True while the header sits at index 1 of the refresh container during a pull, so the view is
     * not removed and re-added on every moving callback.
     */
    private boolean isChangHeader;//头部属于哪种控件

    private boolean isLoadFinish;
    private OnXListViewItemClickListener onXListViewItemClickListener = null;

    private OnXListViewListener mListViewListener;//下拉刷新接口
    private RecyclerExposureStatistical statistical = new RecyclerExposureStatistical();//曝光统计
    private RefreshInitializeInfo initializeInfo = new RefreshInitializeInfo();//新的初始化列表信息
    /**
     * 初始化加载回调
     */
    private OnRefreshInitializeInfoListener onRefreshInitializeInfoListener;
    /**
     * 列表向上滑动距离回调
     */
    private OnRefreshScrollDistanceListener onRefreshScrollDistanceListener;

    /**
     * Set by onRefresh when the pull was not started by refresh() or autoRefresh();
     * isAutoRefresh() reports its negation.
     */
    private boolean isManualRefresh;//是否手动刷新

    private int topContainerBackgroundResource;
    private int topContainerViewId;

    /**
     * Remembers the caller's load-more choice so that ending a temporary disable restores only
     * what the caller had enabled.
     */
    private boolean isPullLoadEnable = true;//是否开启加载
    private boolean isTemporaryLoadDisable;//临时禁用加载
    private int pageNumber = 1;
    /**
     * Adapter row count seen at the last notify; it is reset to 0 on refresh so the first page of
     * rows moves pageNumber from 1 to 2.
     */
    private int currRecordCount = 0;

    /**
     * Sum of dy while the first fully visible row is past index 0, reported to the scroll-distance
     * listener.
     */
    private int totalDy = 0;//滚动的总距离
    private int dragDy=0;

    private boolean isFirstInit = true;//是否是第一次加载

    public XRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Inflated with no parent and without attaching; the root is added to this layout
            // further down with MATCH_PARENT in both directions.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.x_refresh_recycler_view, null,false);
            binding.xRefreshSrfl.setOnRefreshLoadMoreListener(this);//添加下拉刷新或者下拉加载监听
            binding.xRefreshSrfl.setOnMultiPurposeListener(recyclerHeaderListener);//添加头部监听
            binding.xRefreshRecyclerRlv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.xRefreshRecyclerRlv.addOnScrollListener(recyclerScroll);

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XRefreshRecyclerView);

            //列表头部view
            int headerViewId = ta.getResourceId(R.styleable.XRefreshRecyclerView_xrrv_header_view,0);
            // A resource id of 0 means the attribute was not given, so no header is created.
            if(headerViewId!=0){
                View headerView = View.inflate(context,headerViewId,null);
                // Binding the header requires its layout to be a data-binding layout; the result
                // is what getHeaderView returns.
                headerViewBinding =  DataBindingUtil.bind(headerView);
                //先添加到原位置
                addHeaderView(-1);
            }
            //顶部自定义view
            topContainerBackgroundResource = ta.getResourceId(R.styleable.XRefreshRecyclerView_xrrv_top_background, R.color.transparent);
            // With no top view id the container only gets the background attribute; otherwise the
            // named layout is inflated into it and the background attribute is not applied.
            topContainerViewId = ta.getResourceId(R.styleable.XRefreshRecyclerView_xrrv_topViewId, 0);

            // The TypedArray is recycled only after every attribute read above.
            ta.recycle();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(binding.getRoot(),layoutParams);

            if (topContainerViewId == 0) {
                binding.topContainerFl.setBackgroundResource(topContainerBackgroundResource);
            } else {
                LayoutInflater.from(context).inflate(topContainerViewId, binding.topContainerFl);
            }
            // Tapping the no-data panel restarts loading from page 1 through refresh().
            binding.loadingView.noDataRl.setOnClickListener(view -> refresh());
            isFirstInit = true;
        } catch (Exception e) {
            // Any exception during setup is logged and swallowed, so construction does not fail;
            // steps after the failing one are skipped and their fields keep their defaults.
            Logger.error(e);
        }
    }

    /**
     * 添加头部view
     * @param position 插入位置，小于0时添加到末尾
     */
    private void addHeaderView(int position){
        if(headerViewBinding==null){
            return;
        }
        View headerView = headerViewBinding.getRoot();
        if(headerView == null){
            return;
        }
        // A zero-size UNSPECIFIED spec for both axes lets the header report its natural height,
        // which becomes both its layout height and the list's top padding.
        int measure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerView.measure(measure,measure);
        int headerHeight = headerView.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        if(position<0){
            binding.refreshViewRl.addView(headerView,layoutParams);
        } else{
            // An index of 1 places the header just after the first child of the refresh container
            // instead of at the end.
            binding.refreshViewRl.addView(headerView,position,layoutParams);
        }
        // Top padding equal to the header height keeps the first row from sitting under the
        // header; it is recomputed each time the header is re-added.
        binding.xRefreshRecyclerRlv.setPadding(0,headerHeight,0,0);
    }

    /**
     * 头部回调监听
     */
    private SimpleMultiPurposeListener recyclerHeaderListener = new SimpleMultiPurposeListener() {

        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            if(headerViewBinding == null){
                return;
            }
            View headerView = headerViewBinding.getRoot();
            if(headerView == null){
                return;
            }

            //根据滑动情况判断使用谁为主要头部
            if(offset>0){
                //下拉中
                if(isChangHeader!=true) {//防重复
                    isChangHeader = true;
                    // The header must be detached before addHeaderView re-adds it, since Android
                    // rejects adding a view that already has a parent.
                    binding.refreshViewRl.removeView(headerView);
                    addHeaderView(1);
                }
            } else{
                //恢复原先位置
                if(isChangHeader!=false) {//防重复
                    isChangHeader = false;
                    binding.refreshViewRl.removeView(headerView);
                    addHeaderView(-1);
                }
            }
        }
    };

    /**
     * 列表滚动监听
     */
    private RecyclerView.OnScrollListener recyclerScroll = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // 第一个完全可见位置
            int firstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // A result of 0 or RecyclerView.NO_POSITION (-1, when no row is fully visible, for
            // example one taller than the screen) resets the total. Example: with row 3 fully
            // visible, two scrolls of dy 40 report 40 then 80; reaching the top reports 0.
            if (firstItemPosition > 0) {
                totalDy += dy;
                if(onRefreshScrollDistanceListener!=null){
                    onRefreshScrollDistanceListener.onRefreshScrollDistance(totalDy);
                }
            } else {
                totalDy = 0;
                if(onRefreshScrollDistanceListener!=null){
                    onRefreshScrollDistanceListener.onRefreshScrollDistance(totalDy);
                }
            }
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // isLoadFinish marks a load-more in flight, so repeated triggers do nothing until initRL
        // or finishLoadMoreWithNoMoreData clears it. statisticsPage has already moved pageNumber
        // past the pages shown, so with pages 1 and 2 shown (pageNumber 3) this requests page 3.
        if (mListViewListener != null&&!isLoadFinish) {
            isLoadFinish=true;
            currRequestPageNumber = pageNumber;
            mListViewListener.onLoadMore(currRequestPageNumber);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a listener a pull changes no paging state and requests nothing.
        if (mListViewListener != null) {
            if (isAutoRefresh) {//自动刷新中
                isManualRefresh = false;
            } else {
                isManualRefresh = true;//主动手动下拉刷新
            }
            // Paging is reset before bindLoadView so that it sees page 1 and shows the loading
            // panel when the list is empty.
            pageNumber = 1;
            currRequestPageNumber = 1;
            currRecordCount=0;
            bindLoadView();
            mListViewListener.onRefresh(isAutoRefresh(),currRequestPageNumber);
            // Exposure positions are cleared after the request so rows shown after the refresh are
            // counted again.
            statistical.cleanPositions();
        }
    }


    /**
     * Acts only on page 1: it first lets the listener adjust initializeInfo, keeps the current
     * list if the adapter already has rows, and otherwise hides the list and shows the loading
     * panel with the first-load text.
     */
    private void bindLoadView(){
        if (pageNumber == 1) {
            if(onRefreshInitializeInfoListener!=null){
                onRefreshInitializeInfoListener.onRefreshInitializeInfo(initializeInfo);
            }
            if (adapter != null && adapter.getDataCount() > 0) {
                return;
            }
            binding.xRefreshSrfl.setVisibility(View.GONE);
            binding.loadingView.renderRl.setVisibility(View.VISIBLE);
            binding.loadingView.noDataRl.setVisibility(View.GONE);

            binding.loadingView.renderTipTv.setText(initializeInfo.getFirstLoadText());
        }
    }

    /**
     * Returns true for a programmatic refresh. Example: refresh() sets isAutoRefresh, so this
     * clears isManualRefresh and returns true; a user pull makes onRefresh set isManualRefresh, so
     * it returns false.
     */
    private boolean isAutoRefresh() {
        if (isAutoRefresh) {//自动刷新中
            isManualRefresh = false;
        }
        return !isManualRefresh;
    }

    public void setViewCacheSize(int count) {
        binding.xRefreshRecyclerRlv.setItemViewCacheSize(count);
    }

    /**
     * Besides showing the no-more-data footer, it clears all three flags so a later onLoadMore can
     * issue a request again; resetNoMoreData undoes only the footer state.
     */
    public void finishLoadMoreWithNoMoreData() {
        isManualRefresh = false;
        isAutoRefresh = false;
        isLoadFinish = false;
        binding.xRefreshSrfl.finishLoadMoreWithNoMoreData();
    }

    public void resetNoMoreData(){
        binding.xRefreshSrfl.resetNoMoreData();
    }


    public void setOnRefreshInitializeInfoListener(OnRefreshInitializeInfoListener listener){
        this.onRefreshInitializeInfoListener= listener;
    }

    /**
     * 设置滚动距离监听
     */
    public void setOnRefreshScrollDistanceListener(OnRefreshScrollDistanceListener listener){
        this.onRefreshScrollDistanceListener = listener;
    }


    /**
     * 设置剩余记录条数
     * @param remainingRecords 剩余记录条数
     */
    public void setRemainingRecords(int remainingRecords) {
        statistical.setRemainingRecords(remainingRecords);
    }

    public void setXListViewListener(OnXListViewListener listViewListener) {
        mListViewListener = listViewListener;
        // The same listener is handed to the exposure statistics, so both paging and exposure
        // callbacks reach it.
        statistical.setOnXListViewListener(listViewListener);
    }

    public void setOnListCycleListener(OnListCycleListener listener) {
        statistical.setOnListCycleListener(listener);
    }

    /**
     * Description: 是否开启曝光统计
     *
     * @param isExposureStatistical 是否开启
     */
    public void setExposureStatistical(boolean isExposureStatistical) {
        statistical.setExposureStatistical(isExposureStatistical);
        if (isExposureStatistical) {
            // Turning counting on reports the rows visible right now, tagged with the current
            // pageNumber.
            statistical.getVisibleViews(binding.xRefreshRecyclerRlv, pageNumber);
        }
    }

    /**
     * Description: 绑定曝光统计
     *  @param exposureStatisticalType 曝光统计时段
     * @param onExposureListener 如果为空，则不开启统计
     */
    public void bindExposureStatistical(ExposureStatisticalType exposureStatisticalType, OnExposureListener onExposureListener) {
        // A null listener leaves exposure counting unbound, and a null type falls back to screen.
        if (onExposureListener == null) {
            return;
        }
        if (exposureStatisticalType == null) {
            exposureStatisticalType = ExposureStatisticalType.screen;
        }
        statistical.recordViewShowCount(binding.xRefreshRecyclerRlv, exposureStatisticalType, onExposureListener, pageNumber);
    }

    public SmartRefreshLayout getRefreshView() {
        return binding.xRefreshSrfl;
    }

    public void setAdapter(BaseRecycleAdapter adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        // Each finished adapter drawing triggers a pass over the visible rows for exposure
        // counting.
        adapter.setOnAdapterDrawingFinishedListener(adapterDrawingFinishedListener);
        binding.xRefreshRecyclerRlv.setAdapter(adapter);

        AdapterEntry adapterEntry = adapter.getAdapterEntry();
        // The top container's height follows the adapter entry's top view height; without an entry
        // or layout params it stays as it is.
        if (adapterEntry != null) {
            int topViewHeight = adapterEntry.getTopViewHeight();
            ViewGroup.LayoutParams topContainerLayoutParams = binding.topContainerFl.getLayoutParams();
            if (topContainerLayoutParams != null) {
                topContainerLayoutParams.height = topViewHeight;
            }
        }
    }

    /**
     * 设置顶部是否允许刷新
     * @param isEnable 是否允许
     */
    public void setPullRefreshEnable(boolean isEnable){
        binding.xRefreshSrfl.setEnableRefresh(isEnable);
    }

    public void setPullLoadEnable(boolean isEnable) {
        isPullLoadEnable = isEnable;
        // While a temporary disable is active only the choice is stored;
        // setTemporaryPullLoadEnable(true) applies it later.
        if (isTemporaryLoadDisable) {//存在临时禁用
            return;
        }
        binding.xRefreshSrfl.setEnableLoadMore(isEnable);

    }

    /**
     * Requests page 1 directly, without a pull animation; unlike onRefresh it does not clear
     * exposure positions.
     */
    public void refresh() {
        if (mListViewListener != null) {
            isAutoRefresh = true;
            pageNumber = 1;
            currRequestPageNumber = 1;
            currRecordCount=0;
            bindLoadView();
            mListViewListener.onRefresh(isAutoRefresh(),currRequestPageNumber);
        }
    }

    /**
     * Meant to be called after each response: it stops both animations, lets the statistics allow
     * the next load and clears the refresh and in-flight flags.
     */
    public void initRL() {
        binding.xRefreshSrfl.finishRefresh();
        binding.xRefreshSrfl.finishLoadMore();
        statistical.setAllowLoadNext(true);
        isManualRefresh = false;
        isAutoRefresh = false;
        isLoadFinish = false;
    }

    public boolean isFirstLoad() {
        return currRequestPageNumber == 1;
    }


    public void setOnXListViewItemClickListener(OnXListViewItemClickListener listener) {
        onXListViewItemClickListener = listener;
    }

    public RecyclerView getRecyclerView() {
        return binding.xRefreshRecyclerRlv;
    }

    /**
     * Visible rows are read again from the RecyclerView rather than taken from the callback
     * argument.
     */
    private OnAdapterDrawingFinishedListener adapterDrawingFinishedListener = new OnAdapterDrawingFinishedListener() {
        @Override
        public void onAdapterDrawingFinished(List<Integer> visiblePositions) {
            statistical.getVisibleViews(binding.xRefreshRecyclerRlv,pageNumber);
        }
    };

    /**
     * 延迟刷送一次
     */
    private void getShowViews(){
        // The 500 ms delay gives the RecyclerView time to lay out the change; pageNumber is read
        // when the task runs, after statisticsPage in the same notify call has updated it.
        HandlerManager.getInstance().postDelayed(new RunnableParamsN<Object>() {
            @Override
            public void run(Object... o) {
                statistical.getVisibleViews(binding.xRefreshRecyclerRlv,pageNumber);
            }
        },500L);
    }

    /**
     * 统计变量
     */
    private void statisticsPage(){
        // Moves to the next page only when the row count grew. Example: after refresh (page 1,
        // count 0) 20 rows give page 2, count 20; 20 more give page 3, count 40; a removal to 39
        // keeps page 3 and stores 39. It needs a non-null adapter, which every notify method
        // checks first.
        int size = adapter.getDataCount();
        if (size > currRecordCount) {
            //存在数据加载，页面增多
            pageNumber = pageNumber+1;
        }
        currRecordCount = size;
    }

    public void notifyItemRangeChanged() {
        if(adapter==null){
            return ;
        }
        // Each notify method follows the same order: notify the adapter, schedule an exposure
        // pass, update the page count, then choose the panel, so bindShowView sees the page
        // already moved.
        adapter.notifyDataSetChanged();
        getShowViews();
        statisticsPage();
        bindShowView();
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if(adapter==null){
            return ;
        }
        adapter.notifyItemRangeChanged(positionStart,itemCount);
        getShowViews();
        statisticsPage();
        bindShowView();
    }

    public void notifyItemChanged(int position){
        if(adapter==null){
            return ;
        }
        adapter.notifyItemChanged(position);
        getShowViews();
        statisticsPage();
        bindShowView();
    }

    public void notifyItemInserted(int position) {
        if(adapter==null){
            return ;
        }
        adapter.notifyItemInserted(position);
        getShowViews();
        statisticsPage();
        bindShowView();
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount){
        if(adapter==null){
            return ;
        }
        adapter.notifyItemRangeInserted(positionStart,itemCount);
        getShowViews();
        statisticsPage();
        bindShowView();
    }

    public void notifyItemRemoved(int position) {
        if(adapter==null){
            return ;
        }
        adapter.notifyItemRemoved(position);
        getShowViews();
        statisticsPage();
        bindShowView();
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if(adapter==null){
            return ;
        }
        adapter.notifyItemRangeRemoved(positionStart,itemCount);
        getShowViews();
        statisticsPage();
        bindShowView();
    }


    public void notifyItemMoved(int fromPosition, int toPosition) {
        if(adapter==null){
            return ;
        }
        adapter.notifyItemMoved(fromPosition,toPosition);
        getShowViews();
        statisticsPage();
        bindShowView();
    }

    public void autoRefresh() {
        if(binding.xRefreshSrfl==null){
            return;
        }
        // The flag is set before the layout starts refreshing so that onRefresh, when called back,
        // treats the refresh as automatic.
        isAutoRefresh = true;
        binding.xRefreshSrfl.autoRefresh();
    }


    public void setLayoutManager(RecyclerView.LayoutManager layout){
        if(binding.xRefreshRecyclerRlv==null){
            return;
        }
        binding.xRefreshRecyclerRlv.setLayoutManager(layout);
    }


    /**
     * 滚动到相应position上去
     * @param position 目标位置
     */
    public void scrollToPosition(int position){
        // Negative positions are ignored.
        if(binding.xRefreshRecyclerRlv==null||position<0){
            return;
        }
        binding.xRefreshRecyclerRlv.scrollToPosition(position);
    }

    /**
     *  设置设置总条数
     * @param total 总条数
     */
    public void setTotalRecords(long total){
        statistical.setTotal(total);
    }


    /**
     * 设置临时关闭加载
     * @param isEnable 是否开启
     */
    public void setTemporaryPullLoadEnable(boolean isEnable) {
        if (isEnable) {//临时开启
            // Load-more is turned back on only if it had been temporarily disabled and the
            // caller's own setting allows it; otherwise only the flag is cleared.
            if (isTemporaryLoadDisable && isPullLoadEnable) {
                binding.xRefreshSrfl.setEnableLoadMore(true);
            }
            isTemporaryLoadDisable = false;
        } else {//临时禁用加载
            binding.xRefreshSrfl.setEnableLoadMore(false);
            isTemporaryLoadDisable = true;
        }
    }

    private void bindShowView() {
        // When page 1 has no rows the list is hidden and the no-data panel shows errorImage and
        // errorText if NetworkUtils reports a connection, or the network-error pair otherwise; on
        // any later page the list is shown.
        if (pageNumber == 1) {
            if (adapter.getDataCount() > 0) {
                binding.loadingView.renderRl.setVisibility(View.GONE);
                binding.loadingView.noDataRl.setVisibility(View.GONE);
                binding.xRefreshSrfl.setVisibility(View.VISIBLE);
            } else {
                binding.xRefreshSrfl.setVisibility(View.GONE);
                binding.loadingView.renderRl.setVisibility(View.GONE);
                binding.loadingView.noDataRl.setVisibility(View.VISIBLE);

                if (NetworkUtils.isConnected()) {
                    binding.loadingView.noDataIv.setImageResource(initializeInfo.getErrorImage());
                    binding.loadingView.noDataTipTv.setText(initializeInfo.getErrorText());
                } else {
                    binding.loadingView.noDataIv.setImageResource(initializeInfo.getNetworkErrorImage());
                    binding.loadingView.noDataTipTv.setText(initializeInfo.getNetworkErrorText());
                }
            }
        } else {
            binding.loadingView.renderRl.setVisibility(View.GONE);
            binding.loadingView.noDataRl.setVisibility(View.GONE);
            binding.xRefreshSrfl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置整个列表的背景图片
     */
    public void setListBackgroundResource(int resId){
        binding.refreshViewRl.setBackgroundResource(resId);
    }

    /**
     * 设置整个列表的背景图片
     */
    public void setListBackgroundResource(Drawable drawable){
        binding.refreshViewRl.setBackground(drawable);
    }

    /**
     * 设置整个列表的背景颜色
     */
    public void setListBackgroundColor(int color){
        binding.refreshViewRl.setBackgroundColor(color);
    }

    /**
     * 获取header头
     */
    public<T extends ViewDataBinding> T getHeaderView(){
        // Unchecked cast: the caller's type must match the header layout's binding class or a
        // ClassCastException occurs where the result is used; it returns null when no header was
        // configured.
        return (T) headerViewBinding;
    }
}
