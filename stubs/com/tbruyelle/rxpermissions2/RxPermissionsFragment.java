/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): a headless fragment that
 * asks Android for runtime permissions and hands the answer back. Own code, written from the
 * project's calls.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    interface OnResult {
        void onResult(Map<String, Boolean> granted, Map<String, Boolean> rationale);
    }

    /**
     * Pending callbacks live only in this instance, so they are lost if the fragment is recreated;
     * the library's fragment sets retain-instance and keeps its subjects.
     */
    private final Map<Integer, OnResult> pending = new HashMap<>();
    private int nextRequestCode = 42;

    void request(String[] permissions, OnResult onResult) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, onResult);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        OnResult onResult = pending.remove(requestCode);
        if (onResult == null) {
            return;
        }
        Map<String, Boolean> granted = new HashMap<>();
        Map<String, Boolean> rationale = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean isGranted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            granted.put(permissions[i], isGranted);
            rationale.put(permissions[i], !isGranted && shouldShowRequestPermissionRationale(permissions[i]));
        }
        onResult.onResult(granted, rationale);
    }
}
