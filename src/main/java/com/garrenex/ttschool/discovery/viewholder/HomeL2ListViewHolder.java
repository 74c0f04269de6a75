/*
 * Shows a list of courses fetched from the course service inside a nested RecyclerView. createView
 * inflates the layout and gives the RecyclerView a linear layout manager. showData builds a fresh
 * adapter, hooks up its item clicks and starts a request with the fixed arguments 1 and 10. When
 * the response arrives, the adapter is filled and the section title is shown only if the list is
 * non-empty. Tapping an item sends a logged-out user to the login check and a logged-in user to
 * the goods detail.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.apis.service.CourseService;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.beans.L2CourseListResponse;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.adapter.HomeL2ListAdapter;
import com.garrenex.ttschool.discovery.databinding.HomeL2ListViewBinding;
import com.garrenex.ttschooluser.UserCache;

import java.util.List;

public class HomeL2ListViewHolder extends BaseViewHolder<HomeL2ListViewHolder.ItemVO> {


    /**
     * One service instance per holder, reused across binds.
     */
    private CourseService     courseService = new CourseService();
    private HomeL2ListViewBinding binding;
    private HomeL2ListAdapter     homeL2ListAdapter;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_l2_list_view, parent,
                false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.l2CourseRv.setLayoutManager(layoutManager);
        return binding.getRoot();
    }

    @Override
    public void showData(int position, HomeL2ListViewHolder.ItemVO itemData) {
        super.showData(position, itemData);
        // Every bind creates a new adapter and sends a new request. The callback reads the
        // homeL2ListAdapter field when it runs, so the items land in whichever adapter is current
        // at that moment.
        homeL2ListAdapter = new HomeL2ListAdapter();
        homeL2ListAdapter.setOnItemClickCall(this::onItemClick);
        binding.l2CourseRv.setAdapter(homeL2ListAdapter);
        requestCourseList();
    }

    private void requestCourseList() {

        courseService.getHomeL2List(1, 10, new OnSuccessfulListener<L2CourseListResponse>() {

            @Override
            public void onSuccessful(L2CourseListResponse result, DataType dataType, Object... ext) {
                // A null result leaves both the list and the title as they were.
                if (result == null) {
                    return;
                }
                List<CourseListItem> items = result.getData().getList();
                if (!ObjectJudge.isNullOrEmpty(items)) {
                    binding.l2ListTitleTv.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so an empty section takes no space.
                    binding.l2ListTitleTv.setVisibility(View.GONE);
                }
                homeL2ListAdapter.setCourseListItems(items);
                // A full refresh is used because the adapter's whole list is replaced.
                homeL2ListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void onItemClick(CourseListItem obj, boolean isOk) {
        if (!UserCache.getInstance().isLogin()) {
            ServiceImpl.userService().checkLoginStateOrPresent();
        } else {
            // The goods id is converted with ConvertUtils.toInt and passed with 0 as the second
            // argument.
            RedirectUtils.startGoodsDetailActivity(ConvertUtils.toInt(obj.getGoodsVo().getGoodsId()), 0);
        }
    }

    public static class ItemVO extends BaseVO {

        public ItemVO() {
            super(HomeL2ListViewHolder.class);
        }
    }
}
