/*
 * Binds a course's lessons into a RecyclerView list and decides what a tap on a row does. The
 * constructor takes the course's lesson list by reference, or an empty list when the course has
 * none, so getItemCount and onBindViewHolder read the same list object the course holds. Each bind
 * installs a click listener that checks price, purchase flag, login state and the lesson's update
 * status. It then opens video playback, hands the course and row position to the shared audio
 * player, asks for login, or opens the purchase dialog built in purchase.
 */
package com.garrenex.ttschool.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.appcommon.utils.OrderUtils;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.dialog.ImageDialog;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.viewholder.MediaPlayListViewHolder;
import com.garrenex.ttschooluser.UserCache;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MediaPlayListAdapter extends RecyclerView.Adapter<MediaPlayListViewHolder> {

    /**
     * Holds the row view from the latest onCreateViewHolder call only; each call overwrites it.
     */
    private View rootView;

    CourseInfo courseInfo;

    private Activity mActivity;
    private List<LessonInfo> mPlayList;

    public MediaPlayListAdapter(Activity activity, CourseInfo courseInfo) {
        this.courseInfo=courseInfo;
        this.mActivity = activity;
        // A null lesson list becomes an empty list, so the size and bind checks never see null.
        // Otherwise the adapter shares the course's own list object, so edits to that list show up
        // here after a notify call.
        if (courseInfo.getLessonVoList() == null) {
            mPlayList = new ArrayList<>();
        } else {
            mPlayList = courseInfo.getLessonVoList();
        }
    }

    @NonNull
    @Override
    public MediaPlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_holder_media_play_list, parent, false);
        MediaPlayListViewHolder playListViewHolder = new MediaPlayListViewHolder(rootView);
        return playListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaPlayListViewHolder playListVH, int i) {
        // A row whose lesson is null skips showData but still gets the click listener.
        if (null != mPlayList && !mPlayList.isEmpty()) {
            LessonInfo info = mPlayList.get(i);
            if (null != info) {
                playListVH.showData(info,courseInfo);
            }
            playListVH.setOnItemClickListener(new MediaPlayListViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(LessonInfo lessonInfo, int type) {
                    // Free means a price of zero or less; buyed and audition are each true only
                    // for the value 1. Audition is read from the lesson bound at position i, while
                    // the update status and the lesson id come from the lessonInfo the holder
                    // passes back.
                    boolean free = courseInfo.getPrice().doubleValue()<=0;
                    boolean buyed = courseInfo.getBuyed()==1;
                    boolean audition = info.getAuditionType()==1;
                    // A lesson with update status 0 never plays. A logged-in user who owns the
                    // course or gets it free sees a toast, a logged-in user who has not paid gets
                    // the purchase dialog, and a guest goes to the login check. The return keeps
                    // control out of the play branch below.
                    if(lessonInfo.getUpdateStatus() == 0){  //未更新
                        if(UserCache.getInstance().isLogin()) {
                            if(free || buyed){
                                ToastUtils.show("还未更新到这里");
                            }else{
                                purchase(courseInfo);
                            }
                        }else{
                            ServiceImpl.userService().checkLoginStateOrPresent();
                        }
                        return;
                    }
                    if(free || buyed ||   audition ){
                        // Type 1 routes to the video screen with the lesson id and course, and
                        // pauses the shared audio player. Any other type starts audio at this
                        // row's position. Both paths finish the current activity.
                        if (type == 1) {
                            NavigationUtil.navigation("/media/mediaVideoPlay",
                                    new ParamDataIn(String.valueOf(lessonInfo.getLid()), courseInfo));
                            StoryPlayerManager.getInstance().pause();
                            mActivity.finish();
                        } else {
                            StoryPlayerManager.getInstance().prepareByCourseInfoAndIndex(courseInfo, i);
                            mActivity.finish();
                        }
                    }else if(UserCache.getInstance().isLogin()){
                        purchase(courseInfo);
                    }else{
                        ServiceImpl.userService().checkLoginStateOrPresent();
                    }
                }
            });
        }
    }

    /**
     * The price is divided by 100 before display, so 1990 shows as 19.9 through getMoneyDecimal.
     * Dividing by 100 always gives an exact result, so the divide without rounding does not throw.
     * Confirming starts order confirmation for this course, and cancelling does nothing.
     */
    private void purchase(CourseInfo courseInfo) {
        BigDecimal amount=courseInfo.getPrice().divide(new BigDecimal(100));
        ImageDialog dialog = new ImageDialog(mActivity);
        dialog.setTopImage(R.mipmap.icon_pay_top);
        dialog.show("这是付费内容，\n需要购买后才能继续哦",StringUtils.getMoneyDecimal(amount)+"元购买", new ImageDialog.DialogItemClickListener() {
            @Override
            public void onSure() {
                RedirectUtils.startConfirmOrder(OrderUtils.toOrderInfo(courseInfo));
            }

            @Override
            public void onCancel() {
            }
        });
    }


    @Override
    public int getItemCount() {
        return null == mPlayList ? 0 : mPlayList.size();
    }
}
