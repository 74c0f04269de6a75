/*
 * Shows a lesson's essay text as HTML in a web view under a fixed title bar, taking the lesson
 * either from the launch parameters or from the audio player's current lesson.
 */
package com.garrenex.ttschool.media.activity;

import android.os.Bundle;
import android.view.View;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.common.base.TitleBarActivity;
import com.garrenex.ttschool.common.view.webview.HtmlCodeRemindWebView;
import com.garrenex.ttschool.media.R;

public class CourseEssayAct extends TitleBarActivity {
    HtmlCodeRemindWebView webView;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setInnerContentView(R.layout.act_course_essay);
        View view = getInnerContentView();
        useTitleBar("示例书院");
        webView = (HtmlCodeRemindWebView) view.findViewById(R.id.webview);
        // paramDataIn is used only when its payload is a LessonInfo; otherwise the lesson
        // currently loaded in the audio player manager is shown, which may be null.
        if (paramDataIn != null && paramDataIn.paramObject instanceof LessonInfo)
            loadWeb((LessonInfo) paramDataIn.paramObject);
        else
            loadWeb(StoryPlayerManager.getInstance().getCurrentLessonVo());
    }

    private void loadWeb(LessonInfo lessonInfo) {
        String baseUrl = "";
        // Only the first segment's content is rendered; a null lesson, a null segment list or an
        // empty list shows a failure toast instead.
        if (lessonInfo != null && lessonInfo.getSegmentVoList() != null && lessonInfo.getSegmentVoList().size() > 0) {
            String wvData = baseUrl + lessonInfo.getSegmentVoList().get(0).getContent();
            webView.loadDataWithBaseURL(null, wvData, "text/html", "utf-8", null);
        } else
            ToastUtils.show("加载失败！");
    }
}
