package com.garrenex.ttschool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.logic.coms.widgets.themes.ActionType;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.ShellTestSupport;
import com.garrenex.ttschool.appcommon.model.ShareInfo;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import server.StubServer;

/**
 * /main/web shows a page; its share button opens the share dialog, which shares to WeChat through
 * ShareSDK once the WeChat client is there.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShellTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ShellTestSupport.stopServer(server);
    }

    @Before
    public void setUp() {
        ShellTestSupport.routeFromThisApplication();
    }

    @Test
    public void webPageShowsAndSharesToWechat() throws Exception {
        // the main tabs listen for shares
        Robolectric.buildActivity(MainTabActivity.class).setup();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("帮助中心");
        shareInfo.setUrl(server.baseUrl() + "/help/center");
        // The share info travels as JSON in the shareInfo argument, and isShowShare turns on the
        // share button; both go through H5Navigation's argument builder.
        H5Navigation.startActivity(H5Navigation.getArguments().setUrl(server.baseUrl() + "/help/center").setTitle("帮助中心")
                .setArguments(new MapEntryItem<>("shareInfo", JsonUtils.toJson(shareInfo)), new MapEntryItem<>("isShowShare", true)));
        Intent[] started = new Intent[1];
        // Starts are popped until one for H5WebViewActivity appears, so any other activity started
        // first is consumed and discarded.
        assertTrue(ShellTestSupport.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && H5WebViewActivity.class.getName().equals(started[0].getComponent().getClassName())));
        H5WebViewActivity page = Robolectric.buildActivity(H5WebViewActivity.class, started[0]).setup().get();

        WebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        // startsWith rather than equals, so anything appended after /help/center still passes.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "/help/center"));
        // The title given to the navigation must appear in some TextView of the window.
        assertTrue(textShown(page.getWindow().getDecorView(), "帮助中心"));

        // no WeChat client: the share is refused with a hint
        page.onThemeViewClick(null, 0, ActionType.rightView, null);
        clickInShareDialog(R.id.weixin_share_tv);
        assertTrue(ShellTestSupport.await(() -> ShadowToast.getLatestToast() != null
                && "请安装微信客户端".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString())));

        // a WeChat client that opens weixin:// links
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")), wechat);
        page.onThemeViewClick(null, 0, ActionType.rightView, null);
        clickInShareDialog(R.id.weixin_share_tv);
        // The platform's private listener is polled; it must become non-null once the share is
        // handed over.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Field listener = Platform.class.getDeclaredField("listener");
        listener.setAccessible(true);
        assertTrue(ShellTestSupport.await(() -> {
            try {
                return listener.get(platform) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }));
        // Compared by class name to check that the app's ShareActionCall receives the share
        // result.
        assertEquals("com.garrenex.social.shares.ShareActionCall", listener.get(platform).getClass().getName());
    }

    private static void clickInShareDialog(int id) throws InterruptedException {
        // Polls until the latest dialog is showing and holds a view with the id, then clicks that
        // view; the assert fails if await gives up first.
        View[] button = new View[1];
        assertTrue(ShellTestSupport.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            button[0] = dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView().findViewById(id);
            return button[0] != null;
        }));
        button[0].performClick();
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean textShown(View v, String text) {
        // contentEquals compares the CharSequence itself, so styled text matches when its
        // characters are equal.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (textShown(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
