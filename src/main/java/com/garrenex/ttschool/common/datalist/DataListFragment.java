/*
 * Fragment version of the paged list screen. createController returns a DataListController whose
 * hooks call this fragment's onQueryData, onAssociateItems and handleRetry. initView lets the base
 * class build the view, then passes the controller's RecyclerView to initHeaderView and
 * initFooterView. Subclasses start a request in onQueryData and end it with
 * finishLoadDataWithSuccess or finishLoadDataWithError; the other methods pass through to the
 * controller.
 */
package com.garrenex.ttschool.common.datalist;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.base.TitleBarBasedController;
import com.garrenex.ttschool.common.base.TitleBarFragment;
import com.garrenex.ttschool.common.databinding.LayoutTitleBarBasedBinding;
import com.garrenex.ttschool.common.datalist.viewholder.ViewHolderCreator;

import java.util.List;

/**
 *
 *    数据列表基类
 */
public abstract class DataListFragment<T extends ViewDataBinding> extends TitleBarFragment {
    public DataListFragment() {
    }

    public DataListFragment(ParamDataIn paramData) {
        super(paramData);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This runs before the hooks below, which read the controller's RecyclerView.
        super.initView(savedInstanceState);
        initHeaderView(getListController().getRecyclerView());
        initFooterView(getListController().getRecyclerView());
    }

    /**
     * Empty by default; each initView call passes the controller's RecyclerView here and to
     * initFooterView.
     */
    protected void initHeaderView(RecyclerView listView){};
    protected void initFooterView(RecyclerView listView){};

    @Override
    protected TitleBarBasedController createController(Activity context, LayoutTitleBarBasedBinding contentView, ParamDataIn paramData) {
        // The anonymous controller sends its query, item-association and retry callbacks to this
        // fragment's overridable methods.
        return new DataListController(context, contentView, paramData) {
            @Override
            protected void onQueryData(int pageNumber, int pageSize) {
                DataListFragment.this.onQueryData(pageNumber, pageSize);
            }

            @Override
            protected void onAssociateItems(boolean isFirstPage, List voItems, List items) {
                DataListFragment.this.onAssociateItems(isFirstPage, voItems, items);
            }

            @Override
            protected void handleRetry() {
                DataListFragment.this.handleRetry();
            }
        };
    }

    protected DataListController getListController() {
        // The cast expects the controller made by createController; any other controller type
        // throws ClassCastException.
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
    /**
     * Returns the same list the adapter shows, not a copy, so changes appear only after
     * notifyDataSetChanged.
     */
    public List getVoList(){
        return  getListController().getVoList();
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
        // By default the page is appended; the controller has already cleared voItems on the first
        // page. A null list is ignored.
        if (voItems != null && items != null) {
            voItems.addAll(items);
        }
    }

    /**
     * Empty by default: a subclass must start its request here and end it with a finish method.
     */
    protected void onQueryData(int pageNumber, int pageSize) {
    }
}
