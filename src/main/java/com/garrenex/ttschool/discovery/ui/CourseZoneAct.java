/*
 * Shows a paged course list under a title bar that starts transparent and fades in as the list
 * scrolls. Pages come from a paginated GET request in onQueryData and are handed back through
 * finishLoadDataWithSuccess or finishLoadDataWithError. onAssociateItems then turns each page into
 * view-holder items, putting a header item first on a refresh. A scroll listener works out the
 * title bar opacity from that header's position and applies it through setAlpha. The activity
 * registers with the event bus in initData and unregisters in onDestroy; a matching event closes
 * it.
 */
package com.garrenex.ttschool.discovery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.appcommon.network.PaginationCallback;
import com.garrenex.ttschool.appcommon.network.PaginationRequest;
import com.garrenex.ttschool.appcommon.network.PaginationRespData;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.base.TitleBarBasedController;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.DataListParamData;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.viewholder.CourseTopViewHolder;
import com.garrenex.ttschool.discovery.viewholder.CourseViewHolder;

import java.util.List;

public class CourseZoneAct extends DataListActivity {
    /**
     * Page size handed to the base list setup in the constructor.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Last opacity applied to the title text and title background. Starts at 0 to match the hidden
     * title set in initView.
     */
    float alpha = 0;

    public CourseZoneAct() {
        super(new DataListParamData(3, PAGE_SIZE));
    }

    @Override
    protected TitleBarBasedController createController(Activity context, LayoutTitleBarBasedBinding binding, ParamDataIn paramDataIn) {
        return super.createController(context, binding, paramDataIn);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        useTitleBar("课程中心");
        // The title starts invisible; only the scroll listener raises its opacity.
        getController().getTitleBar().getTitleTextView().setAlpha(0);
        getController().getTitleBar().setTitleColor(getResources().getColor(R.color.tt_333333));
        getController().getTitleBar().setBackgroundColor(getResources().getColor(R.color.transparent));
        getController().getTitleBar().setRightClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });

        getController().setTopImageRes(R.mipmap.bg_top_my_course, 0.36266667F);
        iniListener();
    }

    private void iniListener() {
        getListController().getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fade the title bar in as the header item scrolls out of view
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPositon = layoutManager.findFirstVisibleItemPosition();
                // Any first position past 0 means the header item at position 0 has scrolled off,
                // so the bar becomes fully opaque.
                if (firstItemPositon > 0) {
                    setAlpha(1);
                } else {
                    View view = layoutManager.findViewByPosition(firstItemPositon);
                    // No laid-out view for the first position leaves the current opacity
                    // untouched.
                    if (view == null) {
                        return;
                    }
                    int top = view.getTop();
                    int margin = PixelUtils.dip2px(32);
                    int viewHeight = view.getHeight();
                    // Opacity grows with how far the header's top has moved above the list,
                    // measured against its height less a 32dp margin. For example, a 600px header
                    // with a 96px margin at top -252 gives 252 / 504 = 0.5. Math.min caps the
                    // value at 1 once the header has moved past that range.
                    float tmp = (float) (-top) / (viewHeight - margin);
                    setAlpha(Math.min(1, tmp));
                }
            }
        });
    }

    public void setAlpha(float alphaTmp) {
        // Repeated equal values, such as 1 on every scroll past the header, return early without
        // touching the views.
        if(alphaTmp == alpha){
            return;
        }
        alpha = alphaTmp;
        getController().getTitleBar().getTitleTextView().setAlpha(alpha);
        getController().getTitleBar().getBgView().setAlpha(alpha);
    }

    @Override
    protected void initData() {
        // Registration here is undone in onDestroy so the bus drops this activity once it is
        // destroyed.
        EBus.getInstance().registered(this);
        queryFirstPage();
    }


    @Override
    protected void handleRetry() {
        queryFirstPage();
    }

    @Override
    protected void onQueryData(final int page, int pageSize) {
        PaginationRequest.get("api/v1/goods/center", page, pageSize, null, new PaginationCallback<MyPlayInfo>() {
            @Override
            public void onStart() {
                // The loading view is shown only while no items are listed, so loading a later
                // page does not cover rows already shown.
                if (getListController().getVoList().size() == 0) {
                    getController().showLoadingView();
                }
            }

            @Override
            public void onSuccess(PaginationRespData<MyPlayInfo> paginationRespData) {
                if (paginationRespData != null) {
                    // A nonzero hasNext tells the list more pages can be requested.
                    finishLoadDataWithSuccess(paginationRespData.getList(), paginationRespData.getHasNext() != 0);
                } else {
                    finishLoadDataWithSuccess(null, false);
                }
                // A null response, or an empty first page, swaps in the empty-content notice. An
                // empty later page leaves the rows already loaded in place.
                if (paginationRespData == null || (page == 1 && paginationRespData.getList().size() == 0)) {
                    getController().showEmptyContent("内容更新中，敬请期待哦~");
                }
            }

            @Override
            public void onFailure(int httpCode, String errorMsg) {
                finishLoadDataWithError(errorMsg);
            }
        });
    }

    @Override
    protected void onAssociateItems(boolean isRefresh, List items, List listData) {
        if (isRefresh) {
            // Only a refresh adds the header, keeping it at position 0, which is what the scroll
            // listener measures.
            items.add(new CourseTopViewHolder.ItemVO(""));
        }
        for (int i = 0; i < listData.size(); i++) {
            items.add(new CourseViewHolder.ItemVO((MyPlayInfo) listData.get(i)));
        }
        // Registers the view holder types the new items need before the adapter shows them.
        getViewHolderCreator().registerViewHolders(items);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
    }

    /**
     * Finishes the activity when an event with this key is posted on the bus.
     */
    @SubscribeEBus(receiveKey = "3204696bdfbb7963")
    public void onEventClose() {
        finish();
    }
}
