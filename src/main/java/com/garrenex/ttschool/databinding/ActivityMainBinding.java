/*
 * Abstract binding for the main page layout. It exposes the view pager, the tab bar, the player
 * indicator and the Lottie animation view as final fields, and it has static factories that
 * inflate or bind the layout.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.garrenex.ttschool.common.view.CustomViewPager;
import com.garrenex.ttschool.view.MediaPlayIndicatorView;
import com.garrenex.ttschool.view.tabbar.TabBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binding for activity_main: the tab pages, the tab bar and the mini-player indicator.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    public final TabBarView tabbar;
    @NonNull
    public final MediaPlayIndicatorView indicatorView;
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    /**
     * The concrete class looks up each view and passes it here, so the fields are fixed once at
     * construction.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomViewPager viewPager
        , TabBarView tabbar
        , MediaPlayIndicatorView indicatorView
        , LottieAnimationView lottieAnimationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabbar = tabbar;
        this.indicatorView = indicatorView;
        this.lottieAnimationView = lottieAnimationView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_main with the default component; attachToRoot decides whether the
        // inflated tree is added to root, and root may be null.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above but with no parent, so the root's layout params are not
        // created and the view is left unattached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Use this for a view tree already inflated from activity_main; the layout is not inflated
        // again.
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
