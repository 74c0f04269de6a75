/*
 * Hosts a paged list screen. createController builds a DataListController whose abstract hooks
 * call back into this activity. A subclass overrides onQueryData to start a request and later
 * reports the outcome with finishLoadDataWithSuccess or finishLoadDataWithError. The other
 * protected methods pass straight through to the controller from getListController.
 */
package com.garrenex.ttschool.common.datalist;

import android.app.Activity;

import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.base.TitleBarActivity;
import com.garrenex.ttschool.common.base.TitleBarBasedController;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;
import com.garrenex.ttschool.common.datalist.viewholder.ViewHolderCreator;

import java.util.List;

public class DataListActivity extends TitleBarActivity {
    public DataListActivity() {
    }

    public DataListActivity(ParamDataIn paramData) {
        super(paramData);
    }

    @Override
    protected TitleBarBasedController createController(Activity context, LayoutTitleBarBasedBinding contentView, ParamDataIn paramData) {
        // The anonymous controller sends its query, item-association and retry callbacks to this
        // activity's overridable methods.
        return new DataListController(context, contentView, paramData) {
            @Override
            protected void onQueryData(int pageNumber, int pageSize) {
                DataListActivity.this.onQueryData(pageNumber, pageSize);
            }

            @Override
            protected void onAssociateItems(boolean isFirstPage, List voItems, List items) {
                DataListActivity.this.onAssociateItems(isFirstPage, voItems, items);
            }

            @Override
            protected void handleRetry() {
                DataListActivity.this.handleRetry();
            }
        };
    }

    protected DataListController getListController() {
        // The cast expects the controller made by createController above; a subclass that returns
        // another controller type would get a ClassCastException here.
        return ((DataListController) super.getController());
    }

    protected void setViewHolderCreator(ViewHolderCreator viewHolderCreator) {
        getListController().setViewHolderCreator(viewHolderCreator);
    }

    protected ViewHolderCreator getViewHolderCreator() {
        return getListController().getViewHolderCreator();
    }

    protected void reloadData(List<?> items) {
        getListController().reloadData(items);
    }

    protected void notifyDataSetChanged() {
        getListController().notifyDataSetChanged();
    }

    protected void queryFirstPage() {
        getListController().queryFirstPage();
    }

    public void finishLoadDataWithSuccess(List items, boolean hasMore) {
        getListController().finishLoadDataWithSuccess(items, hasMore);
    }

    public void finishLoadDataWithError(String errorMessage) {
        getListController().finishLoadDataWithError(errorMessage);
    }

    protected void onAssociateItems(boolean isFirstPage, List voItems, List items) {
        // By default the new page is appended to the shown list. The controller has already
        // cleared voItems when isFirstPage is true, so a refresh replaces the rows instead of
        // duplicating them. A null list is ignored.
        if (voItems != null && items != null) {
            voItems.addAll(items);
        }
    }

    /**
     * Empty by default: a subclass must start its request here and then call one of the finish
     * methods, or nothing ends the load.
     */
    protected void onQueryData(int pageNumber, int pageSize) {}
}
