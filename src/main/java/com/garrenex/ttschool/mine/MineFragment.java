/*
 * Builds the profile tab as a data list: a header with name, study code and avatar, followed by
 * entries for purchases, help centre, online service and settings. initData subscribes to the
 * event bus and fetches the help-centre URL. The list is built only when that request succeeds; a
 * failure shows the loading error, and a retry repeats the fetch. Bus events for avatar change,
 * logout and user binding rebuild the list from the userInfo field, and the subscription is
 * dropped in onDestroyView.
 */
package com.garrenex.ttschool.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.apis.service.UserService;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.datalist.DataListFragment;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.SeparatorViewHolder;
import com.garrenex.ttschool.mine.viewholder.MineListViewHolder;
import com.garrenex.ttschool.mine.viewholder.MineTopViewHolder;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends DataListFragment<ViewDataBinding> {

  String avatar = "";
  String nick = "";
  String studyCode = "";
  private UserInfo userInfo;
  private UserService userService = new UserService();
  /**
   * Empty until the help request succeeds; the help-centre entry reads the field when clicked, so
   * it uses the value current at that moment.
   */
  String url = "";

  @Override
  protected void initData() {
    // Registration here is paired with the unregister in onDestroyView.
    EBus.getInstance().registered(this);
    getHelpUrl();
  }

  @Override
  protected void handleRetry() {
    getHelpUrl();
  }

  /**
   * 获取帮助中心Url
   */
  private void getHelpUrl() {
    // On success the response body itself becomes the URL and the list is built, so the list never
    // appears until this request succeeds.
    RestUtils.get("/api/v1/app/helpInfo", null, new RestCallBack<String>() {
      @Override
      public void onSuccess(String s) {
        url = s;
        loadData();
      }

      @Override
      public void onFailure(int code, String msg) {
        showLoadingError();
      }
    });
  }

  private void loadData() {

    // The cached user is read only when the field is null; logout clears the field so the next
    // build rereads the cache, and a binding event supplies the user directly.
    if (userInfo == null) {
      userInfo = UserCache.getInstance().getUserInfo();
    }

    List<BaseVO> voList = new ArrayList<>();

    // Logged-out defaults, reset on every build so a previous user's values don't linger.
    nick = "请登录";
    studyCode = "点击头像登录";
    avatar = "";

    if (UserCache.getInstance().isLogin()) {
      String phone = userInfo.getMobile();
      // An empty nickname falls back to the mobile number, and then to "" if that is empty too.
      if (TextUtils.isEmpty(userInfo.getNickName())) {
        nick = TextUtils.isEmpty(phone) ? ("") : (phone);
      } else {
        nick = userInfo.getNickName();
      }
      avatar = userInfo.getAvatar() == null ? "" : userInfo.getAvatar();
      // A study number of 0 shows as empty; 12345 shows as "12345".
      studyCode = (userInfo.getStudyNo() == 0L ? "" : "" + userInfo.getStudyNo());
    }
    //顶部
    voList.add(new MineTopViewHolder.ItemVO(
        nick,
        studyCode,
        avatar));
    voList.add(new MineListViewHolder.ItemVO(R.mipmap.mine_icon_order, "我的已购")
        .setCallback(new BaseVO.ViewHolderCallback() {
          @Override
          public void onViewClicked(View v) {
            // Navigation happens only when the login check returns true.
            if (ServiceImpl.userService().checkLoginStateOrPresent()) {
              NavigationUtil.navigation("/mine/myBought");
            }
          }
        }));
    voList.add(new SeparatorViewHolder.SeparatorVO(
        0.5f, Color.parseColor("#FFE5E5E8"),
        15,
        15,
        10,
        10));

    voList.add(new MineListViewHolder.ItemVO(R.mipmap.mine_icon_help_center, "帮助中心")
        .setCallback(new BaseVO.ViewHolderCallback() {
          @Override
          public void onViewClicked(View v) {
            // The title and bridge key are fixed, and the URL is the one fetched at start-up.
            H5Navigation.startActivity(
                H5Navigation.getArguments()
                    .setTitle("帮助中心")
                    .setUrl(url)
                    .setBridgeKey("1954b3ba10c6326d")
                    .setX5(false));
          }
        }));

    voList.add(new MineListViewHolder.ItemVO(R.mipmap.mine_icon_online_server, "在线客服")
        .setCallback(new BaseVO.ViewHolderCallback() {
          @Override
          public void onViewClicked(View v) {
            H5Navigation.startActivity(
                H5Navigation.getArguments()
                    .setTitle("在线客服")
                    .setUrl("https://help.school.example/chatlink.html")
                    .setBridgeKey("1954b3ba10c6326d")
                    .setX5(false));
          }
        }));

    voList.add(new MineListViewHolder.ItemVO(R.mipmap.mine_icon_setting, "设置")
        .setCallback(new BaseVO.ViewHolderCallback() {
          @Override
          public void onViewClicked(View v) {
            NavigationUtil.navigation("/mine/setting");
          }
        }));

    // Same register-then-delayed-reload order as the initial build, so holders exist before rows
    // are created.
    getViewHolderCreator().registerViewHolders(voList);
    getContentView().postDelayed(() -> {
      reloadData(voList);
    }, 200);
  }

  @SubscribeEBus(receiveKey = "1b94721ac76ac3c1")
  public void onEventUpdateAvatar(String poster) {
    // Rebuilds from the userInfo already held; the event's string argument is not read.
    loadData();
  }

  @SubscribeEBus(receiveKey = "08b401ab723a8cf4")
  public void onEventLogout() {
    // Clearing the field makes loadData fetch the user again from the cache.
    userInfo = null;
    loadData();
  }

  @SubscribeEBus(receiveKey = "07c418e8d717f975")
  public void onEventBindUserInfo(UserInfo user) {
    userInfo = user;
    loadData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unsubscribing here stops bus events from calling loadData after the view is gone.
    EBus.getInstance().unregister(this);
  }
}
