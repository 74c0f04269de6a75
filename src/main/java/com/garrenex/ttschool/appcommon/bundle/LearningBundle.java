/*
 * Turns a lesson segment description into download parameters for a zip bundle whose signature is
 * checked, identified by a hash of its four ids.
 */
package com.garrenex.ttschool.appcommon.bundle;

import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.libsdk.encryption.Md5Utils;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;

import java.util.Map;

public class LearningBundle {
    public static BundleParams getBundleParams(BundleSegmentInfo bundleInfo) {
        BundleParams bundleParams = new BundleParams();
        // Course, chapter, goods plan and lesson ids are joined with hyphens, e.g. 7-2-15-3, and
        // hashed, so the same four ids always yield the same bundle id; a null id formats as
        // "null".
        bundleParams.setBundleId(Md5Utils.encrypt(String.format("%s-%s-%s-%s", bundleInfo.getCourseId(), bundleInfo.getChapterId(), bundleInfo.getGoodsPlanId(), bundleInfo.getLessonId())));
        bundleParams.setBundleUrl(bundleInfo.getSegmentFile());
        bundleParams.setSignature(bundleInfo.getSignature());
        bundleParams.setSignatureVerification(true);
        bundleParams.setSuffix("zip");
        // Writes into the map the params object returns rather than setting a new one.
        Map<String, Object> arguments = bundleParams.getArguments();
        arguments.put("courseId", bundleInfo.getCourseId());
        arguments.put("chapterId", bundleInfo.getChapterId());
        arguments.put("goodsPlanId", bundleInfo.getGoodsPlanId());
        arguments.put("lessonId", bundleInfo.getLessonId());
        bundleParams.setRecordPercent(true);
        return bundleParams;
    }
}
