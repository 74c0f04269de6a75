/*
 * Android ViewModel for the coupons list that only passes the Application to its superclass.
 */
package com.garrenex.ttschool.discovery.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class CouponsListViewModel extends AndroidViewModel {


    public CouponsListViewModel(Application application) {
        super(application);

    }
}
