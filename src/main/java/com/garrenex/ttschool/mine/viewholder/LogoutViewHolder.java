/*
 * Shows a single button that either logs the user out or asks the user to log in, depending on the
 * cached login state. The click handler is attached once in createView and reads the login state
 * at click time, while showData sets the label and colours from the state at bind time. After a
 * successful logout it clears the cached user, posts two bus events and presents the login check.
 */
package com.garrenex.ttschool.mine.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschooluser.UserCache;

import java.util.HashMap;
import java.util.Map;

public class LogoutViewHolder extends BaseViewHolder<LogoutViewHolder.ItemVO> {

    TextView logout;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_logout, null);
        LinearLayout linearLayout = view.findViewById(R.id.ln);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        logout = view.findViewById(R.id.tv_logout);
        logout.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // Login state is checked on each click rather than taken from the bound item, so a
                // stale label still leads to the right action.
                if(UserCache.getInstance().isLogin()){
                    Map<String, String> map = new HashMap<>();
                    map.put("jwtToken", UserCache.getInstance().getToken());
                    UserService mUserService = new UserService();
                    mUserService.logout(new OnSuccessfulListener<BaseBean>() {
                        @Override
                        public void onSuccessful(BaseBean response, DataType dataType, Object... objects) {
                            // The server reports success with code "0". TextUtils.equals also
                            // accepts a null code and treats it as a failure.
                            if(TextUtils.equals(response.getCode(),"0")){
                                ToastUtils.show("退出成功！");
                                // User info is deleted before the events are posted, so any
                                // subscriber that reads the cache already sees the logged-out
                                // state.
                                UserCache.getInstance().deleteUserInfo();
                                EBus.getInstance().post("08b401ab723a8cf4");
                                EBus.getInstance().post("40d452189bec2bf5");
                                ServiceImpl.userService().checkLoginStateOrPresent();
                            }else{
                                ToastUtils.show(response.getMessage());
                            }
                        }
                    });
                }else{
                    // When the user is not logged in, the button only presents the login flow.
                    ServiceImpl.userService().checkLoginStateOrPresent();
                }

            }
        });
        return view;
    }

    @Override
    public void showData(int position, ItemVO itemData) {
        super.showData(position, itemData);
        boolean isLogin = UserCache.getInstance().isLogin();
        // When logged in, the label reads "log out" in the main colour on a white outlined
        // background. When logged out, it reads "log in now" in white on a main-colour fill.
        logout.setText(isLogin?"退出登录":"立即登录");
        if(isLogin)
        {
            logout.setBackgroundResource(R.drawable.bg_white_content_gray_line_fillet_35);
            logout.setTextColor(context.getResources().getColor(R.color.tt_main));
        }else{
            logout.setBackgroundResource(R.drawable.bg_main_color_fillet_35);
            logout.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    public static class ItemVO extends BaseVO {

        public ItemVO(boolean isLogin) {
            super(LogoutViewHolder.class);
        }
    }
}
