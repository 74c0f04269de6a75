/*
 * Builds a static list screen with a version header row and three agreement rows, each of which
 * opens a web page when tapped. initData assembles the row models, registers the two view holder
 * types that render them, and only then passes the list to reloadData.
 */
package com.garrenex.ttschool.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.garrenex.environment.SystemInfo;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;
import com.garrenex.ttschool.common.datalist.DataListActivity;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.mine.viewholder.AboutTopViewHolder;
import com.garrenex.ttschool.mine.viewholder.SettingViewHolder;
import com.garrenex.ttschooluser.configs.UrlsConfig;
import com.garrenex.ttschooluser.enums.UrlTagAndPath;

import java.util.ArrayList;
import java.util.List;

public class AboutUsAct extends DataListActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        useTitleBar("关于我们");
    }

    @Override
    protected void initData() {
        List<BaseVO> dataList = new ArrayList<>();
        // The header text is built once, when initData runs, by prefixing a label to the version
        // name from SystemInfo.
        dataList.add(new AboutTopViewHolder.ItemVO("版本号：" + SystemInfo.getVersionName()));
        // Each agreement row passes 0 and an empty string to ItemVO. Its click callback builds H5
        // arguments from the URL that UrlsConfig returns for one UrlTagAndPath value. All three
        // rows use the same bridge key and setX5(false), so they differ only in title and URL tag.
        dataList.add(new SettingViewHolder.ItemVO(0, "用户服务协议", "").setCallback(new BaseVO.ViewHolderCallback() {
            @Override
            public void onViewClicked(View view) {
                H5Navigation.startActivity(H5Navigation.getArguments()
                        .setTitle("婷婷大语文用户服务协议")
                        .setUrl(UrlsConfig.getUrl(UrlTagAndPath.use))
                        .setBridgeKey("1954b3ba10c6326d")
                        .setX5(false));
            }
        }));
        dataList.add(new SettingViewHolder.ItemVO(0, "用户隐私保护政策", "").setCallback(new BaseVO.ViewHolderCallback() {
            @Override
            public void onViewClicked(View view) {
                H5Navigation.startActivity(H5Navigation.getArguments()
                        .setTitle("婷婷大语文用户隐私保护政策")
                        .setUrl(UrlsConfig.getUrl(UrlTagAndPath.privacy))
                        .setBridgeKey("1954b3ba10c6326d")
                        .setX5(false));
            }
        }));
        dataList.add(new SettingViewHolder.ItemVO(0, "儿童个人信息保护协议", "").setCallback(new BaseVO.ViewHolderCallback() {
            @Override
            public void onViewClicked(View view) {
                H5Navigation.startActivity(H5Navigation.getArguments()
                        .setTitle("儿童个人信息保护协议")
                        .setUrl(UrlsConfig.getUrl(UrlTagAndPath.protection))
                        .setBridgeKey("1954b3ba10c6326d")
                        .setX5(false));
            }
        }));
        // Each row model type added above needs its view holder registered. A new kind of row
        // would need its holder registered here as well.
        getViewHolderCreator().registerViewHolder(AboutTopViewHolder.class);
        getViewHolderCreator().registerViewHolder(SettingViewHolder.class);
        reloadData(dataList);
    }
}
