/*
 * Shows a paged list of free items in a grid of three per row, under a title bar that fades in as
 * the list scrolls. Each page comes from a paginated GET request and is passed to the base list
 * with a flag saying whether more pages exist. onAssociateItems groups each page into rows of
 * three, after a header item on refresh. A scroll listener works out the title bar opacity from
 * the header's position and applies it through setAlpha, which skips repeated values.
 */
package com.garrenex.ttschool.discovery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.viewholder.CourseTopViewHolder;
import com.garrenex.ttschool.discovery.viewholder.FreeItemViewHolder;

import java.util.List;

public class FreeZoneAct extends DataListActivity {
    /**
     * Twelve divides evenly by three, so a full page fills four complete rows and only a short
     * final page leaves empty slots.
     */
    static final int PAGE_SIZE = 12;
    /**
     * Last opacity applied to the title bar. Starts at 0 to match the hidden title set in
     * initView.
     */
    float alpha = 0;


    public FreeZoneAct() {
        super(new DataListParamData(3, PAGE_SIZE));
    }


    @Override
    protected TitleBarBasedController createController(Activity context, LayoutTitleBarBasedBinding binding, ParamDataIn paramDataIn) {
        return super.createController(context, binding, paramDataIn);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        useTitleBar("免费专区");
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

        getController().setTopImageRes(R.mipmap.bg_free_top, 0.36266667F);
        iniListener();
    }


    private void iniListener() {
        getListController().getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fade the title bar in as the header item scrolls out of view
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPositon = layoutManager.findFirstVisibleItemPosition();
                // A first position past 0 means the header at position 0 is off screen, so the bar
                // becomes fully opaque.
                if (firstItemPositon > 0) {
                    setAlpha(1);
                } else {
                    View view = layoutManager.findViewByPosition(firstItemPositon);
                    // No laid-out view for the first position leaves the opacity as it was.
                    if (view == null) {
                        return;
                    }
                    int top = view.getTop();
                    int margin = PixelUtils.dip2px(32);
                    int viewHeight = view.getHeight();
                    // Opacity follows how far the header's top has moved up, measured against its
                    // height less 32dp. For example, a 600px header with a 96px margin at top -126
                    // gives 126 / 504 = 0.25. The value is capped at 1.
                    float tmp = (float) (-top) / (viewHeight - margin);
                    setAlpha(Math.min(1, tmp));
                }
            }
        });
    }

    public void setAlpha(float alphaTmp) {
        MLog.i("fancy", "准备更改透明度");
        // The first log line runs on every call. The change log and the view updates happen only
        // when the value differs.
        if (alphaTmp == alpha) {
            return;
        }
        alpha = alphaTmp;
        MLog.i("fancy", "透明度变化：" + alpha);
        getController().getTitleBar().getTitleTextView().setAlpha(alpha);
        getController().getTitleBar().getBgView().setAlpha(alpha);
    }


    @Override
    protected void initData() {
        queryFirstPage();
    }

    @Override
    protected void handleRetry() {
        queryFirstPage();
    }

    @Override
    protected void onQueryData(final int page, int pageSize) {
        PaginationRequest.get("api/v1/goods/free", page, pageSize, null, new PaginationCallback<MyPlayInfo>() {
            @Override
            public void onStart() {
                // Loading is shown only while the list is empty, so paging does not hide rows
                // already shown.
                if (getListController().getVoList().size() == 0) {
                    getController().showLoadingView();
                }
            }

            @Override
            public void onSuccess(PaginationRespData<MyPlayInfo> paginationRespData) {
                // The loading view is dismissed on every success, not only on the first page.
                getController().dismissLoadingView();
                // A nonzero hasNext marks that more pages can be loaded.
                finishLoadDataWithSuccess(paginationRespData.getList(), paginationRespData.getHasNext() != 0);
            }

            @Override
            public void onFailure(int httpCode, String errorMsg) {
                finishLoadDataWithError(errorMsg);
                loadFailPart();
            }
        });
    }

    private void loadFailPart() {

    }

    @Override
    protected void onAssociateItems(boolean isRefresh, List items, List listData) {
        if (isRefresh) {
            // A refresh adds the header first, so it sits at position 0 where the scroll listener
            // looks for it.
            items.add(new CourseTopViewHolder.ItemVO(""));
        }
        // Group the data into rows of three; the last row may be partly empty
        double doubleValue = listData.size();
        double a = doubleValue / 3;
        // Rounding up keeps a short final group. For example, 7 items give ceil(7 / 3) = 3 rows,
        // and an empty page gives 0 rows.
        double groupCountDoubleValue = Math.ceil(a);
        int groupCount = (int) groupCountDoubleValue;
        for (int i = 0; i < groupCount; i++) {
            // Row i starts at index i * 3. The second and third slots stay null when they fall
            // past the end: with 7 items, row 2 holds only index 6.
            MyPlayInfo s_vo = (MyPlayInfo) listData.get(i * 3);
            MyPlayInfo m_vo = null;
            if ((i * 3 + 1) < listData.size()) {
                m_vo = (MyPlayInfo) listData.get(i * 3 + 1);
            }
            MyPlayInfo e_vo = null;
            if ((i * 3 + 2) < listData.size()) {
                e_vo = (MyPlayInfo) listData.get(i * 3 + 2);
            }
            items.add(new FreeItemViewHolder.ItemVO(s_vo, m_vo, e_vo));

        }

        // Registers the holder types the new rows need before the adapter uses them.
        getViewHolderCreator().registerViewHolders(items);
    }
}
