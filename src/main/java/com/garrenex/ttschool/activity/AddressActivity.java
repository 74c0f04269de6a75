/*
 * Shows the user's shipping address and the course materials for an order. initData registers with
 * EBus and observes two view-model LiveData results. The address list fills the address card from
 * its first entry, and the course-material response decides whether the list shows and builds its
 * adapter. An AddressItem posted under the subscribed key goes through the same bindAddress, so a
 * save on another screen refreshes this one. The EBus registration in initData is paired with the
 * unregister in onDestroy.
 */
package com.garrenex.ttschool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.logic.coms.presets.LiveDataUtils;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.adapters.OrderCourseListAdapter;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.beans.L2CourseListResponse;
import com.garrenex.ttschool.common.base.BaseActivity;
import com.garrenex.ttschool.databinding.ActivityAddressBinding;
import com.garrenex.ttschool.model.AddressModel;
import com.garrenex.ttschool.viewModel.AddressViewModel;

import java.util.LinkedHashSet;
import java.util.List;

public class AddressActivity extends BaseActivity<ActivityAddressBinding> {

    private AddressViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleView.setTitle("我的快递");
        // Both observers and bindAddress read this same instance back through mBinding.getModel()
        // and change it in place rather than replacing it.
        mBinding.setModel(new AddressModel());
        viewModel = LiveDataUtils.bindViewModel(this, TTSchoolApplication.getInstance(), AddressViewModel.class);
        mBinding.setViewModel(viewModel);
        mBinding.titleView.setBackClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        EBus.getInstance().registered(this);
        viewModel.requestAddress().observe(this, this::requestAddressCall);
        viewModel.requestCourseMaterials().observe(this, courseListObserver);
    }

    /**
     * Only the first item is shown; a null or empty list returns early and leaves the card and
     * edit view in their layout state.
     */
    private void requestAddressCall(List<AddressItem> items) {
        if (ObjectJudge.isNullOrEmpty(items)) {
            return;
        }
        bindAddress(items.get(0));
    }

    /**
     * Used by both the initial load and the event-bus path. The region parts go through a
     * LinkedHashSet, which keeps their order and drops a repeat. Province A, city A, county B and
     * street C give A, B, C, joined with an empty separator into ABC.
     */
    private void bindAddress(AddressItem address) {
        mBinding.setAddress(address);
        AddressModel model = mBinding.getModel();
        model.setShowEditView(View.VISIBLE);
        String userInfo = String.format("%s %s", address.getUserName(), address.getPhone());
        model.setUserInfo(userInfo);
        LinkedHashSet<String> areas = new LinkedHashSet<>();
        areas.add(address.getProvince());
        areas.add(address.getCity());
        areas.add(address.getCounty());
        areas.add(address.getAddress());
        model.setAddress(ConvertUtils.toJoin(areas, ""));
    }

    /**
     * A null response only hides the list. Otherwise the flag follows whether the list has items,
     * and a new layout manager and adapter are attached on every emission, even for an empty list.
     */
    private Observer<L2CourseListResponse> courseListObserver = result -> {
        AddressModel model = mBinding.getModel();
        if (result == null) {
            model.setHasCourseList(false);
        } else {
            List<CourseListItem> items = result.getData().getList();
            model.setHasCourseList(!ObjectJudge.isNullOrEmpty(items));
            mBinding.courseMaterialView.courseMaterialRv.setLayoutManager(new LinearLayoutManager(this));
            OrderCourseListAdapter adapter = new OrderCourseListAdapter(this, items);
            mBinding.courseMaterialView.courseMaterialRv.setAdapter(adapter);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.getInstance().unregister(this);
    }

    /**
     * Receives the AddressItem that AddressEditActivity posts under this same key after a
     * successful save.
     */
    @SubscribeEBus(receiveKey = "79245b6818fc6234")
    public void onEventBindAddress(AddressItem address) {
        bindAddress(address);
    }
}
