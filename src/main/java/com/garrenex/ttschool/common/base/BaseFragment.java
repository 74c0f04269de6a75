/*
 * Fragment base that inflates a data-binding layout only while no root view is cached, and runs
 * initView and initData only on that inflation. It calls lazyLoadData at most once per view
 * lifetime, once the fragment is both visible to the user and has a view. Visibility is checked
 * both in onActivityCreated and in setUserVisibleHint, since either may come last. onDestroyView
 * clears the cached view and the flag, so the next view cycle inflates, initialises and lazy-loads
 * again.
 */
package com.garrenex.ttschool.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;

import java.io.Serializable;

public abstract class BaseFragment<T extends ViewDataBinding> extends RxFragment {

    protected BaseActivity activity;

    protected T mBinding;

    protected LayoutInflater inflater;

    private ViewGroup container;

    private View contentView;

    /**
     * Guards lazyLoadData so that it runs once until onDestroyView resets the flag.
     */
    private boolean isUIVisible = false;

    protected ParamDataIn paramDataIn;

    public BaseFragment(){}
    public BaseFragment(ParamDataIn paramDataIn){this.paramDataIn = paramDataIn;}


    /**
     * called when child fragment want to refer holdingParentActivity later
     *
     * @return
     */
    public BaseActivity getHoldingActivity() {
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //1,init param data.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable(ParamDataIn.NAVIGATION_PARAM_DATA_IN);
            // Arguments override a ParamDataIn given to the constructor. Other types under the key
            // are ignored.
            if(serializable != null && serializable instanceof ParamDataIn)
                paramDataIn = (ParamDataIn) serializable;
        }
        this.inflater = inflater;
        this.container = container;
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
        // initView and initData run only when a new binding is inflated; a cached root skips both.
        if (contentView == null) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
            contentView = mBinding.getRoot();
            initView(savedInstanceState);
            initData();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A cached root may still be attached to an old container. Detaching it avoids adding a
        // view that already has a parent.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Covers a visible hint that arrived before the view existed: setUserVisibleHint could not
        // load then, so this call does.
        if (getUserVisibleHint() && contentView != null && !isUIVisible) {
            isUIVisible = true;
            lazyLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the fragment is added and shown, so an early hint is
        // deferred to onActivityCreated.
        if (isVisibleToUser && isVisible() && contentView != null && !isUIVisible) {
            isUIVisible = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        inflater = null;
        container = null;
        // Clearing the cached root makes the next onCreateView inflate and run initView and
        // initData again. Resetting the flag lets lazyLoadData run again.
        contentView = null;
        activity = null;
        isUIVisible = false;
    }

    /**
     * 布局参数ID
     *
     * @return
     */
    protected abstract int getLayoutResId();

    /**
     * 只执行一次
     */
    protected abstract void lazyLoadData();

    /**
     * get root content resource
     *
     * @return
     */
    public View getContentView() {
        return contentView;
    }


}
