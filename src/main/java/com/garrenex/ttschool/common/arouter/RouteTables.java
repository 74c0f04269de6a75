package com.garrenex.ttschool.common.arouter;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * ARouter finds its route tables by scanning the APK's dex files; a build that has none (the app
 * here runs from a jar) registers them the way ARouter's build plugin does: by class name through
 * LogisticsCenter.register, before ARouter.init. Tables whose class is not in the build are skipped.
 */
public class RouteTables {

    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes.";

    /**
     * The arouter-api's own tables (interceptor and autowired services) and the app's.
     */
    static final String[] TABLES = {
            "ARouter$$Root$$arouterapi",
            "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app",
            "ARouter$$Root$$mod_course",
            "ARouter$$Root$$mod_discovery",
            "ARouter$$Root$$mod_media",
            "ARouter$$Root$$mod_mine",
            "ARouter$$Providers$$mod_course",
            "ARouter$$Providers$$mod_discovery",
            "ARouter$$Providers$$mod_media",
    };

    private static boolean registered;

    /**
     * Registers every table once; call it before ARouter.init.
     */
    public static synchronized void register() {
        if (registered) {
            return;
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                if (isInBuild(ROUTES_PACKAGE + table)) {
                    register.invoke(null, ROUTES_PACKAGE + table);
                }
            }
            registered = true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables can't be registered", e);
        }
    }

    private static boolean isInBuild(String className) {
        try {
            Class.forName(className, false, RouteTables.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
