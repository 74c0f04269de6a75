/*
 * Shows an overlay on the video player in one of two modes: asking whether to keep playing over
 * mobile data, or asking the user to reload after the network drops. update picks the mode, sets
 * the texts and resizes the content for viewType. It also records in isRetry which mode is
 * showing. Either button hides the overlay before calling the optional listener. onSure receives
 * the isRetry value from the last update, so update should run before the overlay is shown.
 */
package com.garrenex.ttschool.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.view.base.BaseRelativeLayout;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.media.R;

/**
 * 非wifi环境下播放确认，或断网后重新加载的提示
 */
public class VideoNetworkRemindView extends BaseRelativeLayout {

    private TextView tvContent;
    private TextView tvContinue;
    private TextView tvCancel;
    private LinearLayout llButton;

    /**
     * Set by update as the inverse of isForward and passed to onSure, so the listener can tell a
     * reload from a continue.
     */
    private boolean isRetry;

    /**
     * Created once in doInitView and reused by every update, which changes only its topMargin
     * before applying it to tvContent.
     */
    private RelativeLayout.LayoutParams contentParams;


    public VideoNetworkRemindView(Context context) {
        this(context, null);
    }

    public VideoNetworkRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_network_remind;
    }

    @Override
    public void doInitView() {
        super.doInitView();
        tvContent = findViewById(R.id.tv_content);
        tvContinue = findViewById(R.id.tv_continue);
        tvCancel = findViewById(R.id.tv_cancel);
        llButton = findViewById(R.id.ll_button);

        // The content text spans the full width and is 40dp tall.
        contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(40));

    }

    public interface DialogItemClickListener {
        /**
         * 确认按钮
         *
         * @param isRetry true 重新加载,false 继续播放
         */
        void onSure(boolean isRetry);

        void onCancel();
    }

    DialogItemClickListener listener;

    public void setListener(DialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void doInitListener() {
        super.doInitListener();
        tvContinue.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                // Both buttons hide the overlay first and then notify the listener, which may be
                // null.
                setVisibility(GONE);
                if (listener != null) {
                    listener.onSure(isRetry);
                }
            }
        });
        tvCancel.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                setVisibility(GONE);
                if (listener != null) listener.onCancel();
            }
        });
    }

    /**
     * 更新弹窗内容
     *
     * @param isForward true 非wifi继续播放确认,false 断网重新加载
     */
    public void update(boolean isForward, int viewType) {
        // isForward true is the mobile-data confirmation; false is the reload prompt, so isRetry
        // becomes true.
        isRetry = !isForward;

        String continueText = "重新加载";
        String contentText = "请连接网络后，点击重新加载";
        if (isForward) {
            continueText = "继续";
            contentText = "当前非Wi-Fi环境，是否允许使用流量播放？";
        }
        tvContent.setText(contentText);
        tvContinue.setText(continueText);

        //视频先默认横着，
        int horizBorder = PixelUtils.dip2px(20);
        int vertiBorder = PixelUtils.dip2px(8);
        int textSize = 16;
        int topMargin = PixelUtils.dip2px(80);

        // viewType 1 selects the compact sizing: 12sp text and a 40dp top margin instead of 16sp
        // and 80dp. Any other value keeps the larger defaults. Padding is the same in both cases.
        if (viewType == 1) {
            textSize = 12;
            topMargin = PixelUtils.dip2px(40);
        }
        contentParams.topMargin = topMargin;
        tvContent.setTextSize(textSize);
        tvCancel.setPadding(horizBorder, vertiBorder, horizBorder, vertiBorder);
        tvContinue.setPadding(horizBorder, vertiBorder, horizBorder, vertiBorder);

        // Edits the button row's existing params in place instead of replacing them. The later
        // setLayoutParams on tvContent asks the parent for a new layout pass.
        RelativeLayout.LayoutParams params = (LayoutParams) llButton.getLayoutParams();


        // Only the mobile-data confirmation offers cancel; the reload prompt shows just the one
        // button.
        tvCancel.setVisibility(isForward ? VISIBLE : GONE);

        // The button row sits 20dp below the content for viewType 1 and 40dp below it otherwise.
        params.topMargin = viewType == 1 ? PixelUtils.dip2px(20) : PixelUtils.dip2px(40);

        tvContent.setLayoutParams(contentParams);
    }


}
