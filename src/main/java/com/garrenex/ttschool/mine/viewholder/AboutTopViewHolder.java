/*
 * Shows the header row of an about screen: a banner scaled to the screen width and a text line for
 * the item's title, which also gets the environment switch bound onto it. createView builds the
 * view once and keeps the text view, and showData fills that text view for each bound item.
 */
package com.garrenex.ttschool.mine.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.logic.coms.environment.EnvSwitchTool;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.mine.R;

public class AboutTopViewHolder extends BaseViewHolder<AboutTopViewHolder.ItemVO> {

    TextView tvVersion;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_about_top, null);
        RelativeLayout linearLayout = view.findViewById(R.id.ln);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int width = ObjectManager.getScreenWidth(context);
        layoutParams.width = width;
        // Keeps a 375:155 width-to-height ratio. 155 * width is integer math before the float
        // divide, and the cast truncates, so a 1080 px wide screen gives 446.4, stored as 446.
        layoutParams.height = (int) (155 * width / 375.0f);
        linearLayout.setLayoutParams(layoutParams);
        tvVersion = view.findViewById(R.id.tv_version);
        return view;
    }

    @Override
    public void showData(int position, AboutTopViewHolder.ItemVO itemData) {
        super.showData(position, itemData);

        tvVersion.setText(itemData.title);
        EnvSwitchTool.bindEnvironmentSwitch(tvVersion);
    }

    public static class ItemVO extends BaseVO {
        String title;

        public ItemVO(String title) {
            super(AboutTopViewHolder.class);
            this.title = title;
        }
    }
}
