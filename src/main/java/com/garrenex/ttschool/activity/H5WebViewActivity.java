/*
 * Hosts an H5 page in a hybrid web view whose bridges are declared by the class annotation.
 * onCreate inflates the layout, styles the status and navigation bars, binds the web view with the
 * intent's bridgeKey and loads the intent's url. The overrides onAdditionHeaders and onWebInit
 * receive the parsed WebParams to add headers and shape the title bar. The title bar's left action
 * closes the page, and its right action opens a share dialog from the same params. On destroy it
 * posts the key on which BundleDownloadActivity closes itself.
 */
package com.garrenex.ttschool.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.basic.bases.BasicH5Activity;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.mapper.UrlParamsEntry;
import com.garrenex.logic.coms.events.OnThemeViewClickListener;
import com.garrenex.logic.coms.widgets.themes.ActionType;
import com.garrenex.mixed.annotations.HybridBridges;
import com.garrenex.mixed.annotations.HybridLogicBridge;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.common.statusbar.StatusNavBar;
import com.garrenex.ttschool.databinding.ActivityH5WebViewBinding;
import com.garrenex.ttschool.dialog.ShareDialog;
import com.garrenex.ttschool.hybrid.beans.WebParams;
import com.garrenex.ttschool.hybrid.bridges.BasicBridge;
import com.garrenex.ttschool.hybrid.bridges.BuyBridge;
import com.garrenex.ttschool.hybrid.bridges.learning.LearningBridge;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Three bridges are registered, each under its own key, and only the first is marked as the basis
 * bridge. The LearningBridge key is also the one onCreate compares against to keep the screen on.
 */
@HybridBridges(values = {
        @HybridLogicBridge(bridgeClass = BasicBridge.class, key = "1954b3ba10c6326d", isBasisBridge = true),
        @HybridLogicBridge(bridgeClass = BuyBridge.class, key = "0744fcb9677a6a09"),
        @HybridLogicBridge(bridgeClass = LearningBridge.class, key = "12a44b59e188a5e3"),
})
public class H5WebViewActivity extends BasicH5Activity<WebParams> implements OnThemeViewClickListener {

    ActivityH5WebViewBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_h5_web_view);
        binding.headTtv.setOnThemeViewClickListener(this);
        StatusNavBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black_degree_50)
                .init();
        String bridgeKey = getStringBundle("bridgeKey");
        bindH5View(binding.h5Hwv, bridgeKey);
        // Learning pages keep the screen awake for as long as the window lives, since the flag is
        // added here and not cleared in this class.
        if(TextUtils.equals(bridgeKey,"12a44b59e188a5e3")){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        String url = getStringBundle("url");
        binding.h5Hwv.loadUrl(url);
    }

    @Override
    public void onThemeViewClick(View view, int index, ActionType actionType, final String filedName) {
        if(actionType==ActionType.leftView){
            finish();
        }else if(actionType==ActionType.rightView){
            // Shares the shareInfo from the current params. onWebInit shows the right button only
            // when shareInfo exists and has a non-empty title.
            WebParams webParams = super.getParam();
            ShareDialog.getInstance().show(this,webParams.shareInfo);
        }
    }

    @Override
    public Map<String, String> onAdditionHeaders(WebParams param) {
        UserInfo userInfo = UserCache.getInstance().getUserInfo();
        Map<String, String> headerMaps = new HashMap<>();
        headerMaps.put("jwtToken", userInfo.getToken());
        if(userInfo.getUid()>0) {
            UrlParamsEntry e = new UrlParamsEntry();
            e.mapper(param.url);
            e.appendParams(new MapEntryItem<>("userId", userInfo.getUid()));
            param.url = e.getUrl();
        }
        return headerMaps;
    }

    @Override
    public void onWebInit(WebParams param) {
        super.onWebInit(param);
        if(param.isHideTitle) {
            binding.headTtv.setVisibility(View.GONE);
        }
        // The layout params are rebuilt on each call. A transparent title lets the web view start
        // at the top beneath the bar; otherwise the view is placed below head_ttv.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(param.isTransparentTitle) {
            binding.headTtv.setActionBarBackgroundResource(R.color.transparent);
        }else{
            layoutParam.addRule(RelativeLayout.BELOW,R.id.head_ttv);
        }
        binding.h5Hwv.setLayoutParams(layoutParam);
        binding.headTtv.setTitle(param.title);
        if(param.isShowShare&&param.shareInfo!=null&&!TextUtils.isEmpty(param.shareInfo.getTitle())) {
            binding.headTtv.setRightViewVisibility(View.VISIBLE);
        }else{
            binding.headTtv.setRightViewVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after the base teardown. BundleDownloadActivity finishes itself on this key.
        EBus.getInstance().post("5ab406da933950e1");
    }

    @SubscribeEBus(receiveKey = "3de4dd283c7ca197")
    public void onEventClose(){
        finish();
    }

    // Serves assets from getResources() instead of the inherited lookup.
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }
}
