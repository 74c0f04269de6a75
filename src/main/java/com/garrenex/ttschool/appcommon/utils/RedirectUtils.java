/*
 * Static helpers that open other screens, each building its arguments and handing them to a
 * navigation layer. Objects sent in route bundles are first turned into JSON strings with
 * JsonUtils. The two player launches instead store their object in the process-wide MemoryCache
 * under a fixed key and navigate only afterwards, so the object is in place before the route
 * opens. The course detail page opens as a web page through H5Navigation, and app settings through
 * a plain system Intent.
 */
package com.garrenex.ttschool.appcommon.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.storage.MemoryCache;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.appcommon.beans.CaptchaInfo;
import com.garrenex.ttschool.appcommon.model.ConfirmOrderInfo;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.model.ShareInfo;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschooluser.configs.UrlsConfig;
import com.garrenex.ttschooluser.enums.UrlTagAndPath;

public class RedirectUtils {

    /**
     * Opens the system app-details settings page for this package; FLAG_ACTIVITY_NEW_TASK lets the
     * call work from a non-Activity context such as the application context.
     */
    public static void startAppSettings(Context context) {
        Context mContext = context.getApplicationContext();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void startCourseTable() {
        NavigationUtil.navigation("/course/list");
    }

    public static void startConfirmOrder(ConfirmOrderInfo orderInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("orderInfo", JsonUtils.toJson(orderInfo));
        NavigationUtil.navigation("/discovery/confirmOrder", bundle);
    }

    public static void startAddressActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("addressId", type);
        NavigationUtil.navigation("/main/address", bundle);
    }

    public static void startAddressEditActivity(AddressItem addressItem) {
        Bundle bundle = new Bundle();
        // A null item leaves the bundle empty, so the edit screen opens with no addressInfo entry.
        if (addressItem != null) {
            bundle.putString("addressInfo", JsonUtils.toJson(addressItem));
        }
        NavigationUtil.navigation("/main/address/edit", bundle);
    }

    public static void startGoodsDetailActivity(int id, int titleType) {
        // The configured course detail URL is a format pattern that receives the id; the resulting
        // URL is both loaded in the page and set as the share link.
        String url = String.format(UrlsConfig.getUrl(UrlTagAndPath.courseDetail), id);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("小禾语文互动课");
        shareInfo.setDescribe("针对3-8岁读书识字敏感期，轻松高效学语文");
        shareInfo.setUrl(url);
        shareInfo.setImage("https://cdn.example/images/logo.png");
        // The page gets the share info as a JSON string plus an isShowShare flag; only titleType 1
        // turns on the transparent title bar, and any other value keeps it opaque.
        H5Navigation.startActivity(H5Navigation.getArguments().setUrl(url)
                .setTitle("小禾语文互动课")
                .setBridgeKey("0744fcb9677a6a09")
                .setTransparentTitle(titleType == 1)
                .setX5(true)
                .setArguments(new MapEntryItem<>("shareInfo", JsonUtils.toJson(shareInfo)), new MapEntryItem<>("isShowShare", true)));
    }

    public static void startPlayerActivity(CourseInfo courseInfo, int chapterPlanId) {
        // Without course info nothing is cached and no navigation happens.
        if (courseInfo == null) {
            return;
        }
        // The whole course object goes into memory rather than into the route, and only the
        // chapter id travels as position.
        MemoryCache.getInstance().set("9814053aff496b3f", courseInfo);
        RouteNavigation.getInstance().navigation("/main/player", new MapEntryItem<>("position", chapterPlanId));
    }

    public static void startPlayerActivity(long courseId, long userCourseId, long chapterPlanId) {
        // The three ids are bundled into one object cached under its own key; no route arguments
        // are sent, so the ids reach the route only through that cache entry.
        CourseSimpleParamVO courseParamVO = new CourseSimpleParamVO(courseId, userCourseId, chapterPlanId);

        MemoryCache.getInstance().set("32044ef8a52410be", courseParamVO);

        RouteNavigation.getInstance().navigation("/main/player");
    }

    public static void startVerifyActivity(CaptchaInfo captchaInfo) {
        RouteNavigation.getInstance().navigation("main/verify",
                new MapEntryItem<>("captchaId", captchaInfo.getCaptchaId()),
                new MapEntryItem<>("captchaFile", captchaInfo.getCaptchaFile()),
                new MapEntryItem<>("phone", captchaInfo.getPhone()));
    }
}
