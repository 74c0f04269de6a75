/*
 * Drives the app's discovery screens under Robolectric against a local StubServer, which is
 * started once for the class from a copied and enlarged seed. Each test signs in or reports plays
 * through direct HTTP calls or the app's CommonService. It then routes a URI or navigation path,
 * runs the activity the app asked to start through open, and polls its views with waitFor until
 * the server's data is bound. The static server is the only state the tests share. The
 * DomainConfig property must hold the server's URL before any screen is built, and ARouter's
 * context must be repointed before each test.
 */
package com.garrenex.ttschool.discovery;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.storage.MemoryCache;
import com.garrenex.ttschool.activity.H5WebViewActivity;
import com.garrenex.ttschool.activity.MainTabActivity;
import com.garrenex.ttschool.appcommon.apis.service.CommonService;
import com.garrenex.ttschool.appcommon.constants.CacheKeys;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.urlscheme.UrlScheme;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.DataListParamData;
import com.garrenex.ttschool.discovery.ui.ConfirmOrderAct;
import com.garrenex.ttschool.discovery.ui.CouponsListActivity;
import com.garrenex.ttschool.discovery.ui.CourseDetailAct;
import com.garrenex.ttschool.discovery.ui.CourseZoneAct;
import com.garrenex.ttschool.discovery.ui.FreeZoneAct;
import com.garrenex.ttschool.discovery.ui.MyCourseAct;
import com.garrenex.ttschool.discovery.ui.MyPlayAct;
import com.garrenex.ttschool.discovery.ui.SongListDetailAct;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.configs.DomainConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discovery jobs against the stand-in server: home feed, course centre and free zone paging,
 * play history, course detail and song list, confirm order and pay, the coupon wallet, my courses and
 * the course and page URIs.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    /**
     * Started in startServer and stopped in stopServer; login, post, get and the openUrl test read
     * its base URL and the SMS codes it issued.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // the seed with eleven more goods in each zone, so that the zone lists have a second page
        Path root = Files.createTempDirectory("discovery-seed");
        // Resolved against the working directory; copying it means the seed.json rewrite below
        // touches only the temporary copy.
        Path from = new File("stubs/server").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk yields each directory before the entries inside it, so createDirectories
            // always runs before the files under it are copied.
            for (Path p : (Iterable<Path>) files::iterator) {
                // The relative part goes through toString so it is resolved against root's file
                // system.
                Path to = root.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path seedFile = root.resolve("seed.json");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray goods = seed.getAsJsonArray("goods");
        JsonArray more = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            String zone = g.get("zone").getAsString();
            // Only goods 1003 in the centre zone and 1005 in the free zone serve as templates,
            // each for eleven copies.
            if ((zone.equals("center") && g.get("goodsId").getAsLong() == 1003) || (zone.equals("free") && g.get("goodsId").getAsLong() == 1005)) {
                for (int i = 1; i <= 11; i++) {
                    JsonObject copy = g.deepCopy();
                    // Centre copies get ids 2001 to 2011 and free copies 3001 to 3011, titled e.g.
                    // "free-7"; the zone paging test looks for those free titles.
                    copy.addProperty("goodsId", (zone.equals("center") ? 2000 : 3000) + i);
                    copy.addProperty("title", zone + "-" + i);
                    more.add(copy);
                }
            }
        }
        // The copies are added only after the loop, not while goods is still being iterated.
        goods.addAll(more);
        // and a coupon of 10.50 yuan
        seed.getAsJsonArray("coupons").add(JsonParser.parseString(
                "{\"templateId\":504,\"title\":\"立减10.5元\",\"discountAmount\":1050,\"goodsId\":0,\"validDays\":30}"));
        // Written back before the server starts, so the server loads the enlarged seed.
        Files.write(seedFile, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set only around start and cleared right after it.
        System.setProperty("stubserver.root", root.toString());
        server = StubServer.start(0);
        System.clearProperty("stubserver.root");
        // The app's network calls are aimed at this server through the DomainConfig property.
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.baseUrl());
    }

    /**
     * ARouter is initialised once per process and keeps that first Application; each test here
     * has its own, so navigation is pointed at the current one.
     */
    @Before
    public void routeFromThisApplication() throws Exception {
        // The field is static, hence set(null, ...); if the name no longer matches,
        // getDeclaredField throws and every test fails in setup.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void homeFeedShowsBannerSectionsHotPoetsPrivacyAndRecentPlays() throws Exception {
        // Each test signs in with its own number, so plays, addresses and orders from one test
        // cannot show up in another on the shared server.
        login("13800000121");
        // The play is reported before the main screen is built so that the recent plays section
        // has an entry.
        report(11001, 1001);
        Activity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        DiscoveryFragment home = fragment(main, DiscoveryFragment.class);
        RecyclerView list = firstRecycler(home.getView());
        // At least eight items are awaited, enough rows for the section titles checked below to be
        // bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 8);

        // listTexts scrolls to every item, so texts from rows that were recycled off screen are
        // collected too.
        Set<String> texts = listTexts(list);
        // recent plays, then the t1 / t2 / t3 sections and the hot poets with the first poet's works
        for (String text : new String[]{"最近播放", "精品课程", "唐诗精讲", "视频推荐", "成语动画", "免费专区", "春晓·晨读", "热门诗人", "李白"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // Scrolling back to the top reattaches the header; find only walks views that are
        // currently attached.
        list.scrollToPosition(0);
        idle();
        Banner banner = find(home.getView(), Banner.class);
        assertEquals(2, banner.getRealCount());
        // the privacy consent, until it is accepted
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(texts(privacy.getWindow().getDecorView()).toString().contains("同意并继续"));
    }

    @Test
    public void courseCentreAndFreeZonePageOnLoadMore() throws Exception {
        // route only asks for the activity; open then takes that start request and builds the
        // screen.
        UrlScheme.route("ttschool://courseCenter");
        CourseZoneAct centre = open(CourseZoneAct.class);
        // header + 10 of the 13 centre goods, then the last 3
        assertEquals(14, loadAll(centre.getWindow().getDecorView(), 11));

        UrlScheme.route("ttschool://freeZone");
        FreeZoneAct free = open(FreeZoneAct.class);
        RecyclerView list = firstRecycler(free.getWindow().getDecorView());
        // The wait is for more than one item, past whatever single item the list may show before
        // data arrives.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // 12 of the 13 free goods, in rows of three, then the last one
        int firstPage = list.getAdapter().getItemCount();
        loadAll(free.getWindow().getDecorView(), firstPage);
        assertTrue(list.getAdapter().getItemCount() > firstPage);
        Set<String> texts = listTexts(list);
        // Every copy from 1 to 11 must appear, which proves the later page was appended to the
        // first.
        for (int i = 1; i <= 11; i++) {
            assertTrue("free-" + i, texts.contains("free-" + i));
        }
    }

    @Test
    public void playHistoryListsWhatWasPlayed() throws Exception {
        // A fresh number has no history, so the empty notice is expected.
        login("13800000122");
        // nothing played yet: the screen's own notice
        NavigationUtil.navigation("/discovery/myPlay");
        MyPlayAct empty = open(MyPlayAct.class);
        waitFor(() -> texts(empty.getWindow().getDecorView()).contains("你还没有播放历史哦~"));
        // The plays are reported only after the empty screen, and a new MyPlayAct is opened, since
        // the first one has already bound its empty list.
        report(11001, 1001);
        report(13001, 1003);
        NavigationUtil.navigation("/discovery/myPlay");
        MyPlayAct act = open(MyPlayAct.class);
        RecyclerView list = firstRecycler(act.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null && listTexts(list).contains("古诗儿歌"));
        assertTrue(listTexts(list).contains("成语动画"));
    }

    @Test
    public void courseUriOpensDetailWithIntroLessonsAndBuyBarOnlyWhenUnboughtAndPaid() throws Exception {
        // route answers true when it handled the URI; type=2 here is the paid course.
        assertTrue(UrlScheme.route("ttschool://course?courseid=102&goodsid=1002&type=2"));
        CourseDetailAct paid = open(CourseDetailAct.class);
        // Title and lessons tab label both arrive asynchronously, so the wait covers both before
        // any text is read.
        waitFor(() -> ((TextView) paid.findViewById(R.id.tv_title)).getText().length() > 0
                && texts(paid.getWindow().getDecorView()).contains("课程列表"));
        Set<String> texts = texts(paid.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("唐诗精讲") && texts.contains("课程介绍"));
        // For a paid course not yet bought, the buy bar is shown.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.llDetailBottom).getVisibility());
        // the lessons tab lists the course's lessons
        RecyclerView lessons = firstRecycler(fragment(paid, CourseListFragment.class).getView());
        waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() >= 3);
        // created again by the system, the page's fragments keep their course
        ActivityController<CourseDetailAct> again = Robolectric.buildActivity(CourseDetailAct.class, paid.getIntent()).setup();
        waitFor(() -> texts(again.get().getWindow().getDecorView()).contains("课程列表"));
        // The toast is cleared so that any toast raised during recreate makes the null check below
        // fail.
        ShadowToast.reset();
        again.recreate();
        waitFor(() -> texts(again.get().getWindow().getDecorView()).contains("课程列表"));
        assertNull(toastText());
        // For each intro fragment, the HTML handed to loadDataWithBaseURL must be the course's own
        // intro.
        for (Fragment f : again.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseIntroduceFragment) {
                WebView intro = f.getView().findViewById(R.id.webview);
                assertEquals("<p>名师逐句讲解唐诗，配原文朗读。</p>", shadowOf(intro).getLastLoadDataWithBaseURL().data);
            }
        }

        // type=0 is a free course, so its buy bar is gone.
        assertTrue(UrlScheme.route("ttschool://course?courseid=101&goodsid=1001&type=0"));
        CourseDetailAct free = open(CourseDetailAct.class);
        waitFor(() -> texts(free.getWindow().getDecorView()).contains("古诗儿歌"));
        assertEquals(View.GONE, free.findViewById(R.id.llDetailBottom).getVisibility());

        // the song list: a row plays its own lesson
        assertTrue(UrlScheme.route("ttschool://course?courseid=101&goodsid=1001&type=1"));
        // tapText finds the row's text and clicks its clickable parent, which starts the media
        // player.
        tapText(open(SongListDetailAct.class).getWindow().getDecorView(), "春晓");
        assertEquals("com.garrenex.ttschool.media.activity.MediaPlayerActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The cache holds the tapped row's lesson, 11002, so playback does not fall back to
        // another lesson.
        assertEquals(11002, ((CourseSimpleParamVO) MemoryCache.getInstance().get(CacheKeys.courseBasicInfoKey)).getLessonId());
    }

    @Test
    public void openUrlUriOpensThePageInTheWebActivity() throws Exception {
        // the page opens over the running app
        Robolectric.buildActivity(MainTabActivity.class).setup();
        String page = server.baseUrl() + "/l2/course/index.html?goodsId=1002";
        assertTrue(UrlScheme.route("ttschool://openUrl?url=" + Uri.encode(page)));
        // A one-slot array lets the lambda keep the intent it pulled.
        Intent[] started = new Intent[1];
        // Each getNextStartedActivity call consumes a start request, so the loop keeps pulling
        // until it meets the web activity's intent.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && H5WebViewActivity.class.getName().equals(started[0].getComponent().getClassName()));
        H5WebViewActivity web = Robolectric.buildActivity(H5WebViewActivity.class, started[0]).setup().get();
        String loaded = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // Only the prefix is compared, so anything the app appends after the page URL is allowed.
        assertTrue(loaded, loaded.startsWith(page));
    }

    @Test
    public void confirmOrderWithoutAddressIsBlocked() throws Exception {
        login("13800000123");
        // This user has saved no address, so submitting must be refused.
        ConfirmOrderAct order = buy(1002, 102);
        click(order, R.id.submit_btn);
        assertEquals("点击填写收货地址", toastText());
        // A refused submit leaves the button enabled.
        assertTrue(order.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void choosingACouponChangesTheAmountAndAlipayEndsUnpaid() throws Exception {
        String token = login("13800000124");
        // The address is saved straight on the server before the order screen opens, so the screen
        // loads with an address.
        post("api/v1/user/saveAddress", "userName=" + enc("张三") + "&phone=13800000124&province=" + enc("北京")
                + "&city=" + enc("北京") + "&county=" + enc("东城区") + "&address=" + enc("一号"), token);
        ConfirmOrderAct order = buy(1002, 102);
        // The wait lasts until the payment choices are shown, which means the order data has
        // arrived.
        waitFor(() -> order.findViewById(R.id.ali_pay_rl).getVisibility() == View.VISIBLE);
        // 99元 less the first coupon (唐诗专享券, 30元)
        assertEquals("69元", text(order, R.id.pay_money_tv));

        click(order, R.id.coupons_rl);
        // The coupon list is searched in the showing dialog if there is one, otherwise in the
        // activity; if that id is not present, firstRecycler falls back to the first list.
        RecyclerView coupons = firstRecycler(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : order.getWindow().getDecorView(), R.id.coupons_list_rv);
        waitFor(() -> coupons.getChildCount() >= 2);
        for (int i = 0; i < coupons.getChildCount(); i++) {
            // Only the row with the 10.50 coupon is clicked.
            if (texts(coupons.getChildAt(i)).contains("立减10.5元")) coupons.getChildAt(i).performClick();
        }
        idle();
        assertEquals("-10.5", text(order, R.id.preferential_price_tv));
        // 99 less 10.5 gives the 88.5 shown; the discount reads -10.5 above.
        assertEquals("88.5元", text(order, R.id.pay_money_tv));
        // opened again, the list marks the chosen coupon alone
        click(order, R.id.coupons_rl);
        RecyclerView again = firstRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.coupons_list_rv);
        waitFor(() -> again.getChildCount() >= 2);
        for (int i = 0; i < again.getChildCount(); i++) {
            // The check icon's drawable resource is compared row by row: only the chosen row may
            // show icon_check_02.
            ImageView check = again.getChildAt(i).findViewById(R.id.coupons_sel_iv);
            assertEquals(texts(again.getChildAt(i)).contains("立减10.5元"),
                    shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.icon_check_02);
        }
        // The dialog is dismissed so that the taps below reach the order screen.
        ShadowDialog.getLatestDialog().dismiss();

        click(order, R.id.ali_pay_rl);
        click(order, R.id.submit_btn);
        // The submit button is disabled while the order call runs, so its return to enabled marks
        // the end of the call.
        waitFor(() -> order.findViewById(R.id.submit_btn).isEnabled());
        // the server took the order at the amount shown (it refuses any other), and it stays unpaid
        assertFalse(String.valueOf(toastText()), String.valueOf(toastText()).contains("金额"));
        assertFalse("支付成功".equals(toastText()));
        // checkBuy answering code 0 is what this test accepts as the goods not being bought.
        assertEquals("0", JsonParser.parseString(get("api/v1/goodsOrder/checkBuy?goodsId=1002", token))
                .getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void weChatPayEndsUnpaid() throws Exception {
        String token = login("13800000125");
        // Registering a package with this name makes the app see the WeChat client installed, so
        // it shows that payment option.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ConfirmOrderAct order = buy(1003, 103);
        waitFor(() -> order.findViewById(R.id.we_chat_pay_rl).getVisibility() == View.VISIBLE);
        click(order, R.id.submit_btn);
        waitFor(() -> order.findViewById(R.id.submit_btn).isEnabled());
        assertFalse("支付成功".equals(toastText()));
        // An unpaid order keeps the order screen open.
        assertFalse(order.isFinishing());
        assertEquals("0", JsonParser.parseString(get("api/v1/goodsOrder/checkBuy?goodsId=1003", token))
                .getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void couponWalletListsUsableUsedAndExpiredCoupons() throws Exception {
        login("13800000126");
        NavigationUtil.navigation("/discovery/coupons");
        CouponsListActivity wallet = open(CouponsListActivity.class);
        androidx.viewpager.widget.ViewPager pager = wallet.findViewById(R.id.mine_coupons_vp);
        // couponTab returns an empty set until the tab's fragment exists with a view, so waitFor
        // keeps polling until then.
        waitFor(() -> couponTab(wallet, 0).contains("唐诗专享券"));
        assertTrue(couponTab(wallet, 0).contains("新人立减10元"));
        assertFalse(couponTab(wallet, 0).contains("限时券"));

        // Moving the pager creates the next tab's fragment, whose list then loads.
        pager.setCurrentItem(1);
        waitFor(() -> couponTab(wallet, 1).contains("暂无优惠券"));
        pager.setCurrentItem(2);
        waitFor(() -> couponTab(wallet, 2).contains("限时券"));
        assertFalse(couponTab(wallet, 2).contains("唐诗专享券"));
    }

    @Test
    public void myCoursesShowTheNoticeAndItsRetryListsTheEntries() throws Exception {
        // No user is signed in here; the list opens with its notice.
        NavigationUtil.navigation("/discovery/myCourse", new DataListParamData(new ParamDataIn(true), 0));
        MyCourseAct act = open(MyCourseAct.class);
        // Tapping the notice retries the load.
        tapText(act.getWindow().getDecorView(), "你还没有购买相关课程哦~");
        RecyclerView list = firstRecycler(act.getWindow().getDecorView());
        // Exactly six entries must arrive after the retry.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(listTexts(list).contains("婷婷千字文音乐剧"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Taps the shown text through its nearest clickable parent, as a user does.
     */
    private static void tapText(View root, String text) throws InterruptedException {
        // The list is filled inside the polling lambda, and the wait ends as soon as it holds a
        // view.
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // The looper is advanced so that the work posted by the click runs before the caller goes
        // on.
        idle();
    }

    /**
     * Opens course detail for the goods and taps its buy bar, as a user does.
     */
    private ConfirmOrderAct buy(long goodsId, long courseId) throws Exception {
        // IdInfo takes the course id first and the goods id second.
        NavigationUtil.navigation("/discovery/courseDetail", new com.garrenex.ttschool.common.base.ParamDataIn("",
                new com.garrenex.ttschool.appcommon.model.IdInfo(courseId, goodsId)));
        CourseDetailAct detail = open(CourseDetailAct.class);
        // The buy bar shows only for a paid course not yet bought, so buy needs such goods.
        waitFor(() -> detail.findViewById(R.id.llDetailBottom).getVisibility() == View.VISIBLE);
        click(detail, R.id.ln_buy);
        ConfirmOrderAct order = open(ConfirmOrderAct.class);
        // An empty amount means the order screen has not loaded its data yet.
        waitFor(() -> text(order, R.id.pay_money_tv).length() > 0);
        return order;
    }

    /**
     * Reports a play through the app's own service, so the play is recorded on the server with
     * this user's stored token.
     */
    private static void report(long lessonId, long goodsId) throws Exception {
        Map<String, Object> report = new HashMap<>();
        report.put("lessonId", lessonId);
        report.put("goodsId", goodsId);
        report.put("status", 1);
        // Set only by the success callback; a failing report leaves it false until waitFor times
        // out after 15 seconds.
        final boolean[] done = {false};
        new CommonService().playReport(report, new com.garrenex.nets.events.OnSuccessfulListener<com.garrenex.nets.beans.BaseBean>() {
            @Override
            public void onSuccessful(com.garrenex.nets.beans.BaseBean bean, com.garrenex.nets.enums.DataType type, Object... extras) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /**
     * Polls until a fragment of that type has a view; if several match, the last one listed is
     * returned.
     */
    private static <F extends Fragment> F fragment(Activity activity, Class<F> cls) throws Exception {
        final Object[] found = {null};
        waitFor(() -> {
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /**
     * Picks the coupon tab by the "position" argument it was created with, not by its index in the
     * fragment manager.
     */
    private static Set<String> couponTab(CouponsListActivity wallet, int position) {
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.garrenex.ttschool.discovery.fragments.CouponsListFragment && f.getView() != null
                    && f.getArguments().getInt("position") == position) {
                return texts(f.getView());
            }
        }
        return new LinkedHashSet<>();
    }

    private static RecyclerView firstRecycler(View root) {
        return find(root, RecyclerView.class);
    }

    /**
     * Falls back to the first list in the tree when no view has that id.
     */
    private static RecyclerView firstRecycler(View root, int id) {
        View view = root.findViewById(id);
        return view != null ? (RecyclerView) view : firstRecycler(root);
    }

    /**
     * A depth-first search that checks root before its children; it gives null when no view
     * matches.
     */
    private static <V> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Scrolls the data list to its end until no more pages come, and gives its item count.
     */
    private static int loadAll(View root, int firstPage) throws Exception {
        RecyclerView list = firstRecycler(root);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= firstPage);
        int count;
        do {
            count = list.getAdapter().getItemCount();
            // Scrolling to the last item and then further down is what makes the list ask for its
            // next page.
            list.scrollToPosition(count - 1);
            list.scrollBy(0, 10000);
            // Each round waits up to 40 polls, about 20 ms of real time and 50 ms of looper time
            // per poll, for the count to change.
            for (int i = 0; i < 40 && list.getAdapter().getItemCount() == count; i++) {
                Thread.sleep(20);
                idle();
            }
        } while (list.getAdapter().getItemCount() > count);
        return list.getAdapter().getItemCount();
    }

    /**
     * The texts of the list's items, each item scrolled into view in turn.
     */
    private static Set<String> listTexts(RecyclerView list) {
        // The set keeps first-seen order and drops texts repeated across scroll positions.
        Set<String> out = new LinkedHashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            out.addAll(texts(list));
        }
        return out;
    }

    private static Set<String> texts(View root) {
        Set<String> out = new LinkedHashSet<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, Set<String> out) {
        // Views that are hidden or gone are skipped together with their children, so hidden text
        // never counts as shown.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives null when no toast has been shown since the last reset, and otherwise reads the toast
     * view as a TextView.
     */
    private static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Runs the activity that the app last asked to start, with the intent it started it with.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        // The looper is advanced first so that a start request posted to the main thread has been
        // made; if none was made, the intent is null.
        idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        // the app's buttons ignore a second tap within a short time
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Advances only the main looper's clock and runs what falls due within 50 ms.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 15 second deadline is real time; each poll sleeps 20 ms for network threads and
        // advances the looper 50 ms for the callbacks they post.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Signs a user in with an SMS code, as the login screen does, and keeps the record the app
     * reads its token from.
     */
    private static String login(String mobile) throws Exception {
        // A code is requested first; server.smsCode then gives the code issued for this number.
        post("api/v1/login/code", "mobile=" + mobile, null);
        JsonObject data = JsonParser.parseString(post("api/v1/login/sms",
                "mobile=" + mobile + "&code=" + server.smsCode(mobile), null)).getAsJsonObject().getAsJsonObject("data");
        UserInfo userInfo = new Gson().fromJson(data.get("userInfo"), UserInfo.class);
        // The token from the response is put on the user record before it is saved, because the
        // app reads its token from that record.
        userInfo.setToken(data.get("jwtToken").getAsString());
        UserCache.getInstance().saveUserInfo(userInfo);
        return userInfo.getToken();
    }

    private static String enc(String value) throws Exception {
        // Form values are URL-encoded as UTF-8, so the Chinese address fields survive the form
        // body.
        return java.net.URLEncoder.encode(value, "UTF-8");
    }

    private static String post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The jwtToken header is sent only when a token is given; the login calls pass null.
        if (token != null) c.setRequestProperty("jwtToken", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        // Unlike post, this always sends the header, so a token is required.
        c.setRequestProperty("jwtToken", token);
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        // getInputStream throws on an HTTP error status, so a refused call fails the test rather
        // than giving a body.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
