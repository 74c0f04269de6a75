/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): runtime permissions as an
 * Observable, on Android's own permission API. Only the members the project calls. Own code,
 * written from its callers.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Revoked by device policy (the user cannot grant it).
     */
    public boolean isRevoked(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.getPackageManager().isPermissionRevokedByPolicy(permission, context.getPackageName());
    }

    /**
     * Asks for the permissions not yet granted and emits one combined Permission: granted when all
     * are, rationale when any denied one may be asked again. Already granted: emitted at once.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final String names = join(permissions);
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                // An empty permission list lands here and is reported granted with no names;
                // RxPermissions throws IllegalArgumentException for a request with no permissions.
                if (missing.isEmpty()) {
                    emitter.onNext(new Permission(names, true, false));
                    emitter.onComplete();
                    return;
                }
                // One revoked permission ends the request at once with a denied result, and
                // nothing is asked; RxPermissions still asks for the other missing permissions and
                // folds every answer into the combined result.
                for (String permission : missing) {
                    if (isRevoked(permission)) {
                        emitter.onNext(new Permission(names, false, false));
                        emitter.onComplete();
                        return;
                    }
                }
                getFragment().request(missing.toArray(new String[0]), new RxPermissionsFragment.OnResult() {
                    @Override
                    public void onResult(Map<String, Boolean> granted, Map<String, Boolean> rationale) {
                        boolean allGranted = true;
                        boolean anyRationale = false;
                        for (String permission : missing) {
                            if (!Boolean.TRUE.equals(granted.get(permission))) {
                                allGranted = false;
                                anyRationale |= Boolean.TRUE.equals(rationale.get(permission));
                            }
                        }
                        emitter.onNext(new Permission(names, allGranted, anyRationale));
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private RxPermissionsFragment getFragment() {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) fragment;
        }
        RxPermissionsFragment permissionsFragment = new RxPermissionsFragment();
        fragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNowAllowingStateLoss();
        return permissionsFragment;
    }

    private static String join(String[] permissions) {
        StringBuilder builder = new StringBuilder();
        for (String permission : permissions) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(permission);
        }
        return builder.toString();
    }
}
