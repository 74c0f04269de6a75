/*
 * Shows the bottom bar of the audio player with the current course's cover, title, lesson count
 * and subtitle. All of these come from the CourseInfo given through setCourseInfo, which must be
 * set before update or any tap because every path reads it directly. Tapping the cover, title or
 * introduction opens the course detail route. Tapping buy opens order confirmation, but only when
 * the user service reports a logged-in state.
 */
package com.garrenex.ttschool.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.utils.OrderUtils;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.view.base.BaseDataRelativeLayout;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.media.R;

public class MediaPlayerBottomView extends BaseDataRelativeLayout<LessonInfo> {
    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvCount;
    private TextView tvIntroduction;
    /**
     * Kept for the image loader in update.
     */
    private Context mContext;
    private TextView tvBuy;
    /**
     * Package-visible course shown by this bar. It is supplied through setCourseInfo and read by
     * update and by every click handler.
     */
    CourseInfo courseInfo;

    public MediaPlayerBottomView(Context context) {
        super(context);
        mContext = context;
    }

    public MediaPlayerBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_media_player_bottom;
    }

    @Override
    public void doInitView() {
        super.doInitView();
        ivCover = findViewById(R.id.iv_cover);
        tvTitle = findViewById(R.id.tv_title);
        tvCount = findViewById(R.id.tv_count);
        tvIntroduction = findViewById(R.id.tv_introduction);
        tvBuy = findViewById(R.id.tv_buy);
    }

    @Override
    public void doInitListener() {
        super.doInitListener();
        tvBuy.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                // Order confirmation starts only when checkLoginStateOrPresent returns true; the
                // course is first turned into order info by OrderUtils.
                if (ServiceImpl.userService().checkLoginStateOrPresent()) {
                    RedirectUtils.startConfirmOrder(OrderUtils.toOrderInfo(courseInfo));
                }
            }
        });
        tvIntroduction.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                go();
            }
        });
        tvTitle.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                go();
            }
        });
        ivCover.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                go();
            }
        });
    }

    /**
     * Shared target of the cover, title and introduction taps. It navigates to the course detail
     * route with an IdInfo built from the current course's cid and goodsId.
     */
    private void go() {
        IdInfo idInfo = new IdInfo(courseInfo.getCid(), courseInfo.getGoodsId());
        NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    /**
     * Fills every field from courseInfo, so courseInfo must already be set when this runs.
     */
    @Override
    public void update(LessonInfo data) {
        //圆角图
        ImageUtil.imageLoadFillet(mContext, courseInfo.getSmallCover(), PixelUtils.dip2px(9), 0, ivCover, R.mipmap.cover_audio, R.drawable.bg_gray);
        tvTitle.setText(courseInfo.getTitle());
        // The count label wraps the course's total lesson count, for example 12 gives 共12首.
        tvCount.setText(new StringBuilder().append("共").append(courseInfo.getTotalLesson()).append("首").toString());
        tvIntroduction.setText(courseInfo.getSubTitle());
    }
}
