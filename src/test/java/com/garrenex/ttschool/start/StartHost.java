package com.garrenex.ttschool.start;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.basic.routes.RouteUtils;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.ttschool.activity.SplashActivity;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.appcommon.urlscheme.UrlScheme;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschooluser.configs.DomainConfig;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The app's host for README's start command (not a test: the plain test run leaves it out by its
 * name; README runs it with -Dtest=StartHost). Boots TTSchoolApplication from the manifest with the
 * stand-in server, launches the launcher activity, follows every activity the app starts as Android
 * would, and prints the screen on top (and saves it as a PNG where native graphics can).
 * Options (system properties, README "Start"): installed, image, user, tab, route, param, tap (texts split by |),
 * wait, out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {StartHost.Browser.class, StartHost.Exit.class})
public class StartHost {

    static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    static StubServer server;

    /** The activities that are started and not yet destroyed, the top last. */
    final List<Opened> stack = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();

    static final class Opened {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean resumed = true;

        Opened(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void start() throws Exception {
        long wait = Long.getLong("wait", 3000);
        say("server " + server.baseUrl() + ", application " + RuntimeEnvironment.getApplication().getClass().getName());
        String installed = System.getProperty("installed");
        for (String name : TextUtils.isEmpty(installed) ? new String[0] : installed.split(",")) {
            install(name.trim());
        }
        launch();
        settle(wait);
        String user = System.getProperty("user");
        if (!TextUtils.isEmpty(user)) {
            signIn(user, wait);
        }
        String tab = System.getProperty("tab");
        if (!TextUtils.isEmpty(tab)) {
            tab(Integer.parseInt(tab));
            settle(wait);
        }
        String route = System.getProperty("route");
        if (!TextUtils.isEmpty(route)) {
            route(route, System.getProperty("param"));
            settle(wait);
        }
        String tap = System.getProperty("tap");
        for (String text : TextUtils.isEmpty(tap) ? new String[0] : tap.split("\\|")) {
            tap(text);
            settle(wait);
        }
        show();
    }

    /** Launches the manifest's launcher activity as the home screen does. */
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter is set up once per JVM: after an earlier test it keeps that test's application
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        prepareServices(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            launcher = new Intent(app, SplashActivity.class);
        }
        open(launcher, null, -1);
    }

    /**
     * Runs the main looper and lets the app's threads work for about the given real time, following
     * the activities that are started and finished meanwhile.
     */
    public void settle(long millis) throws InterruptedException {
        settle(() -> false, millis);
    }

