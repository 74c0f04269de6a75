/*
 * Shows one tab of a paged coupon list and opens a coupon's goods page on request. initData reads
 * the tab position from the arguments into status, then starts the first page. onQueryData sends
 * the page number and status to UserService, and the DataListFragment base hands the results to
 * onAssociateItems. onAssociateItems wraps each CouponItem in a view holder chosen by status and
 * attaches onEventProcessor. A GO_USE_EVENT_TYPE event from a holder leads to doClicked, which
 * checks the course info before redirecting.
 */
package com.garrenex.ttschool.discovery.fragments;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.garrenex.coms.dialogs.LoadingDialog;
import com.garrenex.libsdk.ClickEvent;
import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.CourseService;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.beans.BaseDataList;
import com.garrenex.ttschool.appcommon.beans.CouponItem;
import com.garrenex.ttschool.appcommon.beans.CouponsListResponse;
import com.garrenex.ttschool.appcommon.beans.CourseInfoResponse;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.datalist.DataListFragment;
import com.garrenex.ttschool.common.datalist.DataListParamData;
import com.garrenex.ttschool.common.datalist.viewholder.OnEventProcessor;
import com.garrenex.ttschool.discovery.viewholder.CouponsListItemViewHolder;
import com.garrenex.ttschool.discovery.viewholder.CouponsUsedExpiredListItemViewHolder;

import java.util.List;

public class CouponsListFragment extends DataListFragment<ViewDataBinding> {

    /**
     * Event type that onEventProcessor consumes; for any other type process returns false, so the
     * event is left unhandled here.
     */
    public static int GO_USE_EVENT_TYPE = 10230;

    private UserService userService = new UserService();
    private CourseService courseService = new CourseService();
    private LoadingDialog loading = new LoadingDialog();

    /**
     * Stays -1 until getCouponsStatus maps a tab position; a position other than 0, 1 or 2 leaves
     * it at -1.
     */
    private int status = - 1;

    public CouponsListFragment() {
        super(new DataListParamData(3));
    }

    @Override
    protected void initData() {
        BundleData params = new BundleData(getArguments());
        // Must run before queryFirstPage, since onQueryData sends status with every request.
        getCouponsStatus(params);
        queryFirstPage();
    }

    // Maps the tab position to the coupon status sent with the query
    private void getCouponsStatus(BundleData params) {
        // Positions 0, 1 and 2 map to statuses 0, 1 and 3, so status 2 is never chosen here.
        int position = params.getIntBundle("position");
        if (position == 0) {
            status = 0;
        } else if (position == 1) {
            status = 1;
        } else if (position == 2) {
            status = 3;
        }
    }

    @Override
    protected void handleRetry() {
        queryFirstPage();
    }

    @Override
    protected void onQueryData(final int currentPageNumber, int pageSize) {

        // The full-page loading view appears only while no items are shown, such as on a first or
        // retried load with an empty list.
        if (getVoList().size() == 0) {
            showLoadingView();
        }

        userService.getCouponsList(currentPageNumber, status, new OnSuccessfulListener<CouponsListResponse>() {
            @Override
            public void onSuccessful(CouponsListResponse successData, DataType dataType, Object... reserved) {
                BaseDataList<CouponItem> data = successData.getData();
                // haveNext is an int flag, and any nonzero value lets the list ask for another
                // page.
                finishLoadDataWithSuccess(data.getList(), data.getHaveNext() != 0);
                // Only an empty first page switches to the empty-content message.
                if (currentPageNumber == 1 && data.getList().size() == 0) {
                    getController().showEmptyContent("暂无优惠券");
                }
            }

            @Override
            public void onError(CouponsListResponse failData, ErrorType errorType, Object... reserved) {
                // A null failure body passes an empty message to the base error handling.
                finishLoadDataWithError(failData == null ? "" : failData.getMessage());
            }
        });
    }

    @Override
    protected void onAssociateItems(boolean isReload, List viewHolders, List itemVOs) {
        // A reload drops the old holders so the refreshed first page replaces them instead of
        // being appended.
        if (isReload) {
            viewHolders.clear();
        }

        CouponItem child;
        for (Object item : itemVOs) {
            if (item instanceof CouponItem) {
                child = (CouponItem) item;
                // Status 0 (tab 0) uses CouponsListItemViewHolder; every other status, including
                // -1, uses CouponsUsedExpiredListItemViewHolder.
                if (status == 0) {
                    viewHolders.add(new CouponsListItemViewHolder.ItemVO(child));
                } else {
                    viewHolders.add(new CouponsUsedExpiredListItemViewHolder.ItemVO(child));
                }
            } else {
                // Any non-CouponItem ends the method at once, so for this batch the holders are
                // not registered and the processor is not set.
                return;
            }
        }

        getViewHolderCreator().registerViewHolders(viewHolders);
        getViewHolderCreator().setOnEventProcessor(onEventProcessor);

    }

    OnEventProcessor onEventProcessor = new OnEventProcessor() {
        @Override
        public boolean process(int eventType, Object... args) {
            if (eventType == GO_USE_EVENT_TYPE) {
                // Missing arguments still return true, so the event counts as handled with nothing
                // done.
                if (args != null && args.length > 0) {
                    CouponItem couponItem = (CouponItem) args[0];
                    doClicked(couponItem);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Ignores fast repeat taps; otherwise shows a loading dialog and asks CourseService for the
     * course behind the coupon's goods id. Code "0" with a nonzero goodsId in the reply opens the
     * goods detail page, while a zero goodsId or any other code shows a toast. onCompleted closes
     * the dialog.
     */
    private void doClicked(final CouponItem couponItem) {
        if (ClickEvent.isFastClick()){
            return;
        }
        loading.showDialog(getContext(), "跳转中请稍候", null);
        // The long goods id is narrowed to int for both the lookup and the redirect, so ids above
        // Integer.MAX_VALUE wrap.
        courseService.getCourseInfo((int) couponItem.getGoodsId(), new OnSuccessfulListener<CourseInfoResponse>() {
            @Override
            public void onSuccessful(CourseInfoResponse successData, DataType dataType, Object... reserved) {
                if (TextUtils.equals(successData.getCode(), "0")) {
                    if(successData.getData().getGoodsId()==0){
                        ToastUtils.show("该优惠券暂不可使用");
                    }else {
                        // The redirect uses the coupon's own goods id, not the one returned in the
                        // reply.
                        RedirectUtils.startGoodsDetailActivity((int) couponItem.getGoodsId(), 0);
                    }
                } else {
                    ToastUtils.show("系统繁忙请稍候重试");
                }
            }

            @Override
            public void onCompleted(Object... reserved) {
                loading.dismiss();
            }
        });
    }
}
