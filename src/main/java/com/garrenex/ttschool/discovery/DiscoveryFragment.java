/*
 * The home hall screen: a list of home sections under a fixed header holding the user's name, the
 * avatar, a search box and a background that fades in. loadData fetches the home sections and
 * then, for a logged-in user, the recent play history. reloadDataWithItems then maps each
 * section's style to a row item, puts history right after the area row and adds a footer at the
 * end. Bus messages for login, logout, history, avatar, refresh and tab switch each re-run part of
 * this path. Until the user agrees, it fetches the privacy text and shows an agreement dialog.
 */
package com.garrenex.ttschool.discovery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.dialog.AgreementDialog;
import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.appcommon.network.PaginationCallback;
import com.garrenex.ttschool.appcommon.network.PaginationRequest;
import com.garrenex.ttschool.appcommon.network.PaginationRespData;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.datalist.DataListFragment;
import com.garrenex.ttschool.common.datalist.DataListParamData;
import com.garrenex.ttschool.common.datalist.viewholder.OnEventProcessor;
import com.garrenex.ttschool.common.dialog.NormalTextDialog;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.model.DiscoveryListItem;
import com.garrenex.ttschool.discovery.viewholder.DiscBaseViewHolder;
import com.garrenex.ttschool.discovery.viewholder.DiscHotPoemViewHolder;
import com.garrenex.ttschool.discovery.viewholder.DiscRecentlyPlayHolder;
import com.garrenex.ttschool.discovery.viewholder.DiscoveryBannerViewHolder;
import com.garrenex.ttschool.discovery.viewholder.DiscoveryBottomViewHolder;
import com.garrenex.ttschool.discovery.viewholder.DiscoveryOneImgViewHolder;
import com.garrenex.ttschool.discovery.viewholder.DiscoveryTopViewHolder;
import com.garrenex.ttschool.discovery.viewholder.OneElementViewHolder;
import com.garrenex.ttschool.discovery.viewholder.OneVideoViewHolder;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//大厅页面
public class DiscoveryFragment extends DataListFragment<ViewDataBinding> {
    /**
     * A banner row sends this code with an int, which becomes the list header background.
     */
    public static final int BANNER_SELECTED = 1;
    View headView;
    TextView tvName;
    ImageView ivBg;
    ImageView ivAvatar;
    TextView tvSearch;

    /**
     * The last alpha applied to the header; it starts at 0, and setAlpha skips its work when the
     * same value comes again.
     */
    float alpha = 0.0f;

    OnEventProcessor eventProcessor = new OnEventProcessor() {
        @Override
        public boolean process(int event, Object... params) {
            if (event == BANNER_SELECTED) {
                getListController().setHeaderBackground((int) params[0]);
                return true;
            }
            return false;
        }
    };

    public DiscoveryFragment() {
        super(new DataListParamData(1));
    }

