/*
 * Supplies the address list screen with data and navigation. requestAddress and
 * requestCourseMaterials each start a request and return the same LiveData every time, which the
 * answer fills later. Add and edit both open the address edit screen: a new address passes no
 * item, and an edit passes the tapped item. Each view model instance owns one user service and one
 * order service for its requests.
 */
package com.garrenex.ttschool.viewModel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.OrderService;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.appcommon.beans.AddressResponse;
import com.garrenex.ttschool.appcommon.beans.L2CourseListResponse;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;

import java.util.List;

public class AddressViewModel extends AndroidViewModel {
    private UserService userService;
    private OrderService orderService;
    /**
     * Shared across calls, so anything observing the value returned by one requestAddress call
     * also sees the results of later calls.
     */
    private MutableLiveData<List<AddressItem>> addressCall;
    private MutableLiveData<L2CourseListResponse> courseListCall;

    public AddressViewModel(@NonNull Application application) {
        super(application);
        userService = new UserService();
        orderService = new OrderService();
        addressCall = new MutableLiveData<>();
        courseListCall = new MutableLiveData<>();
    }

    /**
     * 请求地址
     *
     * @return
     */
    public MutableLiveData<List<AddressItem>> requestAddress() {
        userService.getAddressList(new OnSuccessfulListener<AddressResponse>() {
            @Override
            public void onSuccessful(AddressResponse response, DataType dataType, Object... arg) {
                // A null response posts nothing, which leaves the last posted list in place.
                if (response == null)
                    return;

                List<AddressItem> list = response.getData();
                addressCall.postValue(list);
            }
        });
        return addressCall;
    }

    /**
     * 添加地址
     *
     * @param v
     */
    public void addAddress(View v) {
        // Null stands for no existing address, unlike editAddress, which passes the tapped item.
        RedirectUtils.startAddressEditActivity(null);
    }

    /**
     * 编辑地址
     *
     * @param model
     */
    public void editAddress(View v, AddressItem model) {
        RedirectUtils.startAddressEditActivity(model);
    }

    /**
     * 请求教材信息
     *
     * @return
     */
    public MutableLiveData<L2CourseListResponse> requestCourseMaterials() {
        orderService.getCourseMaterials(new OnSuccessfulListener<L2CourseListResponse>() {
            @Override
            public void onSuccessful(L2CourseListResponse response, DataType dataType, Object... arg) {
                // Unlike requestAddress, this posts the response even when it is null, so
                // observers have to handle a null value.
                courseListCall.postValue(response);
            }

            @Override
            public void onCompleted(Object... arg) {
            }
        });
        return courseListCall;
    }
}