    /** As settle(millis), but stops as soon as the condition holds; answers it. */
    public boolean settle(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Taps the main tab bar's tab at the index (0 discovery, 1 training, 2 mine). */
    public boolean tab(int index) {
        View bar = find("tabbar");
        if (!(bar instanceof ViewGroup) || index < 0 || index >= ((ViewGroup) bar).getChildCount()) {
            say("no tab " + index + " on " + name(top()));
            return false;
        }
        return ((ViewGroup) bar).getChildAt(index).performClick();
    }

    /**
     * Opens a route as the app does: a URI with a scheme through UrlScheme, a path of the route
     * table through RouteNavigation (query values as extras), any other path through ARouter
     * (NavigationUtil; param = "class:json" gives the ParamDataIn object the app's callers pass,
     * "Wrapper>class:json" wraps it first).
     */
    public void route(String route, String param) throws Exception {
        say("route " + route);
        Uri uri = Uri.parse(route);
        if (uri.getScheme() != null) {
            if (!UrlScheme.route(route)) {
                say("no UrlScheme handler took " + route);
            }
            return;
        }
        String path = uri.getPath();
        if (!TextUtils.isEmpty(RouteUtils.getInstance().getClassName(path))) {
            List<MapEntryItem<Object>> params = new ArrayList<>();
            for (String key : uri.getQueryParameterNames()) {
                params.add(new MapEntryItem<>(key, value(uri.getQueryParameter(key))));
            }
            RouteNavigation.getInstance().navigation(path, params.toArray(new MapEntryItem[0]));
        } else if (uri.getQuery() == null && TextUtils.isEmpty(param)) {
            showFragment(NavigationUtil.navigation(top(), path));
        } else if (uri.getQuery() == null) {
            int colon = param.indexOf(':');
            // "A>B>C:json": C read from the JSON, then wrapped in B, then in A (ParamDataIn kinds)
            String[] classes = param.substring(0, colon).split(">");
            Object object = new Gson().fromJson(param.substring(colon + 1), Class.forName(classes[classes.length - 1]));
            for (int i = classes.length - 2; i >= 0; i--) {
                Class<?> wrapper = Class.forName(classes[i]);
                try {
                    object = wrapper.getConstructor(Object.class).newInstance(object);
                } catch (NoSuchMethodException e) {
                    object = wrapper.getConstructor(Object.class, int.class).newInstance(object, 0);
                }
            }
            showFragment(NavigationUtil.navigation(top(), path, object instanceof ParamDataIn ? (ParamDataIn) object : new ParamDataIn("", object)));
        } else {
            ARouter.getInstance().build(uri).navigation(top());
        }
    }

    /** A fragment route answers the fragment: it is shown in a plain activity, as its host would. */
    private void showFragment(Object result) {
        if (result instanceof androidx.fragment.app.Fragment) {
            open(new Intent(RuntimeEnvironment.getApplication(), androidx.fragment.app.FragmentActivity.class), top(), -1);
            ((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (androidx.fragment.app.Fragment) result).commitNow();
        }
    }

    /**
     * Taps the shown view whose text is the given one (or its nearest clickable parent);
     * "hint=text" types the text into the field that shows that hint; "@back" presses back;
     * "@x,y" taps that screen point (PNG pixels); "#id" taps the shown view of that id name (an image
     * without text), "#id=text" types into it; "js:name args" is the shown web
     * page calling a bridge method; a route is opened as -Droute opens it.
     */
    public boolean tap(String text) throws Exception {
        if (text.equals("@up") || text.equals("@down")) {
            return swipe(text.equals("@up"));
        }
        if (text.equals("@back")) {
            say("back");
            // as the back key on a device: down and up to the focused window (a shown dialog, else the top activity)
            long now = SystemClock.uptimeMillis();
            input(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            input(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            return true;
        }
        if (text.matches("@\\d+,\\d+")) {
            say("tap at " + text.substring(1));
            String[] point = text.substring(1).split(",");
            touch(Integer.parseInt(point[0]), Integer.parseInt(point[1]));
            return true;
        }
        if (text.startsWith("js:")) {
            return call(text.substring(3));
        }
        if (text.startsWith("#") && find(text.substring(1)) != null) {
            say("tap " + text);
            return find(text.substring(1)).performClick();
        }
        if (text.startsWith("/") || text.contains("://")) {
            route(text, null);
            return true;
        }
        int equals = text.indexOf('=');
        if (equals > 0) {
            return type(text.substring(0, equals), text.substring(equals + 1));
        }
        for (View root : roots()) {
            View view = findText(root, text);
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                say("tap " + text);
                return view.performClick();
            }
        }
        say("nothing shown reads " + text);
        return false;
    }

    /**
     * Calls a bridge method of the shown web page as the page's script would ("name arg1 arg2", the
     * last argument taking the rest of the line), since no page script runs here.
     */
    public boolean call(String line) {
        String name = line.split(" ", 2)[0];
        for (View root : roots()) {
            WebView web = webView(root);
            Object bridge = web == null ? null : shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
            for (Method method : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    String[] args = Arrays.copyOfRange(line.split(" ", method.getParameterCount() + 1), 1,
                            method.getParameterCount() + 1);
                    try {
                        say("page calls " + name + ", answered " + method.invoke(bridge, (Object[]) args));
                    } catch (ReflectiveOperationException e) {
                        say("page call " + name + " failed: " + e.getCause());
                    }
                    return true;
                }
            }
        }
        say("no shown page has the bridge method " + name);
        return false;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Types the text key by key into the shown field whose hint (or text) is the given one, or ("#id")
     * the shown view of that id; a view that is no EditText gets it as the soft keyboard sends it: a tap
     * focuses it, then key events go to the focused view.
     */
    public boolean type(String field, String text) {
        for (View root : roots()) {
            View view = field.startsWith("#") ? find(field.substring(1)) : findText(root, field);
            if (view instanceof EditText) {
                say("type " + text + " into " + field);
                for (char c : text.toCharArray()) {
                    ((EditText) view).append(String.valueOf(c));
                }
                return true;
            } else if (view != null && field.startsWith("#")) {
                say("type " + text + " into " + field + " as key events");
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                touch(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                for (char c : text.toCharArray()) {
                    KeyEvent[] keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(new char[]{c});
                    for (KeyEvent key : keys != null ? keys : new KeyEvent[]{new KeyEvent(SystemClock.uptimeMillis(),
                            String.valueOf(c), KeyCharacterMap.VIRTUAL_KEYBOARD, 0)}) {
                        input(key);
                    }
                }
                return true;
            }
        }
        say("no field shown reads " + field);
        return false;
    }

    /** A finger's tap at the screen point: down and up touch events to the window there. */
    private void touch(int x, int y) {
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            input(event);
            event.recycle();
        }
    }

    /**
     * Hands an input event to the window the device's input would: a key to the top focusable window,
     * a touch (at screen x,y) to the top touchable window holding that point or taking every touch (modal).
     */
    private void input(InputEvent event) {
        List<View> roots = roots();
        View window = roots.get(0);
        int[] at = new int[2];
        for (int i = roots.size() - 1; i > 0 && window == roots.get(0); i--) {
            int flags = ((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags;
            roots.get(i).getLocationOnScreen(at);
            Rect rect = new Rect(at[0], at[1], at[0] + roots.get(i).getWidth(), at[1] + roots.get(i).getHeight());
            if (event instanceof KeyEvent ? (flags & FLAG_NOT_FOCUSABLE) == 0 : (flags & FLAG_NOT_TOUCHABLE) == 0
                    && ((flags & (FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL)) == 0
                    || rect.contains((int) ((MotionEvent) event).getX(), (int) ((MotionEvent) event).getY()))) {
                window = roots.get(i);
            }
        }
        if (event instanceof KeyEvent) {
            window.dispatchKeyEvent((KeyEvent) event);
        } else {
            window.getLocationOnScreen(at);
            ((MotionEvent) event).offsetLocation(-at[0], -at[1]);
            window.dispatchTouchEvent((MotionEvent) event);
        }
    }

    /**
     * The device's processes: the app killing its own one ends it (MainTabActivity's killAppProcess, then
     * its System.exit ends the JVM), which the host says first.
     */
    @Implements(android.os.Process.class)
    public static class Exit extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            if (pid == android.os.Process.myPid()) {
                say("the app ends its own process: the JVM ends here");
            }
            ShadowProcess.killProcess(pid);
        }
    }

    /** Signs the seed's phone in through the app's own login screens (the SMS code login). */
    public void signIn(String mobile, long wait) throws Exception {
        if (ServiceImpl.userService() == null) {
            say("no user service: no sign-in");
            return;
        }
        if (ServiceImpl.userService().checkLoginStateOrPresent()) {
            say("already signed in");
            return;
        }
        if (!settle(() -> find("et_phone") != null, wait)) {
            say("no login screen shown (top: " + name(top()) + ")");
            return;
        }
        Activity login = top();
        EditText phone = (EditText) find("et_phone");
        for (char c : mobile.toCharArray()) {
            phone.append(String.valueOf(c));
        }
        find("tv_code").performClick();
        if (!settle(() -> server.smsCode(mobile) != null, wait)) {
            say("no SMS code sent to " + mobile + " (" + ShadowToast.getTextOfLatestToast() + ")");
            return;
        }
        ((EditText) find("et_code")).setText(server.smsCode(mobile));
        find("tv_go").performClick();
        if (settle(() -> top() != login, wait)) {
            say("signed in as " + mobile);
        } else {
            say("sign-in did not finish (" + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** Prints the shown texts of the windows on top and saves them as a PNG. */
    public void show() throws Exception {
        Activity top = top();
        say("top: " + name(top));
        List<View> roots = roots();
        for (View root : roots) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            for (String text : texts) {
                System.out.println("    " + text);
            }
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && ShadowToast.getTextOfLatestToast() == null && toast.getView() instanceof TextView) {
            say("last toast: " + ((TextView) toast.getView()).getText());
        } else if (ShadowToast.getTextOfLatestToast() != null) {
            say("last toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (top == null) {
            return;
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            say("no PNG: Robolectric's graphics are not native (add -Drobolectric.graphicsMode=NATIVE)");
            return;
        }
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File png = new File(System.getProperty("out", "target/start-" + top.getClass().getSimpleName() + ".png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("saved " + png.getAbsolutePath());
    }

    /** The shown view with that id name in the windows on top, or null. */
    public View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; id != 0 && i >= 0; i--) {
            View view = shown(roots.get(i), id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The first view with that id under view that is shown on screen (others of that id may be hidden), or null. */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The window roots that are shown: the top activity's and the dialogs and popups over it, laid out
     * and drawn as the device's next frame does (scrolls move on as they are drawn) before they are read.
     */
    List<View> roots() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return roots;
        }
        View decor = top.getWindow().getDecorView();
        roots.add(decor);
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        boolean above = false;
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root == decor) {
                above = true;
            } else if (above && root != null && root.isShown()) {
                roots.add(root);
            }
        }
        for (View root : roots) {
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        return roots;
    }

    /** Starts what the app started (activities, and services), and closes what it finished. */
    void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Activity top = top();
        // Robolectric hands the started intents back newest first: open them in the order started
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
                next != null; next = shadowOf(top).getNextStartedActivityForResult()) {
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult next : started) {
            open(next.intent, top(), next.requestCode);
        }
        for (Intent service = shadowOf(app).getNextStartedService(); service != null;
                service = shadowOf(app).getNextStartedService()) {
            startService(service);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Opened opened = stack.get(i);
            if (opened.controller.get().isFinishing()) {
                close(i);
            }
        }
        Opened last = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (last != null && !last.resumed) {
            last.controller.restart().resume();
            last.resumed = true;
        }
    }

    @SuppressWarnings("unchecked")
    void open(Intent intent, Activity caller, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.PermissionsRequest asked = caller == null ? null : shadowOf(caller).getLastRequestedPermission();
        if (PERMISSIONS.equals(intent.getAction()) && asked != null) {
            // the system's permission dialog: the user allows what is asked
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            say("allowed " + Arrays.toString(asked.requestedPermissions));
            // as Android does when it hands the answer back: the activity may ask again
            ReflectionHelpers.setField(caller, "mHasCurrentPermissionsRequest", false);
            caller.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                if (!handImage(intent, caller)) {
                    say("started outside the app (no activity here): " + intent);
                }
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            say(component.getClassName() + " is not in the build");
            return;
        }
        say("open " + cls.getName());
        Opened below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        try {
            Opened opened = new Opened(Robolectric.buildActivity(cls, intent), caller, requestCode);
            stack.add(opened);
            opened.controller.setup();
        } catch (RuntimeException e) {
            say(cls.getName() + " failed to start: " + e);
            e.printStackTrace(System.out);
            stack.remove(stack.size() - 1);
            if (below != null) {
                below.controller.resume();
                below.resumed = true;
            }
            return;
        }
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.stop();
        }
    }

    private void close(int index) {
        Opened opened = stack.remove(index);
        Activity activity = opened.controller.get();
        say("close " + activity.getClass().getName());
        if (opened.resumed) {
            opened.controller.pause();
        }
        opened.controller.stop().destroy();
        if (opened.caller != null && opened.requestCode >= 0) {
            ShadowActivity shadow = shadowOf(activity);
            shadowOf(opened.caller).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /**
     * Robolectric hands a bound connection the binder registered before the bind: the manifest's
     * services are created at launch, so that the app's bindService gets theirs (Android creates
     * them at the first start or bind).
     */
    private void prepareServices(Application app) {
        try {
            ServiceInfo[] infos = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : infos == null ? new ServiceInfo[0] : infos) {
                Class<? extends Service> cls = Class.forName(info.name).asSubclass(Service.class);
                Service service = Robolectric.buildService(cls).create().get();
                ComponentName name = new ComponentName(app, cls);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                        new Intent(app, cls), name, service.onBind(new Intent(app, cls)));
                services.add(service);
            }
        } catch (Exception e) {
            say("services not prepared: " + e);
        }
    }

    private void startService(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        for (Service service : services) {
            if (service.getClass().getName().equals(name)) {
                service.onStartCommand(intent, 0, 1);
                return;
            }
        }
        say("started service not in the manifest: " + intent);
    }

    private static Object value(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e2) {
                return text;
            }
        }
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view instanceof EditText && ((EditText) view).length() == 0 && text.equals(String.valueOf(((EditText) view).getHint()))
                || text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription()))
                && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof WebView) {
            // no page script runs here: the page loaded (each script the app sent to it is printed when sent)
            out.add("[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (TextUtils.isEmpty(text) && view instanceof EditText) {
                text = ((EditText) view).getHint() == null ? null : "[" + ((EditText) view).getHint() + "]";
            }
            if (!TextUtils.isEmpty(text)) {
                out.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Installs a package on the device's package manager, with the URL scheme its client answers
     * (what the app asks Android for to learn whether WeChat, QQ or Weibo is installed).
     */
    private void install(String packageName) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        String scheme = packageName.equals("com.tencent.mm") ? "weixin" : packageName.equals("com.tencent.mobileqq") ? "mqq"
                : packageName.equals("com.sina.weibo") ? "sinaweibo" : null;
        if (scheme != null) {
            ComponentName entry = new ComponentName(packageName, packageName + ".UrlSchemeEntry");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(scheme);
            packages.addActivityIfNotPresent(entry);
            packages.addIntentFilterForActivity(entry, filter);
        }
        say("installed " + packageName + (scheme == null ? "" : " (" + scheme + "://)"));
    }

    /**
     * The device's album (ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE) with -Dimage: the album answers
     * the image file's uri, the camera writes the image to the output uri the intent gives; the answer
     * reaches the caller's onActivityResult as those apps' answers do. Answers whether it was handed.
     */
    private boolean handImage(Intent intent, Activity caller) {
        String image = System.getProperty("image");
        boolean album = Intent.ACTION_PICK.equals(intent.getAction());
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (TextUtils.isEmpty(image) || caller == null
                || !album && !(MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && output != null)) {
            return false;
        }
        File file = new File(image).getAbsoluteFile();
        if (!album) {
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : caller.getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            } catch (IOException e) {
                say("the camera could not write " + output + ": " + e);
                return true;
            }
        }
        say((album ? "the album hands back " : "the camera hands back ") + file);
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, album ? new Intent().setData(Uri.fromFile(file)) : null);
        return true;
    }

    /**
     * Swipes the shown scrollable list as a finger does (touch events down, moves and up on the screen
     * over it): up = the finger moves up (the content scrolls on, load more at its end), down =
     * the finger moves down (pull to refresh at the top).
     */
    public boolean swipe(boolean up) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View list = scrollable(roots.get(i), null);
            Rect rect = new Rect();
            if (list == null || !list.getGlobalVisibleRect(rect)) {
                continue;
            }
            int[] at = new int[2];
            roots.get(i).getLocationOnScreen(at);
            rect.offset(at[0], at[1]);
            say("swipe " + (up ? "up" : "down") + " " + list.getClass().getName());
            float from = rect.top + rect.height() * (up ? 0.8f : 0.2f);
            float to = rect.top + rect.height() * (up ? 0.2f : 0.8f);
            long down = SystemClock.uptimeMillis();
            for (int step = 0; step <= 11; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, rect.exactCenterX(),
                        from + (to - from) * Math.min(step, 10) / 10, 0);
                event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
                input(event);
                event.recycle();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            return true;
        }
        say("no scrollable list shown");
        return false;
    }

    /** The shown list scrolling vertically with the largest area on screen (under view, or best). */
    private static View scrollable(View view, View best) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return best;
        }
        Rect bestRect = new Rect();
        if ((view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()
                || view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollView)
                && (best == null || !best.getGlobalVisibleRect(bestRect)
                || rect.width() * rect.height() > bestRect.width() * bestRect.height())) {
            best = view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            best = scrollable(((ViewGroup) view).getChildAt(i), best);
        }
        return best;
    }

    /**
     * The device's web view as the host plays it: it is laid out as any view, a page load ends in the
     * client's onPageStarted and onPageFinished (posted to the main looper, as a browser calls them
     * once the page is loaded), and each script the app sends to a page is printed when it is sent,
     * since no page script runs here.
     */
    @Implements(WebView.class)
    public static class Browser extends ShadowWebView {
        @RealObject
        WebView real;

        /** The browser's view takes the frame its parent lays it out in (Robolectric's has no size). */
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return real.new PrivateAccess().super_setFrame(left, top, right, bottom);
        }

        @Override
        @Implementation
        protected void setWebViewClient(WebViewClient client) {
            performSuccessfulPageLoadClientCallbacks();
            super.setWebViewClient(client);
        }

        @Override
        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            say("script sent to " + getLastLoadedUrl() + ": " + script.substring(0, Math.min(script.length(), 500)));
        }
    }

    private static String name(Activity activity) {
        return activity == null ? "none" : activity.getClass().getName();
    }

    static void say(String line) {
        System.out.println("[start] " + line);
    }
}
