/*
 * Exercises the Mine tab and the screens behind its routes under Robolectric, against an HTTP test
 * server started once for the class on a free port and made known to the app through a system
 * property. Before each test, ARouter's static context is pointed at the current Application and
 * the user cache is cleared. A test then signs in through the server's login calls where needed,
 * opens screens directly or through NavigationUtil and the intent that call starts, drives views
 * found by their shown text, and checks both the screen and the server's records. The static
 * helpers pump the main looper with a moving clock and sleep between rounds, so replies from
 * network threads can arrive before the next check.
 */
package com.garrenex.ttschool.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.alioss.AliOssConfig;
import com.garrenex.environment.SystemInfo;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.ttschool.TTSchoolApplication;
import com.garrenex.ttschool.activity.H5WebViewActivity;
import com.garrenex.ttschool.activity.MainTabActivity;
import com.garrenex.ttschool.appcommon.enums.DirNames;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.mine.activity.EditInfoAct;
import com.garrenex.ttschool.mine.activity.MyCollectAct;
import com.garrenex.ttschool.mine.activity.WalletActivity;
import com.garrenex.ttschool.user.activity.BindAndOtherLoginAct;
import com.garrenex.ttschool.user.activity.LoginPhoneAct;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.configs.DomainConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The Mine tab and its screens, reached by their routes against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TTSchoolApplication.class)
public class MineJobsTest {

