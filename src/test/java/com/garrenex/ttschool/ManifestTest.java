/*
 * Checks that SplashActivity is the launcher activity and that a FileProvider answers under the
 * package name plus ".providers".
 */
package com.garrenex.ttschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The manifest and the resources APK that aapt packs are what Robolectric starts the app from. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void launcherAndFileProviderComeFromTheManifest() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        assertEquals("com.garrenex.ttschool.activity.SplashActivity", info.activityInfo.name);
        File file = new File(context.getCacheDir(), "a.apk");
        // getUriForFile throws, rather than returning null, when the authority has no provider or
        // the cache folder is outside its configured paths, so the call itself is the check; a.apk
        // need not exist.
        assertNotNull(FileProvider.getUriForFile(context, context.getPackageName() + ".providers", file));
    }
}
