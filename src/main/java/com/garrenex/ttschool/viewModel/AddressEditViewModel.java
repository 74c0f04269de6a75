/*
 * Backs an address edit screen: a tap on the area picker is handed back to the observer through
 * LiveData, and a save first checks the form and then submits it to the user service. Validation
 * stops at the first empty field among name, phone, area and detailed address, shows a toast and
 * sends nothing. The save reports its progress through the listener given to setSaveListenerCall,
 * which must be set before saving because start, success and finish are all called on it.
 */
package com.garrenex.ttschool.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnApiSubmitListener;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.appcommon.beans.SaveAddressResponse;
import com.garrenex.ttschool.model.AddressEditModel;
import com.garrenex.ttschooluser.UserCache;

public class AddressEditViewModel extends AndroidViewModel {
    private UserService userService;
    /**
     * Carries the model of the latest area-picker tap to the observing screen; postValue lets the
     * value be set from any thread.
     */
    private MutableLiveData<AddressEditModel> onSelectAddressCall;
    private OnApiSubmitListener saveListenerCall;

    public AddressEditViewModel(@NonNull Application application) {
        super(application);
        userService = new UserService();
        onSelectAddressCall = new MutableLiveData<>();
    }

    public MutableLiveData<AddressEditModel> getOnSelectAddressCall() {
        return onSelectAddressCall;
    }

    public void setSaveListenerCall(OnApiSubmitListener saveListenerCall) {
        this.saveListenerCall = saveListenerCall;
    }

    /**
     * 点击选择收货地址
     * @param model
     */
    public void onSelectAddress(View v, AddressEditModel model) {
        onSelectAddressCall.postValue(model);
    }

    /**
     * 保存地址
     * @param v
     * @param model
     */
    public void saveAddress(View v, AddressEditModel model) {
        // Checks run in field order, so with both name and phone empty only the name toast
        // appears.
        if (TextUtils.isEmpty(model.getUserName())) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(model.getPhone())) {
            ToastUtils.show("请输入收货人手机号");
            return;
        }

        if (TextUtils.isEmpty(model.getArea())) {
            ToastUtils.show("选择省市区县、乡镇等");
            return;
        }

        if (TextUtils.isEmpty(model.getAddress())) {
            ToastUtils.show("请输入详细地址，如道路、门牌号、小区、楼栋号等");
            return;
        }

        AddressItem item = new AddressItem();
        // An id above zero marks an existing address, so it is copied onto the item; otherwise the
        // item carries no id.
        if (model.getAddressId() > 0)
            item.setId(model.getAddressId());

        item.setUserId(UserCache.getInstance().getUserId());
        item.setUserName(model.getUserName());
        // Only the names of the picked province, city and region are sent, and the region name is
        // stored as the county.
        item.setProvince(model.getProvince().getName());
        item.setCity(model.getCity().getName());
        item.setCounty(model.getRegion().getName());
        item.setAddress(model.getAddress());
        // Every saved address is sent with the default flag set to 1.
        item.setDefaultFlag(1);
        item.setPhone(model.getPhone());

        // onApiStart fires before the request is sent, so the screen can show progress at once.
        saveListenerCall.onApiStart();
        userService.saveAddress(item, new OnSuccessfulListener<SaveAddressResponse>() {
            @Override
            public void onSuccessful(SaveAddressResponse response, DataType dataType, Object... arg) {
                // A null response skips onApiSuccess, and only the response's data, not the whole
                // response, is passed on.
                if (response == null)
                    return;
                saveListenerCall.onApiSuccess(response.getData());
            }

            @Override
            public void onCompleted(Object... arg) {
                // onApiFinished is the end signal that pairs with the onApiStart call above.
                saveListenerCall.onApiFinished();
            }
        });
    }
}