    /**
     * Shared by all tests; api(), signIn() and the URL checks read its baseUrl and the SMS codes
     * it hands out.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; the property is set before any test builds an
        // Application, so the app's requests go to this server.
        server = StubServer.start(0);
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so later test classes do not inherit this address.
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
        server.stop();
    }

    @Before
    public void freshApplication() throws Exception {
        // Robolectric makes an Application per test, while ARouter keeps the first one it was
        // initialised with (and starts activities from it); point it at this test's.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // _ARouter.mContext is a static field, so the receiver passed to set is null.
        context.set(null, RuntimeEnvironment.getApplication());
        // the user cache outlives the application of the test before
        UserCache.getInstance().deleteUserInfo();
    }

    // ------------------------------------------------------------------ helpers

    /** Calls the stand-in API directly (test set-up and checks), answering the envelope. */
    static JsonObject api(String path, String json, String token) throws Exception {
        // Every call is a JSON POST to /api/v1/ plus the path; the token header is sent only when
        // a token is given, which the login calls rely on.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("jwtToken", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The whole envelope is returned, so callers read code or data themselves; an HTTP error
        // status makes getInputStream throw instead.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Signs a user in with an SMS code and stores it in the app's user cache, as a login does. */
    static UserInfo signIn(String mobile) throws Exception {
        // The first call has the server issue a code for this number; server.smsCode then reads
        // that code back, as a user would read it from the message.
        api("login/code", "{\"mobile\":\"" + mobile + "\"}", null);
        return signIn("login/sms", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.smsCode(mobile) + "\"}");
    }

    /** Signs in through this login call and stores the user in the app's user cache, as the login screen does. */
    static UserInfo signIn(String path, String json) throws Exception {
        // Reads data.userInfo and data.jwtToken from the login reply, keeps the token on the user
        // and saves it, then returns the cache's copy rather than the parsed object.
        JsonObject data = api(path, json, null).getAsJsonObject("data");
        UserInfo info = new Gson().fromJson(data.get("userInfo"), UserInfo.class);
        info.setToken(data.get("jwtToken").getAsString());
        UserCache.getInstance().saveUserInfo(info);
        return UserCache.getInstance().getUserInfo();
    }

    /** Runs the main looper (its clock too) until the condition holds or 10 s have passed. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the looper clock 100 ms and sleeps 20 ms of real time, so threads
        // waiting on the server can post their results; after 200 rounds the final assert fails
        // with "timed out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets a second of the main looper's clock pass: posted work, and the 800 ms double-click guard. */
    static void settle() throws InterruptedException {
        // Ten rounds of 100 ms move the looper clock one second on, past the 800 ms guard,
        // whatever the condition.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Collects the text of every shown TextView under the view, depth-first; buttons and edit
     * fields are TextViews too, so their text is included.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so texts from hidden rows
        // and gone sections are left out.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The shown view whose text is exactly this. */
    static View viewWithText(View root, String text) {
        // Exact match on the text, checked before the children, so the first match in depth-first
        // order is returned; null when none matches.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the list row that shows this text (the row handles the click). */
    static void clickRow(Activity a, String text) throws InterruptedException {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // The settle lets the click's posted work run and moves the clock past the double-click
        // guard before the next action.
        settle();
    }

    static Intent pickFromAlbum(EditInfoAct edit) {
        // Taps the avatar, then the album option in the dialog that opens, and returns the pick
        // intent so the caller can answer it with receiveResult.
        edit.findViewById(R.id.iv_head_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        return pick;
    }

    /** What the image view shows: Robolectric's description of its bitmap (a resource names itself). */
    static String bitmapOf(ImageView view) {
        // Assumes the image view holds a BitmapDrawable; any other drawable makes the cast throw.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription();
    }

    /** The text of the latest toast (ToastUtils shows its own text view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; the cast relies on the toast's view being a
        // TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static Intent nextStarted() {
        // Removes and returns the head of the started-activity queue, so each intent is seen once;
        // null means nothing was started, which the account test checks.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens a route as the app does and starts the activity it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route) throws Exception {
        // NavigationUtil only starts the activity, so it is looked up by the intent's class name
        // and run through create, start and resume with that intent.
        NavigationUtil.navigation(route);
        Intent intent = nextStarted();
        assertNotNull(route, intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The settle lets the screen's first requests answer before the test reads it.
        settle();
        return activity;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void mineTabShowsSignInEntryThenTheSignedInUser() throws Exception {
        // Built directly, without a route, so the tab is seen before anyone signs in.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) tab = f.getView();
        }
        // Copied into an effectively final variable because the lambdas below capture it.
        View mine = tab;
        waitFor(() -> texts(mine).contains("请登录"));
        assertTrue(texts(mine).contains("点击头像登录"));
        ImageView avatarView = mine.findViewById(R.id.iv_avatar);
        assertTrue(bitmapOf(avatarView).contains("ic_avatar_default"));
        clickRow(main, "请登录"); // the header asks the user to sign in
        assertEquals(LoginPhoneAct.class.getName(), nextStarted().getComponent().getClassName());

        // signed in (with an avatar), as the login hands the user on
        UserInfo user = signIn("13800000001");
        // The avatar is saved both on the server and in the cache before the event is posted, so
        // whichever the tab reads has it.
        user.setAvatar(server.baseUrl() + "/media/cover-red.png");
        api("user/saveProfile", "{\"avatar\":\"" + user.getAvatar() + "\"}", user.getToken());
        UserCache.getInstance().saveUserInfo(user);
        // The wait below is what shows that the tab reacted to this post by showing the user.
        EBus.getInstance().post("07c418e8d717f975", user);
        waitFor(() -> texts(mine).contains(String.valueOf(user.getStudyNo())));
        assertTrue(texts(mine).contains("同学0001"));
        waitFor(() -> !bitmapOf(avatarView).contains("ic_avatar_default"));
        clickRow(main, "同学0001"); // and now opens the profile
        assertEquals(EditInfoAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myPurchasesListsTheUsersOrders() throws Exception {
        UserInfo user = signIn("13800000002");
        // Three orders are created but only two are paid, so one title must be listed and the
        // other absent.
        api("goodsOrder/create", "{\"goodsId\":1001}", user.getToken());
        api("goodsOrder/create", "{\"goodsId\":1005}", user.getToken());
        api("goodsOrder/create", "{\"goodsId\":1002}", user.getToken()); // unpaid: not bought

        Activity bought = open("/mine/myBought");
        waitFor(() -> texts(bought).contains("古诗儿歌"));
        List<String> shown = texts(bought);
        assertTrue(shown.contains("春晓·晨读"));
        assertFalse(shown.contains("唐诗精讲"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachAgreement() throws Exception {
        Activity about = open("/mine/about");
        waitFor(() -> texts(about).contains("版本号：" + SystemInfo.getVersionName()));
        // Each row title paired with the path, below the server base, that the web screen must be
        // given.
        String[][] pages = {{"用户服务协议", "help/94l7MXdyJjgNn257XGzPq3KwLYWmQ1Ev"},
                {"用户隐私保护政策", "help/9xrK2ZNdlqe3n1VKK7VBg8GXYRQmbwv6"},
                {"儿童个人信息保护协议", "help/X1NdvPMgDrK7xLzwm3VYp4BnqjbRZ3w6"}};
        for (String[] page : pages) {
            clickRow(about, page[0]);
            Intent web = nextStarted();
            assertEquals(H5WebViewActivity.class.getName(), web.getComponent().getClassName());
            String url = web.getStringExtra("url");
            assertEquals(server.baseUrl() + "/" + page[1], url);
            // The server must serve each agreement page, not only be named in the URL.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
        }
    }

    @Test
    public void walletBillListsTheRecordsPageByPage() throws Exception {
        signIn("13800000001"); // seeded with 12 records before the welcome gift: 13, in pages of 10
        Activity bill = open("/mine/walletBill");
        waitFor(() -> texts(bill).contains("新用户赠送学贝"));
        assertTrue(texts(bill).contains("+100学贝"));
        RecyclerView list = recycler(bill.getWindow().getDecorView());
        // Item count after the first page; with 13 records and pages of 10, loading the second
        // page adds exactly 3.
        int firstPage = list.getAdapter().getItemCount();
        // scrolled to its end, the list loads the next page
        list.scrollToPosition(firstPage - 1);
        // Scrolling to the last row and then past it triggers the load of the next page.
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == firstPage + 3);
        // Scrolled to the new last row so its views are bound and its text can be found.
        list.scrollToPosition(firstPage + 2);
        waitFor(() -> texts(bill).contains("第1周打卡奖励"));
    }

    static RecyclerView recycler(View v) {
        // Depth-first search for the first RecyclerView; the loop condition also stops on views
        // that are not ViewGroups.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void myCollectionsListsItsItems() throws Exception {
        // Built directly and without signing in, since the @Before step has cleared the user
        // cache.
        Activity collect = Robolectric.buildActivity(MyCollectAct.class).setup().get();
        waitFor(() -> texts(collect).contains("李白0"));
        assertTrue(texts(collect).containsAll(Arrays.asList("歌单", "歌曲", "音频课节", "视频课节")));
    }

    @Test
    public void settingsStoreTheSwitchClearTheCacheAndLogOut() throws Exception {
        UserInfo user = signIn("13800000004");
        File cacheDir = DirectoryUtils.getInstance().getDirectory(DirNames.cache_dir.name());
        File webDir = DirectoryUtils.getInstance().getDirectory(DirNames.web.name());
        // 1,500,000 bytes in the cache folder plus 10 in the web folder, which the settings screen
        // is expected to show as 1.5M.
        Files.write(new File(cacheDir, "lesson.zip").toPath(), new byte[1_500_000]);
        Files.write(new File(webDir, "page.html").toPath(), new byte[10]);

        Activity setting = open("/mine/setting");
        waitFor(() -> texts(setting).contains("退出登录"));
        assertTrue(texts(setting).contains("1.5M"));

        // the 2G/3G/4G switch
        View row = viewWithText(setting.getWindow().getDecorView(), "使用2G/3G/4G网络播放");
        // The switch is found within the row's parent, since the label and its switch are
        // siblings.
        CompoundButton mobileData = ((View) row.getParent()).findViewById(R.id.switch_view);
        assertFalse(mobileData.isChecked());
        mobileData.performClick();
        // The default passed is the opposite of the expected value, so each check passes only if a
        // value was stored under this key.
        assertTrue(PrefsManager.getInstance().getBoolean("5c249179f4b71841", false));
        mobileData.performClick();
        assertFalse(PrefsManager.getInstance().getBoolean("5c249179f4b71841", true));

        // clear cache, confirmed in the message box
        clickRow(setting, "清除缓存");
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirm label is read from resources, so the button is found by the text the box
        // actually shows.
        viewWithText(box, setting.getString(com.garrenex.coms.R.string.cl_msg_box_confirm)).performClick();
        settle();
        assertFalse(new File(cacheDir, "lesson.zip").exists());
        assertFalse(new File(webDir, "page.html").exists());
        // The size shown is refreshed after the files are deleted, so it is awaited rather than
        // read at once.
        waitFor(() -> texts(setting).contains("0M"));

        // log out
        clickRow(setting, "退出登录");
        waitFor(() -> !UserCache.getInstance().isLogin());
        // The old token now gets code 999 from the server, so logging out also ended the session
        // there.
        assertEquals("999", api("user/getDetail", "{}", user.getToken()).get("code").getAsString());
    }

    @Test
    public void editProfileSavesNicknameBirthdayGenderAndTheChosenAvatar() throws Exception {
        UserInfo user = signIn("13800000005");
        EditInfoAct edit = open("/mine/editInfo");
        // a blank nickname is refused by the server, and the screen stays
        ((TextView) edit.findViewById(R.id.et_name)).setText("  ");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "昵称需为1到20个字".equals(lastToast()));
        assertFalse(edit.isFinishing());
        // Moves the clock past the double-click guard so the next save is not dropped.
        settle();
        ((TextView) edit.findViewById(R.id.et_name)).setText("小明同学");
        edit.findViewById(R.id.et_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's date is set and confirmed by its positive button, as a tap would.
        picker.updateDate(2018, Calendar.MAY, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2018-05-20", ((TextView) edit.findViewById(R.id.et_birth)).getText().toString());
        edit.findViewById(R.id.usv_girl).performClick();
        settle();
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);

        Calendar birthday = Calendar.getInstance();
        // clear() zeroes every field, so the expected value is local midnight of that day in
        // milliseconds, the form the server stores the birthday in.
        birthday.clear();
        birthday.set(2018, Calendar.MAY, 20);
        JsonObject saved = api("user/getDetail", "{}", user.getToken()).getAsJsonObject("data");
        assertEquals("小明同学", saved.get("nickname").getAsString());
        // Gender 2 is what the server holds after the girl option is chosen.
        assertEquals(2, saved.get("gender").getAsInt());
        assertEquals(birthday.getTimeInMillis(), saved.get("birthday").getAsLong());
        assertEquals("小明同学", UserCache.getInstance().getUserInfo().getNickName());

        // the avatar: a failed upload is told
        String apiBase = AliOssConfig.getOssApiBaseUrl();
        // Nothing listens on port 1, so the upload fails; the address is put back afterwards for
        // the next steps.
        AliOssConfig.setOssApiBaseUrl("http://localhost:1");
        EditInfoAct failing = open("/mine/editInfo");
        File picture = new File(failing.getCacheDir(), "album.png");
        // The picture is copied from the project's stubs folder, relative to the working
        // directory, into the screen's cache.
        Files.copy(new File("stubs/server/media/cover-green.png").toPath(), picture.toPath());
        shadowOf(failing).receiveResult(pickFromAlbum(failing), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "头像上传失败".equals(lastToast()));
        AliOssConfig.setOssApiBaseUrl(apiBase);

        // the album hands back a picture, which is uploaded and saved at once, also to a screen
        // that was created again meanwhile
        NavigationUtil.navigation("/mine/editInfo");
        // Built through a controller so the screen can be recreated between the pick and its
        // result.
        ActivityController<EditInfoAct> screen = Robolectric.buildActivity(EditInfoAct.class, nextStarted()).setup();
        Intent pick = pickFromAlbum(screen.get());
        screen.recreate();
        EditInfoAct again = screen.get();
        // The result goes to the recreated instance, which must still upload and save the avatar.
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> !TextUtils.isEmpty(UserCache.getInstance().getUserInfo().getAvatar()));

        String avatar = UserCache.getInstance().getUserInfo().getAvatar();
        // The cached avatar and the server's record must be the same URL.
        assertEquals(avatar, api("user/getDetail", "{}", user.getToken()).getAsJsonObject("data").get("avatar").getAsString());
        // saved as the URL the stand-in OSS serves the uploaded object at
        assertTrue(avatar, avatar.matches(server.baseUrl() + "/ttschool-oss/avatar/\\d+/head/" + user.getUid() + "_avatar.png"));
        try (InputStream stored = new URL(avatar).openStream()) {
            // The stored object must match headImage.png, the file the screen wrote into its cache
            // before uploading.
            assertArrayEquals(Files.readAllBytes(new File(again.getCacheDir(), "headImage.png").toPath()), stored.readAllBytes());
        }
    }

    @Test
    public void walletShowsTheBalanceAndARechargeStaysUnpaid() throws Exception {
        signIn("13800000006");
        WalletActivity wallet = open("/mine/wallet");
        TextView balance = wallet.findViewById(R.id.tv_amount);
        // A new account starts with a balance of 100, shown with two decimals.
        waitFor(() -> "100.00".equals(balance.getText().toString()));

        // no amount chosen: no order
        wallet.findViewById(R.id.tv_charge).performClick();
        settle();
        assertEquals("请先选择充值金额!", lastToast());

        ViewGroup amounts = wallet.findViewById(R.id.wallet_charge_view);
        // The third amount option is chosen before charging again.
        amounts.getChildAt(2).performClick();
        settle();
        wallet.findViewById(R.id.tv_charge).performClick();
        // the order is created and its WeChat pay parameters asked for; no payment comes here
        String payRequest = null;
        // The order id is found through the log line the app writes before payment, prefixed
        // 支付订单:; up to 100 settles, and the last matching line is kept.
        for (int i = 0; i < 100 && payRequest == null; i++) {
            settle();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg != null && item.msg.startsWith("支付订单:")) payRequest = item.msg.substring("支付订单:".length());
            }
        }
        assertNotNull(payRequest);
        String orderId = JsonParser.parseString(payRequest).getAsJsonObject().get("orderId").getAsString();
        String token = UserCache.getInstance().getToken();
        // The pay call is made directly on the server and answers code 0; the balance is then
        // checked on the server and on screen, both still 100.
        assertEquals("0", api("account/pay", "{\"orderId\":\"" + orderId + "\",\"channel\":1}", token).get("code").getAsString());
        assertEquals(100, api("account/info", "{}", token).getAsJsonObject("data").get("balance").getAsLong());
        assertEquals("100.00", balance.getText().toString());
    }

    @Test
    public void accountAndSecurityBindsAPhoneToAUserWithoutOne() throws Exception {
        signIn("13800000007");
        Activity account = open("/mine/account");
        waitFor(() -> texts(account).contains("13800000007"));
        // Tapping the bound number starts nothing, so nextStarted returns null.
        clickRow(account, "13800000007"); // bound: nothing to do
        assertEquals(null, nextStarted());
        // The app for this bind row is not installed under Robolectric, so only a toast appears.
        clickRow(account, "去绑定"); // WeChat, whose client is not installed here
        assertEquals("未安装微信，请先安装!", lastToast());

        // signed out, then in by WeChat, with no phone number yet
        UserCache.getInstance().deleteUserInfo();
        // This login call yields a user with no mobile number, so the account screen offers to
        // bind one.
        signIn("login/wechat", "{\"code\":\"wx-code-mine\"}");
        Activity unbound = open("/mine/account");
        waitFor(() -> texts(unbound).contains("手机号"));
        clickRow(unbound, "去绑定");
        Intent intent = nextStarted();
        assertEquals(BindAndOtherLoginAct.class.getName(), intent.getComponent().getClassName());
        BindAndOtherLoginAct bind = Robolectric.buildActivity(BindAndOtherLoginAct.class, intent).setup().get();
        EditText phone = bind.findViewById(R.id.et_phone);
        // Typed one character at a time, so each change goes through the field's listeners as
        // typing would.
        for (char c : "13800000017".toCharArray()) phone.append(String.valueOf(c));
        bind.findViewById(R.id.tv_code).performClick();
        // The code request runs off the main thread, so the test waits until the server has issued
        // it.
        waitFor(() -> server.smsCode("13800000017") != null);
        ((TextView) bind.findViewById(R.id.et_code)).setText(server.smsCode("13800000017"));
        settle();
        bind.findViewById(R.id.tv_go).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13800000017", UserCache.getInstance().getUserInfo().getMobile());
        String token = UserCache.getInstance().getToken();
        // The bound number must be in the cache and in the server's record.
        assertEquals("13800000017", api("user/getDetail", "{}", token).getAsJsonObject("data").get("mobile").getAsString());
    }
}
