/*
 * Opens a lesson's local web bundle in the in-app web page. The two-argument startLearningActivity
 * screens the tap, the login state and the segment file, then openLearningPage checks the bundle
 * on disk. An intact bundle goes on to the three-argument overload; otherwise the download page
 * opens with the segment serialized. The three-argument overload asks for microphone and then
 * storage permission, writes bundle details onto the segment, builds share data and routes to the
 * web page.
 */
package com.garrenex.ttschool.appcommon.navigation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.bundles.BundleUtils;
import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.libsdk.ClickEvent;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.events.Action0;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.PathsUtils;
import com.garrenex.mixed.RxMixed;
import com.garrenex.mixed.beans.H5Arguments;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.bundle.LearningBundle;
import com.garrenex.ttschool.appcommon.model.ShareInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.appcommon.utils.PermissionCheckAuxiliary;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.configs.DomainConfig;

public class H5LearningRouteNavigation extends H5Navigation {
    public static void startLearningActivity(FragmentActivity activity, BundleSegmentInfo segmentInfo) {
        // The guards run in order and each one returns without navigating: tap throttling on the
        // lesson id, then login, then a configured segment file.
        if (ClickEvent.isFastClick(segmentInfo.getLessonId())) {
            return;
        }
        if (!UserCache.getInstance().isLogin()) {
            // When not logged in, this hands off to the user service's login check and stops; this
            // code does not reopen the lesson afterwards.
            ServiceImpl.userService().checkLoginStateOrPresent();
            return;
        }
        // TextUtils.isEmpty also covers null, so a missing segment file shows only a toast.
        if (TextUtils.isEmpty(segmentInfo.getSegmentFile())) {
            ToastUtils.show("未配置资源请联系教研");
            return;
        }
        openLearningPage(activity, segmentInfo);
    }

    private static void openLearningPage(FragmentActivity activity, BundleSegmentInfo segmentInfo) {
        BundleParams bundleParams = LearningBundle.getBundleParams(segmentInfo);
        // If the integrity check fails, the segment goes to the download route as JSON under the
        // key segmentInfo.
        BundleUtils.getInstance().checkIntegrity(bundleParams, (success, bundleInfo) -> {
            if (success) {
                startLearningActivity(activity, segmentInfo, bundleInfo);
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putString("segmentInfo", JsonUtils.toJson(segmentInfo));
                NavigationUtil.navigation("/main/bundle/download", bundle);
            }
        });
    }

    private static void applyLearningPermission(FragmentActivity activity, Action0 action) {
        PermissionCheckAuxiliary auxiliary = new PermissionCheckAuxiliary();
        // The permissions are chained: storage is asked for only after the microphone is granted,
        // and the action runs only when both are granted. Any other result ends silently.
        auxiliary.apply(activity, "“婷婷大语文”想访问你的麦克风需要使用麦克风进行语音输入", (type) -> {
            if (type == PermissionGrantedType.granted) {
                auxiliary.apply(activity, "“婷婷大语文”想访问你的存储空间需要读写本地文件以使用课程资源", (type2) -> {
                    if (type2 == PermissionGrantedType.granted) {
                        action.call();
                    }
                }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }, new String[]{"android.permission.RECORD_AUDIO"});
    }

    public static void startLearningActivity(FragmentActivity activity, BundleSegmentInfo segmentInfo, BundleInfo bundleInfo) {
        applyLearningPermission(activity, () -> {
            // Bundle directory, version and alias are set on segmentInfo before it is serialized
            // below, so the page receives them in its segmentInfo argument.
            segmentInfo.setBundleDir(PathsUtils.slash(bundleInfo.getPath()));
            String url = String.format("file://%s", PathsUtils.combine(bundleInfo.getPath(), bundleInfo.getMain()));
            segmentInfo.setVersion(bundleInfo.getVersion());
            segmentInfo.setBundleAlias(bundleInfo.getAlias());
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(String.format("我和孩子正在学趣味动画语文课《%s》", segmentInfo.getCourseName()));
            shareInfo.setDescribe("邀请你一起，轻松高效学语文");
            shareInfo.setImage(segmentInfo.getCourseImage());
            // For example, lessonId 42 and userId 7 give the path
            // l2/report/index.html?lessonId=42&userId=7, which is joined to the share domain.
            shareInfo.setUrl(PathsUtils.combine(DomainConfig.getShareDomain(), String.format("l2/report/index.html?lessonId=%s&userId=%s", segmentInfo.getLessonId(), UserCache.getInstance().getUserId())));
            // This starts from the base portrait arguments but turns hardware acceleration off,
            // hides the title, and passes the segment and share info as JSON strings.
            H5Arguments arguments = getArguments().setUrl(url).setHideTitle(true).setHideStable(true).setBridgeKey("12a44b59e188a5e3").setEnableHardwareAcceleration(false).setRequestHtml(true).setX5(false).setAutoPlayAudioVideo(true).setArguments(new MapEntryItem<>("segmentInfo", JsonUtils.toJson(segmentInfo)), new MapEntryItem<>("shareInfo", JsonUtils.toJson(shareInfo)));
            MapEntryItem[] h5Arguments = RxMixed.getInstance().getH5Arguments(arguments);
            RouteNavigation.getInstance().navigation("/main/web", h5Arguments);
            // Story audio is paused after routing to the lesson page.
            StoryPlayerManager.getInstance().pause();
        });
    }
}
