/*
 * Tests PermissionManager.apply for a group holding only the camera permission, on a Robolectric
 * FragmentActivity. Results go to a consumer that appends each PermissionGrantedType to a list. If
 * the permission is already granted, apply reports granted. If it is denied, apply asks the
 * system, reports nothing until the request is answered, and reports a denial as askNeverAgain.
 */
package com.garrenex.libsdk.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.utils.CollectionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private FragmentActivity activity;
    /**
     * A new list for each test, since JUnit creates a new test instance for every test method.
     */
    private final List<PermissionGrantedType> results = new ArrayList<>();
    private final OnGrantedConsumer consumer = new OnGrantedConsumer() {
        @Override
        public void accept(PermissionGrantedType granted) {
            results.add(granted);
        }
    };

    @Before
    public void setUp() {
        // as the app's start (FrameConfig) does
        LauncherState.getInstance().onLauncher(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds the map passed to apply: one group keyed "CAMERA" holding the camera permission,
     * added through CollectionUtils.put.
     */
    private HashMap<String, Set<String>> cameraGroup() {
        HashMap<String, Set<String>> permissions = new HashMap<>();
        CollectionUtils.put(permissions, "CAMERA", Manifest.permission.CAMERA);
        return permissions;
    }

    @Test
    public void applyWhenGrantedReportsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow application grants the permission up front, so no request should be needed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        assertTrue(PermissionManager.getInstance().isGranted(activity, Manifest.permission.CAMERA));
        PermissionManager.getInstance().apply(activity, consumer, cameraGroup());
        // Idling lets any posted work finish before the result list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Collections.singletonList(PermissionGrantedType.granted), results);
    }

    @Test
    public void applyWhenUserDeniesReportsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        assertFalse(PermissionManager.getInstance().isGranted(activity, Manifest.permission.CAMERA));

        PermissionManager.getInstance().apply(activity, consumer, cameraGroup());
        shadowOf(Looper.getMainLooper()).idle();

        // the system asks the user; the user says no
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The consumer has not been called while the request is still unanswered.
        assertTrue(results.isEmpty());
        // The denial is delivered through the activity's onRequestPermissionsResult, with the
        // request's own code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // A denied answer is reported here as askNeverAgain, not as a plain denial.
        assertEquals(java.util.Collections.singletonList(PermissionGrantedType.askNeverAgain), results);
    }
}