    /**
     * 最近播放数据
     */
    private List<MyPlayInfo> mRecentList = new ArrayList<>();
    /**
     * 首页列表数据
     */
    private List<DiscoveryListItem> mDiscoveryListItems;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The view is inflated without a parent, so the params set below fix its size: full width
        // and 72 dp tall.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.top_discovery_head, null);
        headView = view;
        tvName = view.findViewById(R.id.tv_name);
        tvSearch = view.findViewById(R.id.tv_search);
        ivBg = view.findViewById(R.id.iv_bg);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = PixelUtils.dip2px(72);
        headView.setLayoutParams(layoutParams);
        // Added to the content container, not as one of the list rows.
        mBinding.contentCotainer.addView(headView);
        getListController().showPaddingTop();
        loadUserInfo();
        initListener();
    }

    private void loadUserInfo() {
        // The name falls back from the nickname to the mobile number and then to an empty string.
        // With no cached user, the header stays as it is.
        UserInfo userInfo = UserCache.getInstance().getUserInfo();
        if (userInfo != null) {
            String name = null;
            String mobile = userInfo.getMobile();
            if (!TextUtils.isEmpty(userInfo.getNickName())) {
                name = userInfo.getNickName();
            } else {
                if (TextUtils.isEmpty(mobile)) {
                    name="";
                } else {
                    name = mobile;
                }
            }

            tvName.setText(name);
            ImageUtil.imageLoadCircleNoCache(getActivity(),userInfo.getAvatar(),ivAvatar, R.mipmap.ic_avatar_default);
        }
    }

    private void initListener() {
        // The name and the avatar both lead to the same network and login check.
        tvName.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                dealLoginClick();
            }
        });
        ivAvatar.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                dealLoginClick();
            }
        });
        // The flag under this key is stored only on agreement, so until then the privacy text is
        // fetched each time the view is created.
        if (!PrefsManager.getInstance().getBoolean("d2d4c68a0fa3706f", false)) {
            getPrivacy();
        }
    }

    private void getPrivacy() {
        // Sends no query parameters. The response string becomes the dialog body, and a failure
        // shows the server's message as a toast.
        RestUtils.get("api/v1/app/privacy", null, new RestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                MLog.i("fancy",s);
                showPrivacyDialog(s);
            }

            @Override
            public void onFailure(int code, String responseString) {
                ToastUtils.show(responseString);
            }
        });
    }

    private void showPrivacyDialog(String s) {
        AgreementDialog agreementDialog = new AgreementDialog(getActivity());
        agreementDialog.setTitle("婷婷大语文隐私保护");
        agreementDialog.setTextAlign(0);
        agreementDialog.setBtnWidth(115);
        agreementDialog.setBody(s);
        agreementDialog.show("", "同意并继续", "不同意", new NormalTextDialog.DialogItemClickListener() {
            @Override
            public void onCancel() {
                // Declining finishes the whole host activity.
                getActivity().finish();
            }

            @Override
            public void onSure() {
                PrefsManager.getInstance().putBoolean("d2d4c68a0fa3706f", true);
            }
        });
    }

    /**
     * While offline, a tap only shows a toast. While online, it opens the edit-profile route only
     * when checkLoginStateOrPresent returns true.
     */
    private void dealLoginClick() {

        if (!NetworkUtils.getInstance().isConnected()) {
            ToastUtils.show("无网络可用，请检查网络连接");
            return;
        }

        if (ServiceImpl.userService().checkLoginStateOrPresent()) {
            //已经登陆,编辑页面
            NavigationUtil.navigation("/mine/editInfo");
        }
    }

    @SubscribeEBus(receiveKey = "07c418e8d717f975")
    public void onEventBindUserInfo(UserInfo userInfo) {
        tvName.setText(userInfo.getNickName());
        String avatar = userInfo.getAvatar();
        // A null avatar is passed to the loader as an empty string.
        ImageUtil.imageLoadCircleNoCache(getActivity(), avatar == null ? "" : avatar, ivAvatar, R.mipmap.ic_avatar_default);
        loadData();
    }

    @SubscribeEBus(receiveKey = "08b401ab723a8cf4")
    public void onEventLogout() {
        tvName.setText("立即登录");
        ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
        if (mRecentList != null) mRecentList.clear();
        loadData();
    }

    @SubscribeEBus(receiveKey = "2e345998077721bf")
    public void onEventUpdateReadHistory() {
        // Refetches only the history and rebuilds the list from the cached home data.
        if (UserCache.getInstance().isLogin()) getRecently(false);
    }

    @SubscribeEBus(receiveKey = "1b94721ac76ac3c1")
    public void onEventUpdateAvatar(String avatar) {
        loadUserInfo();
    }

    @Override
    protected void initHeaderView(RecyclerView headerViewContainer) {
        super.initHeaderView(headerViewContainer);
        // Fades the header as the list scrolls. Once the first row has left the view (first
        // visible position above 0), alpha is 1. While the first row is visible, alpha grows with
        // how far its top has moved up and reaches 1 when it has moved its height minus 32 dp.
        // Example: a 300 px row at 3x density (32 dp = 96 px) with its top at -102 gives 102 / 204
        // = 0.5.
        headerViewContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //获取到LinearLayoutManager
                LinearLayoutManager mLinearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                //获取到第一个可见的ItemPosition
                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 0) {
                    setAlpha(1);
                } else {
                    // On an empty list the position is -1 and no view comes back, so alpha is left
                    // as it is.
                    View view = mLinearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    if (view == null) return;
                    int top = view.getTop();
                    int dip = PixelUtils.dip2px(32);
                    int height = view.getHeight();
                    float temp = -top;
                    setAlpha(Math.min(1, temp / (height - dip)));
                }

            }

        });
    }

    /**
     * Only full opacity switches to dark name text and a grey search box; every smaller value,
     * partial fades included, keeps white text on a white box. An equal value returns early, so
     * repeated scroll callbacks cost nothing.
     */
    public void setAlpha(float alpha) {
        if (alpha == this.alpha) {
            return;
        }
        this.alpha = alpha;
        if (alpha == 1) {
            tvName.setTextColor(getResources().getColor(R.color.tt_333333));
            tvSearch.setBackgroundResource(R.drawable.bg_f5f5f5_fillet_15);
        } else {
            tvName.setTextColor(getResources().getColor(R.color.white));
            tvSearch.setBackgroundResource(R.drawable.bg_white_fillet_15);
        }
        ivBg.setAlpha(alpha);
    }

    @Override
    protected void initData() {
        // Registers on the bus before the first load, so login and refresh events from then on
        // reach this fragment.
        EBus.getInstance().registered(this);
        loadData();
    }

    //错误页面点击刷新
    @Override
    protected void handleRetry() {
        loadData();
    }

    @Override
    protected void onQueryData(int page, int pageSize) {
        // Every query, whatever its page, reloads the whole home list.
        loadData();
    }

    void loadData() {
        RestUtils.get("api/v1/home", null, new RestCallBack<List<DiscoveryListItem>>() {
            @Override
            public void onStart() {
                // The loading view appears only while the list is empty, so a refresh keeps the
                // current rows on screen.
                if (getVoList().size()==0)
                showLoadingView();
            }

            @Override
            public void onSuccess(List<DiscoveryListItem> discoveryListItems) {
                // Cached before the history request so that its callbacks can rebuild the list
                // from it.
                mDiscoveryListItems = discoveryListItems;
                if (!UserCache.getInstance().isLogin()) { //未登录则直接刷新列表
                    reloadDataWithItems();
                    return;
                }
                // Passes true, so a successful history fetch always rebuilds the list.
                getRecently(true);
            }

            @Override
            public void onFailure(int code, String responseString) {
                finishLoadDataWithError(responseString);
            }
        });
    }

    /**
     * 最近播放
     *
     * @param needRefreshAll 是否刷新整个列表
     */
    private void getRecently(boolean needRefreshAll) {
        // Requests page 0 with a page size of 6 and no extra parameters.
        PaginationRequest.get("api/v1/play/history", 0, 6, new HashMap<>(), new PaginationCallback<MyPlayInfo>() {
            @Override
            public void onSuccess(PaginationRespData<MyPlayInfo> respData) {
                // A null response sets the history to null, and the rebuild then leaves the
                // history row out.
                mRecentList = respData == null ? null : respData.getList();
                // A history-only update rebuilds only when home data is cached, so one that
                // arrives before the first home load changes nothing on screen.
                if (needRefreshAll) reloadDataWithItems();
                else if (mDiscoveryListItems != null) reloadDataWithItems();
            }

            @Override
            public void onFailure(int code, String responseString) {
                // If home data is at hand, the history is emptied and the list rebuilds only for a
                // full refresh. With no home data, the error page shows.
                if (mDiscoveryListItems != null && mDiscoveryListItems.size() > 0) {
                        if (mRecentList != null) mRecentList.clear();
                        if (needRefreshAll) reloadDataWithItems();
                } else {
                    finishLoadDataWithError(responseString);
                }
            }
        });
    }

    /**
     * Walks the home sections in server order and adds rows only for known styles; an unknown
     * style adds nothing. banner and area take their parsed items. t1, t3, t5 and t6 share one row
     * kind, with the numbers 1, 2, 3 and 4. t2, t4 and hotPoet each wrap the whole section. t7
     * shows only its first RecommendItemInfo, together with the section's jump URL.
     */
    protected void reloadDataWithItems() {
        List list = new ArrayList<>();
        for (Object o : mDiscoveryListItems) {
            if (o instanceof DiscoveryListItem) {
                DiscoveryListItem item = ((DiscoveryListItem) o);
                String style = item.getStyle();

                if (style.equals("banner")) {
                    //轮播图
                    List<Object> itemsParsed = item.getItemsParsed();
                    DiscoveryBannerViewHolder.ItemVO itemVO = new DiscoveryBannerViewHolder.ItemVO(itemsParsed);
                    list.add(itemVO);
                } else if (style.equals("area")) {
                    //顶部栏目
                    list.add(new DiscoveryTopViewHolder.ItemVO(item.getItemsParsed()));
                    // History goes directly after the area row and only when it is non-empty;
                    // without an area section, no history row appears.
                    if (mRecentList != null && mRecentList.size() > 0) {
                        list.add(new DiscRecentlyPlayHolder.ItemVO(mRecentList));
                    }

                } else if (style.equals("t1")) {
                    DiscBaseViewHolder.ItemVO itemVO = new DiscBaseViewHolder.ItemVO(item, 1);
                    list.add(itemVO);
                } else if (style.equals("t2")) {
                    OneVideoViewHolder.ItemVO itemVO = new OneVideoViewHolder.ItemVO(item);
                    list.add(itemVO);
                } else if (style.equals("t3")) {
                    DiscBaseViewHolder.ItemVO itemVO = new DiscBaseViewHolder.ItemVO(item, 2);
                    list.add(itemVO);
                } else if (style.equals("t4")) {
                    OneElementViewHolder.ItemVO itemVO = new OneElementViewHolder.ItemVO(item);
                    list.add(itemVO);
                } else if (style.equals("t5")) {
                    DiscBaseViewHolder.ItemVO itemVO = new DiscBaseViewHolder.ItemVO(item, 3);
                    list.add(itemVO);
                } else if (style.equals("t6")) {
                    DiscBaseViewHolder.ItemVO itemVO = new DiscBaseViewHolder.ItemVO(item, 4);
                    list.add(itemVO);
                } else if (style.equals("t7")) {
                    List<Object> itemsParsed = item.getItemsParsed();
                    List<RecommendItemInfo> infos = new ArrayList<>();
                    for (Object itemsBean : itemsParsed) {
                        if (itemsBean instanceof RecommendItemInfo) {
                            infos.add((RecommendItemInfo) itemsBean);
                        }
                    }
                    // A t7 section that has no RecommendItemInfo adds no row.
                    if (infos.size() > 0) {
                        list.add(new DiscoveryOneImgViewHolder.ItemVO(infos.get(0), item.getJumpUrl()));
                    }
                } else if (style.equals("hotPoet")) {
                    list.add(new DiscHotPoemViewHolder.ItemVO(item));
                }
            }

        }

        //列表底部
        DiscoveryBottomViewHolder.ItemVO itemVO = new DiscoveryBottomViewHolder.ItemVO();
        // The footer is always last, so even an empty home list still has one row.
        list.add(itemVO);
        // The row types and the banner processor are set up before the list is handed over for
        // display.
        getViewHolderCreator().registerViewHolders(list);
        getViewHolderCreator().setOnEventProcessor(eventProcessor);
        super.finishLoadDataWithSuccess(list, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in initData.
        EBus.getInstance().unregister(this);
    }

    @SubscribeEBus(receiveKey = "7554416982a7dd3b")
    public void onEventRefresh() {
        loadData();
    }

    /**
     * Jumps to the first row without animation.
     */
    @SubscribeEBus(receiveKey = "home_scroll_top")
    public void onEventSwitchTab() {
        //切换tab时滚动到顶部
        getListController().getRecyclerView().scrollToPosition(0);
    }
}
