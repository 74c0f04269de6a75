/*
 * Entry points for the act_splash layout, which has no views referenced from code. Both inflate
 * forms and bind pass the layout's resource id with the default DataBindingComponent to
 * ViewDataBinding, which returns the binding for that layout. The binding therefore offers only
 * base features such as the root view.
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
 * Binding for act_splash, which has no view to look up.
 */
public abstract class ActSplashBinding extends ViewDataBinding {

    protected ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view joins root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActSplashBinding bind(@NonNull View view) {
        // The cast holds only when the view came from act_splash.
        return (ActSplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_splash);
    }
}
