/*
 * Shows a cancelable share sheet for one ShareInfo and hands the user's platform choice to the
 * event bus. show keeps the ShareInfo on the instance and builds the dialog from the share layout.
 * When the dialog appears, the builder calls back into bindShowView, which wires the close button
 * and the two platform buttons. Each platform button writes the platform enum's name onto that
 * same ShareInfo, posts it under one fixed key and dismisses the dialog.
 */
package com.garrenex.ttschool.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garrenex.coms.dialogs.DialogManager;
import com.garrenex.coms.dialogs.plugs.DialogPlus;
import com.garrenex.coms.enums.DialogType;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.events.Action3;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.databinding.LayoutShareDialogViewBinding;
import com.garrenex.ttschool.appcommon.enums.SharePlatforms;
import com.garrenex.ttschool.appcommon.model.ShareInfo;

public class ShareDialog {
    private ShareInfo shareInfo;

    private ShareDialog() {
    }

    /**
     * Each call returns a new instance, so every dialog keeps its own ShareInfo instead of sharing
     * one.
     */
    public static ShareDialog getInstance() {
        return new ShareDialog();
    }

    public void show(Context context, ShareInfo shareInfo) {
        // A null context or a null ShareInfo shows no dialog.
        if (context == null || shareInfo == null) return;
            this.shareInfo = shareInfo;

            DialogManager.DialogManagerBuilder builder = DialogManager
                    .getInstance()
                    .builder(context, R.layout.layout_share_dialog_view);
            builder.setCancelable(true);
            builder.show(DialogType.normal,
                    (Action3<View, DialogPlus, Object>) (view, dialogPlus, objects) -> bindShowView(view, dialogPlus));
    }

    private void bindShowView(View view, DialogPlus dialogPlus) {
        LayoutShareDialogViewBinding binding = DataBindingUtil.bind(view);
        binding.shareCloseIv.setOnClickListener(view1 -> dialogPlus.dismiss());
        binding.weixinShareTv.setOnClickListener(view1 -> {
            shareInfo.setPlatformName(SharePlatforms.Wechat.name());
            EBus.getInstance().post("ec347ce9ded42045", shareInfo);
            dialogPlus.dismiss();
        });
        binding.circleFriendsShareTv.setOnClickListener(view1 -> {
            shareInfo.setPlatformName(SharePlatforms.WechatMoments.name());
            EBus.getInstance().post("ec347ce9ded42045", shareInfo);
            dialogPlus.dismiss();
        });
    }
}
