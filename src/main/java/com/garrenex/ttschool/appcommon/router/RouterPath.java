/*
 * Keeps the ARouter path strings for each page in one place and builds routed objects from them.
 * buildFragment creates a Postcard for a path, attaches one optional Serializable argument, and
 * calls navigation with no context. It returns whatever ARouter produces for that route. For a
 * fragment route that is a new instance carrying the extras as its arguments, and callers cast the
 * result.
 */
package com.garrenex.ttschool.appcommon.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

public class RouterPath {

    /**
     * Each path must equal the path its target page registers. ARouter groups routes by the first
     * segment, so that segment also decides which route group is loaded.
     */
    public static final String DownloadSong = "/discovery/downloadSong";
    public static final String SongListDetail = "/discovery/songListDetail";
    public static final String Main = "/app/main";
    public static final String DiscoveryFragment = "/discovery/fragment";

    public static final String L2CourseFragment = "/l2/course/fragment";

    public static final String MineFragment = "/mine/fragment";
    public static final String CourseZone = "/discovery/courseZone";
    public static final String FreeZone = "/discovery/freeZone";
    public static final String CourseDetail = "/discovery/courseDetail";
    public static final String ConfirmOrder = "/discovery/confirmOrder";
    public static final String MyBought = "/mine/myBought";
    public static final String MyPlay = "/discovery/myPlay";
    public static final String MyDownload = "/discovery/myDownload";
    public static final String MyCourse = "/discovery/myCourse";
    public static final String Wallet = "/mine/wallet";
    public static final String WalletBill = "/mine/walletBill";
    public static final String Address = "/main/address";
    public static final String AddressEdit = "/main/address/edit";
    public static final String BundleDownload = "/main/bundle/download";
    public static final String CouponsList = "/discovery/coupons";
    public static final String VideoPlay = "/media/videoPlay";
    public static final String VideoPlayFullScreen = "/media/videoPlayFullScreem";
    public static final String MediaVideoPlay = "/media/mediaVideoPlay";
    public static final String MediaPlayList = "/media/mediaPlayList";
    public static final String CourseEssay = "/media/CourseEssay";
    public static final String EditInfo = "/mine/editInfo";
    public static final String MineSetting = "/mine/setting";
    public static final String MineAccountSafe = "/mine/account";
    public static final String MineAbout = "/mine/about";
    public static final String TrainingCamp = "/training_camp/activity";
    public static final String TrainingCampList = "/training/list";
    public static final String courseList = "/course/list";
    public static final String ScreenMappingManager = "/media/screenMappingManager";

    public static Object buildFragment(String path) {
        // Delegates with a null argument, so no extra is attached.
        return buildFragment(path, null);
    }

    public static Object buildFragment(String path, Serializable bundle) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (bundle != null) {
            // The receiving page must read its argument under this same key. It is only added when
            // a non-null argument is given.
            postcard.withSerializable("__NAVIGATION_PARAM_DATA_IN__", bundle);
        }
        // With a null context ARouter falls back to its own context. A path with no registered
        // route gives no usable object.
        Object o = postcard.navigation(null);
        return o;
    }
}
