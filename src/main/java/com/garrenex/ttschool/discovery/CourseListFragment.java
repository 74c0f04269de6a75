/*
 * Lists the lessons of one course and sends a tapped lesson to login, to purchase or to a player.
 * The course comes either from the constructor arguments or from a CourseInfo event on the bus. In
 * both cases updateView turns each lesson into a row item, registers the row types and the click
 * processor, and loads the rows after a short delay. Row taps return through onEventProcessor as
 * CONTENT_LIST_ITEM_CLICKED, together with the item and its position. The fragment subscribes to
 * two buses in initData and leaves both in onDestroyView.
 */
package com.garrenex.ttschool.discovery;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.model.CourseDetailParamVO;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.DataListFragment;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.OnEventProcessor;
import com.garrenex.ttschool.common.eventbus.EventCenter;
import com.garrenex.ttschool.discovery.ui.CourseDetailAct;
import com.garrenex.ttschool.discovery.viewholder.CourseListViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseListFragment extends DataListFragment<ViewDataBinding> {

    /**
     * The rows send this event code with the item and its position; the processor acts on this
     * code alone.
     */
    public static final int CONTENT_LIST_ITEM_CLICKED = 1;
    CourseInfo data;
    List<BaseVO> list;

    public CourseListFragment() {
    }

    public CourseListFragment(CourseInfo data) {
        this.data = data;
        // Also kept in the arguments, which a fragment that the system creates again gets back.
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        setArguments(arguments);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            data = (CourseInfo) getArguments().getSerializable("data");
        }
        updateView();
        EventCenter.register(this);
        EBus.getInstance().registered(this);
    }

    private void updateView() {
        // A new list is built each time, so a new course replaces the rows instead of adding to
        // them. A course with no lessons only shows a toast and does not reload the adapter.
        list = new ArrayList<>();
        if (data != null && data.getLessonVoList() != null && data.getLessonVoList().size() > 0) {
            for (LessonInfo info : data.getLessonVoList()) {
                list.add(new CourseListViewHolder.ItemVO(info, data.getCourseType(), data));
            }
            getViewHolderCreator().setOnEventProcessor(onEventProcessor);
            getViewHolderCreator().registerViewHolders(list);
            // The rows are handed over 200 ms later through the content view's queue, not within
            // this call.
            getContentView().postDelayed(() -> reloadData(list), 200);
        } else {
            ToastUtils.show("课程信息有误!");
        }

    }

    @SubscribeEBus(receiveKey = "6d44a7e919decce9")
    public void onEventStartPlay(LessonInfo lessonInfo) {
        notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseInfo courseInfo) {
        data = courseInfo;
        updateView();
        notifyDataSetChanged();
    }


    OnEventProcessor onEventProcessor = new OnEventProcessor() {
        @Override
        public boolean process(int event, Object... params) {
            if (event == CONTENT_LIST_ITEM_CLICKED) {
                if (params != null && params.length > 0) {
                    doContentListItemClicked((CourseListViewHolder.ItemVO) params[0], (int) params[1]);
                }
                // Returns true for its own code even when no params came, so the event counts as
                // handled; any other code returns false.
                return true;
            }
            return false;
        }
    };

    /**
     * The checks run in a fixed order. A paid non-audition lesson first needs login and then a
     * purchase if the course is not bought. A lesson whose update status is 0 is refused.
     * Otherwise the lesson type picks the player. Example: price 9.9, buyed 0, auditionType 0 and
     * a logged-in user ends in goBuy; a price of 0 skips both checks.
     */
    private void doContentListItemClicked(CourseListViewHolder.ItemVO params, int position) {
        BigDecimal price = data.getPrice();
        int buyed = data.getBuyed();
        int auditionType = params.bean.getAuditionType();
        // compareTo is used instead of equals, so both 0 and 0.00 count as free.
        boolean isFree = price.compareTo(BigDecimal.ZERO) == 0;
        if (auditionType == 0) {
            if (!isFree) {
                if (!ServiceImpl.userService().checkLoginStateOrPresent())//登陆判断
                    return;
            }
        }

        if (buyed == 0 && auditionType == 0) {
            if (!isFree) {
                ((CourseDetailAct) getActivity()).goBuy();
                return;
            }
        }

        if (params.bean.getUpdateStatus() == 0) {
            ToastUtils.show("还未更新到这里哦!");
            return;
        }

        // Types 1 and 2 open the player with the course and the position. Type 3 navigates to the
        // video route with both wrapped in a param object. Any other type does nothing.
        if (params.type == 1) {
            //语音
            RedirectUtils.startPlayerActivity(data, position);
        } else if (params.type == 2) {
            //直播
            RedirectUtils.startPlayerActivity(data, position);
        } else if (params.type == 3) {
            //视频
            CourseDetailParamVO dataBean = new CourseDetailParamVO(data, position);
            NavigationUtil.navigation("/media/videoPlay", new ParamDataIn(dataBean));
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventCenter.unregister(this);
        EBus.getInstance().unregister(this);
    }
}
