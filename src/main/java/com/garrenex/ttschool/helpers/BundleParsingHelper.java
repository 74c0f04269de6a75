/*
 * Derives bundle identity when a bundle is parsed: four route arguments joined by dashes are
 * passed through Md5Utils.encrypt to form the bundle id.
 */
package com.garrenex.ttschool.helpers;

import android.text.TextUtils;

import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.bundles.beans.ParsingBundleInfo;
import com.garrenex.bundles.events.OnBundleParsingListener;
import com.garrenex.libsdk.encryption.Md5Utils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.storage.files.FilenameUtils;

import java.util.Map;

public class BundleParsingHelper implements OnBundleParsingListener {
    @Override
    public ParsingBundleInfo onParsingBundleInfo(BundleParams bundleParams) {
        ParsingBundleInfo bundleInfo = new ParsingBundleInfo();
        Map<String, Object> params = bundleParams.getArguments();
        String courseId = ConvertUtils.toString(params.get("courseId"));
        String chapterId = ConvertUtils.toString(params.get("chapterId"));
        String goodsPlanId = ConvertUtils.toString(params.get("goodsPlanId"));
        String lessonId = ConvertUtils.toString(params.get("lessonId"));
        // For courseId 12, chapterId 3, goodsPlanId 7 and lessonId 45 the key is 12-3-7-45, so
        // equal argument sets give equal keys.
        String bundleId = String.format("%s-%s-%s-%s", courseId, chapterId, goodsPlanId, lessonId);
        bundleInfo.setBundleId(Md5Utils.encrypt(bundleId));
        // A name is derived from the URL's base name only when none was given; a given name is not
        // copied onto the returned info.
        if (TextUtils.isEmpty(bundleParams.getBundleName())) {
            bundleInfo.setBundleName(FilenameUtils.getBaseName(bundleParams.getBundleUrl()));
        }
        return bundleInfo;
    }
}
