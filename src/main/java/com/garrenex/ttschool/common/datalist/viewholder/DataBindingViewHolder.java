/*
 * Holder whose row is inflated from a data-binding layout named by the subclass through
 * getLayoutResId; the binding stays in mBinding for showData to fill.
 */
package com.garrenex.ttschool.common.datalist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingViewHolder<T, DATA_BINDING extends ViewDataBinding> extends BaseViewHolder<T> {

    protected DATA_BINDING mBinding;
    protected View view;

    @Override
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        // attachToRoot is false, so the row is only returned here and is not added to the parent.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutResId(), parent, false);

        view = mBinding.getRoot();

        return view;
    }

    /**
     * 返回当前databinding对应的layout
     * @return
     */
    protected abstract int getLayoutResId();
}
