/*
 * Renders the profile header, with a name, a second text line and a circular avatar, and keeps
 * them current through bus events for user info, logout and avatar changes. The holder registers
 * itself on the bus in createView, unregisters on detach and registers again on reattach. The
 * unregistered flag prevents a double registration. A tap on the header opens profile editing once
 * the login check passes.
 */
package com.garrenex.ttschool.mine.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschooluser.beans.UserInfo;

public class MineTopViewHolder extends BaseViewHolder<MineTopViewHolder.ItemVO> {

    RelativeLayout linearLayout;
    TextView tvName, tvNum;
    ImageView  ivAvatar;
    /**
     * True between a detach and the next attach. Only then does onViewAttachedToWindow register
     * again.
     */
    private boolean unregistered;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mine_top, null);
        linearLayout = view.findViewById(R.id.rl);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // A 175 dp minimum height stops the header from shrinking below that size even with
        // wrap_content.
        linearLayout.setMinimumHeight(PixelUtils.dip2px(175));
        tvName = view.findViewById(R.id.tv_name);
        tvNum = view.findViewById(R.id.tv_num);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        // Registered when a view is created and again when it reattaches after being unregistered
        // in onViewDetachedFromWindow. Events arrive only in between.
        EBus.getInstance().registered(this);
        return view;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if (unregistered) {
            unregistered = false;
            EBus.getInstance().registered(this);
        }
    }

    @Override
    public void showData(int position, ItemVO itemData) {
        super.showData(position, itemData);
        tvName.setText(itemData.name);
        tvNum.setText(itemData.num);
        ImageUtil.imageLoadCircleNoCache(context, itemData.avatar, ivAvatar, R.mipmap.ic_avatar_default);
        linearLayout.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // The edit screen opens only when checkLoginStateOrPresent returns true.
                if (ServiceImpl.userService().checkLoginStateOrPresent()) {
                    NavigationUtil.navigation("/mine/editInfo");
                }

            }
        });
    }

    @SubscribeEBus(receiveKey = "07c418e8d717f975")
    public void onEventBindUserInfo(UserInfo userInfo) {
        // A null payload is ignored, so the header keeps its current content.
        if(userInfo==null){
            return;
        }
        tvName.setText(userInfo.getNickName());
        String avatar=userInfo.getAvatar();
        avatar=avatar==null?"":avatar;
        ImageUtil.imageLoadCircle(context, avatar, ivAvatar, R.mipmap.ic_avatar_default);
        // The second line is cleared on a user-info update, because only the name and avatar come
        // from the event.
        tvNum.setText("");
    }

    @SubscribeEBus(receiveKey = "08b401ab723a8cf4")
    public void onEventLogout() {
        // Resets to the logged-out prompts and the default avatar without touching itemData, so a
        // later rebind with the old item shows its old values again.
        tvName.setText("请登录");
        tvNum.setText("点击头像登录");
        ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Unregistering on detach stops events from reaching a holder whose view is off screen.
        // The flag tells the next attach to register again.
        EBus.getInstance().unregister(this);
        unregistered = true;
    }

    @SubscribeEBus(receiveKey = "1b94721ac76ac3c1")
    public void onEventAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            // Stored on the bound item, so a rebind with the same item loads the new avatar
            // instead of the old one. Empty or null values are ignored.
            itemData.avatar = avatar;
            // a fresh signature forces the new avatar past Glide's cache
            Glide.with(context).load(avatar)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .signature(new ObjectKey(GlobalUtils.getHexGuid()))
                    .transform(new CircleCrop()).into(ivAvatar);
        }
    }

    public static class ItemVO extends BaseVO {
        String name;
        String num;
        String avatar;

        public ItemVO(String name, String num, String avatar) {
            super(MineTopViewHolder.class);
            this.name = name;
            this.num = num;
            this.avatar = avatar;
        }
    }
}
