/*
 * Dialog that shows either the agreement text with three tappable policy titles, or a web page in
 * place of that text. initAgreement builds a SpannableStringBuilder, finds each title with
 * indexOf, and attaches a ClickableSpan that draws the title in the main color without underline
 * and shows a toast on tap. setBody hides the text view, shows the inherited WebView and sends
 * each navigated URL to UrlScheme. Both paths end in setCancelable and use mTvContent, webView and
 * mContext from NormalTextDialog.
 */
package com.garrenex.ttschool.appcommon.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.urlscheme.UrlScheme;
import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.dialog.NormalTextDialog;
import com.garrenex.ttschool.common.utils.MLog;

public class AgreementDialog extends NormalTextDialog {
    /**
     * Kept alongside the inherited mContext; the span colors read mContext, not this field.
     */
    Context context;

    public AgreementDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }
    public void initAgreement(){
        String agreementContent ="欢迎来到婷婷大语文!\n"+
                "我们非常重视您的个人信息和隐私保护。为了更好地保护您的个人权益，在使用我们产品前，"+
                "请您认真阅读"+"《婷婷大语文隐私政策》、《婷婷大语文儿童个人信息隐私政策》"+
                "和"+"《婷婷大语文使用协议》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。";
        SpannableStringBuilder sb = new SpannableStringBuilder(agreementContent);
        // Titles are found by searching the text, so a title edited in agreementContent but not
        // here gives indexOf -1, and setSpan then throws.
        int first =agreementContent.indexOf("《婷婷大语文隐私政策》");
        // second points at the 、 before the title, so its 18-character span covers that separator
        // plus the 17-character title.
        int second =agreementContent.indexOf("、《婷婷大语文儿童个人信息隐私政策》");
        int third =agreementContent.indexOf("《婷婷大语文使用协议》");

        ClickableSpan firstClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ToastUtils.show("点击婷婷成语王国隐私政策");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(mContext.getResources().getColor(R.color.tt_main));
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        // 11 is the length of 《婷婷大语文隐私政策》 including both brackets; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        sb.setSpan(firstClickSpan, first, first+11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan secondClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ToastUtils.show("点击婷婷成语王国儿童个人信息隐私政策");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(mContext.getResources().getColor(R.color.tt_main));
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        sb.setSpan(secondClickSpan, second, second+18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan thirderClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ToastUtils.show("点击婷婷成语王国使用协议");

            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(mContext.getResources().getColor(R.color.tt_main));
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        // The usage agreement title is also 11 characters including its brackets.
        sb.setSpan(thirderClickSpan, third, third+11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //设置点击事件后的颜色为透明，否则会一直出现高亮
        mTvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        mTvContent.setText(sb);
        //开始响应点击事件
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        setCancelable();
    }

    public void setBody(String content) {
        // content goes to loadUrl, so it must be a URL, not HTML markup.
        mTvContent.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new MyWebViewClient());
        //透明度为0的红色
        webView.setBackgroundColor(0x00FF0000);
        webView.loadUrl(content);
        setCancelable();
    }

    /**
     * WebViewClient：打印并路由跳转的URL
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MLog.e("fancy","url==="+url);
            // The router's result decides navigation: true stops the WebView from loading the URL
            // itself, false lets it load normally.
            return UrlScheme.route(url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Set only after a page finishes loading, so the setting takes effect for pages loaded
            // after the first.
            view.getSettings().setJavaScriptEnabled(true);
             super.onPageFinished(view,url);
        }
    }
}
