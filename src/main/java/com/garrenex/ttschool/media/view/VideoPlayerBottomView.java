/*
 * Shows the bottom action bar of the video player with doc, collect, download, introduction and
 * buy items. Every item's click goes through one shared listener to onChildViewClick with code
 * 100. update chooses between two arrangements from isBuy, greys the doc icon when the lesson has
 * no document text and gives the items equal widths. setPrice turns a price in fen into the buy
 * button's yuan label.
 */
package com.garrenex.ttschool.media.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.common.utils.ScreenUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.base.BaseLinearLayout;
import com.garrenex.ttschool.media.R;

import java.math.BigDecimal;

public class VideoPlayerBottomView extends BaseLinearLayout {
    private LinearLayout llDoc;
    private LinearLayout llCollect;
    private LinearLayout llDownload;
    private LinearLayout llIntroduction;
    private ImageView ivDoc;
    private TextView tvBuy;
    private Context mContext;
    /**
     * One listener is shared by all five clickable children, so a receiver tells them apart by the
     * view passed in.
     */
    private View.OnClickListener listener;

    public VideoPlayerBottomView(Context context) {
        super(context);
        mContext = context;
    }

    public VideoPlayerBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_player_bottom;
    }

    @Override
    public void doInitView() {
        super.doInitView();
        llDoc = findViewById(R.id.ll_doc);
        llCollect = findViewById(R.id.ll_collect);
        llDownload = findViewById(R.id.ll_download);
        llIntroduction = findViewById(R.id.ll_introduction);

        ivDoc = findViewById(R.id.iv_doc);

        tvBuy = findViewById(R.id.tv_buy);

    }

    @Override
    public void doInitListener() {
        super.doInitListener();
        listener = v -> onChildViewClick(v,100);
        llCollect.setOnClickListener(listener);
        llDownload.setOnClickListener(listener);
        llIntroduction.setOnClickListener(listener);
        llDoc.setOnClickListener(listener);
        tvBuy.setOnClickListener(listener);
    }


    /**
     * When isBuy is true, buy replaces introduction and the three visible items share the width
     * left after reserving 186dp. Otherwise four items split the full screen width. On a 1080px
     * screen at density 3, 186dp is 558px, so each of the three items gets (1080 - 558) / 3 =
     * 174px, versus 270px each for four items.
     */
    public void update(boolean isBuy, LessonInfo lessonInfo) {
        int itemWidth;
        if (isBuy) {
            // The doc icon is grey when there is no lesson or the first segment's content is
            // empty. A non-null lesson must have at least one segment, or get(0) throws.
            if (lessonInfo == null || TextUtils.isEmpty(lessonInfo.getSegmentVoList().get(0).getContent())) {
                ivDoc.setImageResource(R.mipmap.icon_doc_gray);
            } else {
                ivDoc.setImageResource(R.mipmap.icon_doc);
            }
            itemWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 186)) / 3;
            tvBuy.setVisibility(VISIBLE);
            llIntroduction.setVisibility(GONE);
        } else {
            if (lessonInfo == null || TextUtils.isEmpty(lessonInfo.getSegmentVoList().get(0).getContent())) {
                ivDoc.setImageResource(R.mipmap.icon_doc_gray);
            } else {
                ivDoc.setImageResource(R.mipmap.icon_doc);
            }
            itemWidth = ScreenUtils.getScreenWidth(mContext) / 4;
            llIntroduction.setVisibility(VISIBLE);
            tvBuy.setVisibility(GONE);

        }
        //文档按钮传值
        llDoc.setTag(lessonInfo);
        // All four items get the same params instance, so they all share one width; tvBuy keeps
        // its own params.
        LinearLayout.LayoutParams params = new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
        llDoc.setLayoutParams(params);
        llCollect.setLayoutParams(params);
        llDownload.setLayoutParams(params);
        llIntroduction.setLayoutParams(params);
    }

    /**
     * 设置价格（单位：分）
     */
    public void setPrice(BigDecimal price) {
        // Dividing by 100 converts fen to yuan, so 1990 becomes 19.9 before getMoneyDecimal
        // formats it and the purchase suffix is appended. price must not be null.
        BigDecimal segmentPriceBD = price.divide(new BigDecimal(100));
        String priceStr = StringUtils.getMoneyDecimal(segmentPriceBD) + "元 立即购买";
        tvBuy.setText(priceStr);
    }

}
