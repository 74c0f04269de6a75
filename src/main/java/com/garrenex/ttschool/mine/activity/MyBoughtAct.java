/*
 * Shows the user's purchased courses as a paged list. DataListActivity drives the paging:
 * queryFirstPage and retry lead to onQueryData for each page. The request callback reports through
 * finishLoadDataWithSuccess or finishLoadDataWithError, and onAssociateItems wraps the new rows
 * into view-holder items. The activity registers on EBus in initData and unregisters in onDestroy,
 * and it finishes when the close event arrives.
 */
package com.garrenex.ttschool.mine.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.ttschool.appcommon.model.MyBoughtInfo;
import com.garrenex.ttschool.appcommon.network.PaginationCallback;
import com.garrenex.ttschool.appcommon.network.PaginationRequest;
import com.garrenex.ttschool.appcommon.network.PaginationRespData;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.base.TitleBarBasedController;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.DataListParamData;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.viewholder.BoughtCourseViewHolder;

import java.util.List;

public class MyBoughtAct extends DataListActivity {
    /**
     * Rows per page, passed both to the base class and to each request.
     */
    final static int PAGE_SIZE = 10;
    public MyBoughtAct() {
        super(new DataListParamData(3, PAGE_SIZE));
    }

    @Override
    protected TitleBarBasedController createController(Activity actHost, LayoutTitleBarBasedBinding layout, ParamDataIn args) {
        // Keeps the base controller unchanged. It is overridden only as a hook.
        return super.createController(actHost, layout, args);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        useTitleBar("我的已购");
        // 下面的代码，更改Title，要在TitleBarBasedController生成控件之后运行。
        TitleBarView tbv = getController().getTitleBar();
        tbv.setBackgroundColor(Color.TRANSPARENT);
        tbv.setTitleColor(getResources().getColor(R.color.tt_333333));
    }

    @Override
    protected void initData() {
        super.initData();
        EBus.getInstance().registered(this);
        queryFirstPage(); // 请求初始数据
    }

    @Override
    protected void handleRetry() {
        // 用户点击重试后，将回调此方法。
        queryFirstPage(); // 重新请求初始数据。
    }

    @Override
    protected void onQueryData(int page, int pageSize) {
        // 当前页数page从1开始。

        // 请求分页列表数据
        PaginationRequest.get("api/v1/goodsOrder/history", page, pageSize, null, new PaginationCallback<MyBoughtInfo>() {

            @Override
            public void onStart() {
                // The loading view appears only for an empty list, so loading more pages does not
                // cover rows already shown.
                if (getListController().getVoList().size() == 0) {
                    // 列表为空时显示加载中
                    getController().showLoadingView();
                }
            }

            @Override
            public void onSuccess(PaginationRespData<MyBoughtInfo> result) {
                if (result != null) {
                    // A non-zero hasNext means more pages remain, and a null result is reported as
                    // an empty last page.
                    finishLoadDataWithSuccess(result.getList(), result.getHasNext() != 0 ); // 请求回调，返回新数据给控制器
                }else {
                    finishLoadDataWithSuccess(null, false ); // 请求回调，返回新数据给控制器
                }
                // Because && binds tighter than ||, the empty state shows for a null result, or
                // for page 1 with no rows. A later empty page leaves the existing rows alone.
                if (result == null || page == 1 && result.getList().size() == 0 ) {
                    getController().showEmptyContent("你还没有购买相关课程哦~");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                finishLoadDataWithError(msg); // 请求回调，返回错误提示给控制器。
            }
        });
    }

    @Override
    protected void onAssociateItems(boolean isReloadAll, List viewItems, List newData) {
        // RecyclerView要显示的数据目标就是viewItems，在其后添加新加载到的数据
        for (int i = 0; i < newData.size(); i++) {
            // Each new row is a MyBoughtInfo and is wrapped in a BoughtCourseViewHolder item,
            // appended after the rows already shown.
            viewItems.add(new BoughtCourseViewHolder.ItemVO((MyBoughtInfo) newData.get(i)));
        }
        // 注册后，即可在RecyclerView中生成出子项目
        getViewHolderCreator().registerViewHolders(viewItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
    }

    /**
     * Any post on this key closes the list.
     */
    @SubscribeEBus(receiveKey = "58a4efc99efdb402")
    public void onEventClose() {
        finish();
    }
}
