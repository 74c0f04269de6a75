/*
 * Decides whether a bundle already recorded in storage can serve a request and reports the answer
 * through the listener set beforehand. A bundle is rejected when the stored record has an empty
 * id, when verification is on and the request signature differs from the stored one, or when its
 * folder no longer matches the record. In the last two cases cleanBundle is also called with the
 * stored id and path.
 */
package com.garrenex.bundles;

import android.text.TextUtils;

import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.bundles.events.OnBundleValidationListener;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.files.StorageUtils;

import java.io.File;
import java.util.List;

/**
 * @Description : 资源包校验
 **/
class BundleValidation {

    private OnBundleValidationListener onBundleValidationListener;

    public void setOnBundleValidationListener(OnBundleValidationListener onBundleValidationListener) {
        this.onBundleValidationListener = onBundleValidationListener;
    }

    public void validaSignature(final BundleParams params) {
        // Without a listener nothing is checked and nothing is cleaned.
        if (onBundleValidationListener == null) return;

        BundleInfo bundleInfo = BundleHelper.getBundleInfo(params.getBundleId());

        // An empty id means no stored record exists for this bundle; nothing is cleaned in that
        // case.
        if (TextUtils.isEmpty(bundleInfo.getBundleId())) {
            onBundleValidationListener.onBundleValidateCall(false, bundleInfo, params);
            return;
        }

        if (params.isSignatureVerification() &&
                !TextUtils.equals(params.getSignature(), bundleInfo.getApiSignature())) {
            // The listener is told before cleanup runs.
            onBundleValidationListener.onBundleValidateCall(false, bundleInfo, params);
            //清理Bundle
            BundleHelper.cleanBundle(bundleInfo.getBundleId(), bundleInfo.getPath());
            return;
        }

        BundlePackageConfigInfo bundlePackageConfigInfo = checkBundleIntegrity(bundleInfo);
        if (!bundlePackageConfigInfo.isSuccess()) {
            onBundleValidationListener.onBundleValidateCall(false, bundleInfo, params);
            //清理Bundle
            BundleHelper.cleanBundle(bundleInfo.getBundleId(), bundleInfo.getPath());
            return;
        }

        onBundleValidationListener.onBundleValidateCall(true, bundleInfo, params);
    }

    /**
     * Starts from a failure result so every early return reports unusable; on success the parsed
     * package.json object itself comes back with success set.
     */
    private BundlePackageConfigInfo checkBundleIntegrity(BundleInfo bundleInfo) {
        BundlePackageConfigInfo packageConfigInfo = new BundlePackageConfigInfo();
        packageConfigInfo.setSuccess(false);
        try {
            bundleInfo.getVersion();
            File fileParent = new File(bundleInfo.getPath());
            File bundleFile = new File(fileParent, "package.json");
            if (!bundleFile.exists()) {
                return packageConfigInfo;
            }
            String content = StorageUtils.readContent(bundleFile);
            if (!ObjectJudge.isJson(content)) {
                return packageConfigInfo;
            }
            BundlePackageConfigInfo configInfo = JsonUtils.parseT(content, BundlePackageConfigInfo.class);
            if (configInfo == null || TextUtils.isEmpty(configInfo.getMain())) {
                return packageConfigInfo;
            }
            packageConfigInfo = configInfo;
            // Version and main in package.json must equal those recorded at save time, e.g. a
            // package.json now reading 1.0.1 fails against a stored 1.0.0.
            if (!TextUtils.equals(bundleInfo.getVersion(), packageConfigInfo.getVersion()) ||
                    !TextUtils.equals(bundleInfo.getMain(), packageConfigInfo.getMain())) {
                return packageConfigInfo;
            }
            if (!checkDirStructures(bundleInfo.getStructures())) {
                return packageConfigInfo;
            }
            packageConfigInfo.setSuccess(true);
        } catch (Exception e) {
            packageConfigInfo.setSuccess(false);
            Logger.error(e);
        }
        return packageConfigInfo;
    }

    /**
     * Fails on an empty record, an empty list, or any blank or missing path; files added since
     * saving are not detected.
     */
    private boolean checkDirStructures(String jsonStructures) {
        if (TextUtils.isEmpty(jsonStructures)) return false;
        List<String> structurePaths = JsonUtils.parseArray(jsonStructures, String.class);
        if (ObjectJudge.isNullOrEmpty(structurePaths)) return false;

        for (String p : structurePaths) {
            if (TextUtils.isEmpty(p)) {
                return false;
            }
            File markFile = new File(p);
            if (!markFile.exists()) {
                return false;
            }
        }
        return true;
    }
}
