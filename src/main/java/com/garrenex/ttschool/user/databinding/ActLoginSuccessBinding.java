/*
 * Entry points for the act_login_success layout, which exposes no views to code. Both inflate
 * forms and bind hand the layout's resource id and the default DataBindingComponent to
 * ViewDataBinding and return the binding it builds. Callers get only the base ViewDataBinding
 * behaviour, such as access to the root view.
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
 * Binding for act_login_success, which has no view to look up.
 */
public abstract class ActLoginSuccessBinding extends ViewDataBinding {

    protected ActLoginSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActLoginSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view stays
        // unattached.
        return ViewDataBinding.<ActLoginSuccessBinding>inflateInternal(inflater, R.layout.act_login_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActLoginSuccessBinding>inflateInternal(inflater, R.layout.act_login_success, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActLoginSuccessBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from act_login_success.
        return (ActLoginSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_login_success);
    }
}
