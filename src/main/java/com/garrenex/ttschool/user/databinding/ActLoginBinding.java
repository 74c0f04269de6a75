/*
 * Entry points for the act_login layout: both inflate forms and bind pass the layout's resource id
 * and the default DataBindingComponent to ViewDataBinding, which returns the binding for that
 * layout. There are no view fields, so the binding offers only what ViewDataBinding itself
 * provides, such as getRoot.
 */
package com.garrenex.ttschool.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.user.R;

/**
 * Binding for act_login, which has no view to look up.
 */
public abstract class ActLoginBinding extends ViewDataBinding {

    protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the returned root view itself.
        return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActLoginBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from act_login.
        return (ActLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_login);
    }
}
