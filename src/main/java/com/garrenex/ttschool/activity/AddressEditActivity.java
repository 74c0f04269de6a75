/*
 * Edits one shipping address and saves it through the view model. Existing values arrive as JSON
 * in the addressInfo intent extra and are copied into AddressEditModel. When the view model's
 * select-address LiveData emits, a province-city-region picker opens and its choices are written
 * back into the model. The activity is itself the save listener: it shows a loading dialog on
 * start and dismisses it when finished. On success it posts two EBus events, the second carrying
 * the saved address to the key AddressActivity subscribes to, and then closes.
 */
package com.garrenex.ttschool.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garrenex.coms.dialogs.LoadingDialog;
import com.garrenex.coms.options.AddressUtils;
import com.garrenex.coms.options.enums.AddressLevel;
import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.logic.coms.presets.LiveDataUtils;
import com.garrenex.nets.events.OnApiSubmitListener;
import com.garrenex.storage.beans.OptionsItem;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.common.utils.SoftInputUtils;
import com.garrenex.ttschool.databinding.ActivityAddressEditBinding;
import com.garrenex.ttschool.model.AddressEditModel;
import com.garrenex.ttschool.viewModel.AddressEditViewModel;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class AddressEditActivity extends BaseActivity<ActivityAddressEditBinding> implements OnApiSubmitListener<AddressItem> {

    private AddressEditViewModel viewModel;
    /**
     * A single instance is created per activity and shared by onApiStart and onApiFinished, so
     * each save shows and dismisses the same dialog.
     */
    private LoadingDialog loading = new LoadingDialog();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setTitle("编辑地址");
        mBinding.titleView.setBackClickListener(v -> finish());
        mBinding.setModel(new AddressEditModel());
        viewModel = LiveDataUtils.bindViewModel(this, TTSchoolApplication.getInstance(), AddressEditViewModel.class);
        mBinding.setViewModel(viewModel);
        viewModel.getOnSelectAddressCall().observe(this, saveAddressObserver);
        // Makes this activity the receiver of the OnApiSubmitListener callbacks implemented below.
        viewModel.setSaveListenerCall(this);
    }

    @Override
    protected void initData() {
        bindAddressInfo(new BundleData(getIntent()));
    }

    /**
     * Does nothing when the extra is empty or fails to parse. The id is copied only when it is
     * positive, so an id of zero or less leaves the model's addressId as it was.
     */
    private void bindAddressInfo(BundleData bundle) {
        String information = bundle.getStringBundle("addressInfo");
        if (!TextUtils.isEmpty(information)) {
            AddressItem address = JsonUtils.parseT(information, AddressItem.class);
            if (address != null) {
                AddressEditModel model = mBinding.getModel();
                if (address.getId().intValue() > 0) {
                    model.setAddressId(address.getId());
                }
                model.setUserName(address.getUserName());
                model.setPhone(address.getPhone());
                // Each part is also wrapped in an OptionsItem holding only its name, so the model
                // carries a selection that matches the stored address before the picker is ever
                // opened.
                bindArea(address.getProvince(), address.getCity(), address.getCounty());
                OptionsItem province = new OptionsItem();
                province.setName(address.getProvince());
                model.setProvince(province);
                OptionsItem city = new OptionsItem();
                city.setName(address.getCity());
                model.setCity(city);
                OptionsItem county = new OptionsItem();
                county.setName(address.getCounty());
                model.setRegion(county);
                model.setAddress(address.getAddress());
            }
        }
    }

    /**
     * Builds the single area line from the three names, keeping their order and writing a repeated
     * name once. For example, A, A, B gives AB.
     */
    private void bindArea(String province, String city, String county) {
        AddressEditModel model = mBinding.getModel();
        LinkedHashSet<String> areas = new LinkedHashSet<>();
        areas.add(province);
        areas.add(city);
        areas.add(county);
        model.setArea(ConvertUtils.toJoin(areas, ""));
    }

    /**
     * Hides the keyboard first, then builds a new picker on each emission.
     */
    private Observer<AddressEditModel> saveAddressObserver = result -> {
        SoftInputUtils.hideSoftInput(this);
        AddressUtils addressUtils = new AddressUtils() {
            @Override
            protected void onCheckedItems(HashMap<String, OptionsItem> data) {
                AddressEditModel model = mBinding.getModel();
                OptionsItem province = data.get("province");
                // A level missing from the picker result is stored as an empty OptionsItem, so the
                // getName calls below act on an object instead of null.
                model.setProvince(province == null ? new OptionsItem() : province);
                OptionsItem city = data.get("city");
                model.setCity(city == null ? new OptionsItem() : city);
                OptionsItem region = data.get("region");
                model.setRegion(region == null ? new OptionsItem() : region);
                AddressEditActivity.this.bindArea(model.getProvince().getName(), model.getCity().getName(), model.getRegion().getName());
            }
        }.builder(this, getSupportFragmentManager());
        // The picker starts from parent id "0" and asks for three levels, which matches the
        // province, city and region keys read in onCheckedItems.
        addressUtils.setDefParentId("0");
        addressUtils.setAddressLevel(AddressLevel.provinceCityRegion);
        addressUtils.show();
    };

    @Override
    public void onApiStart() {
        loading.showDialog(this, "保存中...", null);
    }

    @Override
    public void onApiSuccess(AddressItem address) {
        // The first key carries no payload. The second hands the saved address to its subscribers
        // so they can rebind without reloading.
        EBus.getInstance().post("7c7466caba2bd734");
        EBus.getInstance().post("79245b6818fc6234", address);
        finish();
    }

    @Override
    public void onApiFinished() {
        loading.dismiss();
    }
}
