/*
 * Binds one course card from a MyPlayInfo and opens the matching detail screen on tap. showData
 * loads the cover, title, subtitle, learner count and up to two tag chips. The click handler
 * validates the ids, then either navigates straight to the course detail route or, for course
 * types 4 and 5, requires login and calls CourseService.checkBuy first. Each holder owns its
 * service and loading dialog; requestBoughtStatus shows the dialog for the request and dismisses
 * it in onCompleted.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garrenex.coms.dialogs.LoadingDialog;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.apis.service.CourseService;
import com.garrenex.ttschool.appcommon.enums.GoodsStatus;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.databinding.ItemMyCourseBinding;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschooluser.UserCache;

public class CourseViewHolder extends BaseViewHolder<CourseViewHolder.ItemVO> {

    ItemMyCourseBinding mBinding;
    private CourseService courseService = new CourseService();
    private LoadingDialog loading = new LoadingDialog();

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_course, parent, false);
        return mBinding.rl;
    }

    @Override
    public void showData(int position, ItemVO data) {
        super.showData(position, data);
        int defalt = PixelUtils.dip2px(9);
        ImageUtil.imageLoadFillet(context, data.bean.getCover(), defalt, 0, mBinding.ivCover, R.mipmap.cover_audio);
        mBinding.tvTitle.setText(data.bean.getTitle());
        // A null or empty subtitle becomes an empty string rather than leaving an earlier row's
        // text.
        mBinding.tvDesc.setText(TextUtils.isEmpty(data.bean.getSubTitle()) ? "" : data.bean.getSubTitle());
        mBinding.tvNum.setText(StringUtils.getNumCount(data.bean.getStudyNum()) + "人在学习");
        // Chips are rebuilt on each bind; without clearing, a reused card would pile up tags.
        mBinding.lnTags.removeAllViews();
        if (!TextUtils.isEmpty(data.bean.getTagName())) {
            // The -1 limit keeps empty fields. E.g. "a,,b" yields "a", "" and "b", trimmed to the
            // chips "a" and an empty one, while "a,b,c" shows only "a" and "b".
            String[] tags = data.bean.getTagName().split(",", -1);
            String[] tagsNew = tags;
            if (tags.length > 2) {
                tagsNew = new String[]{tags[0], tags[1]};
            }

            if (tagsNew.length > 0) {
                for (String item : tagsNew) {
                    TextView tv = new TextView(context);
                    tv.setTextColor(0xFFB98B45);
                    tv.setText(item);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackgroundResource(R.drawable.bg_fff8e8_fillet_10);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Each chip gets a 6dp right margin and fills the height of the tag row.
                    lp.setMargins(0, 0, PixelUtils.dip2px(6), 0);
                    tv.setLayoutParams(lp);
                    mBinding.lnTags.addView(tv);
                }
            }
        }
        mBinding.rl.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // The goods id must be non-zero and the id list non-empty, since both are used to
                // build the destination.
                if (data.bean == null || data.bean.getCourseIdList() == null
                        || data.bean.getCourseIdList().size() == 0
                        || data.bean.getGoodsId() == 0) {
                    ToastUtils.show("数据有问题!");
                    return;
                }
                MyPlayInfo bean = data.bean;
                IdInfo idInfo;
                // course types 4 and 5 need the bought status checked first
                if (bean.getCourseType() == 4 || bean.getCourseType() == 5) {
                    boolean isLogin = UserCache.getInstance().isLogin();
                    // Without login, the login prompt is triggered and the tap ends, so the user
                    // must tap again afterwards.
                    if (!isLogin) {
                        ServiceImpl.userService().checkLoginStateOrPresent();
                        return;
                    }
                    requestBoughtStatus(bean);
                    return;
                }
                // Other course types open course detail with the first course id only.
                idInfo = new IdInfo(data.bean.getCourseIdList().get(0), bean.getGoodsId());
                NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
            }
        });
    }

    private void requestBoughtStatus(MyPlayInfo item) {
        loading.showDialog(context, "处理中请稍候", null);
        // item is passed as an extra argument, which the callback reads back as os[0] and casts to
        // MyPlayInfo.
        courseService.checkBuy(item.getGoodsId(), new OnSuccessfulListener<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result, DataType type, Object... os) {
                MyPlayInfo playInfo = (MyPlayInfo) os[0];
                // The response code is compared as a string with the bought status value. On a
                // match, two EBus events with fixed keys are posted, the first carrying 1, and no
                // screen is opened here.
                if (TextUtils.equals(result.getCode(), String.valueOf(GoodsStatus.bought.getValue()))) {
                    //已购买
                    EBus.getInstance().post("d6b48c3bd0ec2615", 1);
                    EBus.getInstance().post("3204696bdfbb7963");

                } else {
                    // When the course is not bought, types 4 and 5 go to the goods detail screen
                    // with the goods id converted to an int and the course type.
                    if (playInfo.getCourseType() == 4 || playInfo.getCourseType() == 5) {
                        RedirectUtils.startGoodsDetailActivity(ConvertUtils.toInt(playInfo.getGoodsId()), playInfo.getCourseType());
                        return;
                    }
                    IdInfo idInfo = new IdInfo(playInfo.getCourseIdList().get(0), playInfo.getGoodsId());
                    NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
                }
            }

            @Override
            public void onCompleted(Object... os) {
                // Closes the dialog opened at the start of requestBoughtStatus.
                loading.dismiss();
            }
        }, item);
    }

    public static class ItemVO extends BaseVO {
        /**
         * Must be non-null, because showData reads it without a check.
         */
        MyPlayInfo bean;

        public ItemVO(MyPlayInfo _bean) {
            super(CourseViewHolder.class);
            this.bean = _bean;
        }
    }
}
