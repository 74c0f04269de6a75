/*
 * Keeps learning progress in DynamicStorage, one row per MD5 key built from the goods, chapter,
 * course, plan, lesson, segment and question ids. Question rows use the real question id, while
 * segment rows use question id 0. The getLearningInfo overloads load the row for a key, or create
 * a new one, and copy the reported values onto it without saving. The save overloads do the same
 * and then insertOrReplace the row. The prepare methods parse the page's JSON and fill in missing
 * ids and the package version from the bundle's segment info.
 */
package com.garrenex.ttschool.hybrid.bridges.learning;

import android.text.TextUtils;

import com.garrenex.libsdk.encryption.Md5Utils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.storage.dynamic.DynamicStorage;
import com.garrenex.storage.dynamic.SqlOperator;
import com.garrenex.storage.dynamic.SqlWhereBuilder;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.beans.LearningLocalInfo;
import com.garrenex.ttschool.appcommon.beans.LearningLocalInfoSchema;
import com.garrenex.ttschool.appcommon.beans.ReportStuSegmentBridgeParams;
import com.garrenex.ttschool.appcommon.beans.ReportStuSegmentDetail;
import com.garrenex.ttschool.appcommon.beans.SegmentFinishInfo;

public class LearningCache {

    /**
     * Example: ids 1,2,3,4,5,6,7 give "1_2_3_4_5_6_7" before hashing. Changing the order or the
     * separator would orphan rows stored under earlier keys.
     */
    private static String getCacheKey(int goodsId, int chapterId, int courseId, int goodsPlanId, int lessonId, int segmentId, int questionId) {
        return Md5Utils.encrypt(String.format("%s_%s_%s_%s_%s_%s_%s", goodsId, chapterId, courseId, goodsPlanId, lessonId, segmentId, questionId));
    }

    public static String getCacheKey(BundleSegmentInfo segmentInfo, int segmentId, int questionId) {
        return getCacheKey(segmentInfo.getGoodsId(), segmentInfo.getChapterId(), segmentInfo.getCourseId(), segmentInfo.getGoodsPlanId(), segmentInfo.getLessonId(), segmentId, questionId);
    }

    public static String getSegmentCacheKey(BundleSegmentInfo segmentInfo, int segmentId) {
        return getCacheKey(segmentInfo.getGoodsId(), segmentInfo.getChapterId(), segmentInfo.getCourseId(), segmentInfo.getGoodsPlanId(), segmentInfo.getLessonId(), segmentId, 0);
    }

    /**
     * This never returns null: a missing row becomes a new record. The key is filled in so that
     * saveLearningInfo will accept the record.
     */
    public static LearningLocalInfo getLearningInfo(String key) {
        SqlWhereBuilder whereBuilder = SqlWhereBuilder.builder();
        whereBuilder.andWhere("key", SqlOperator.eq, key);
        LearningLocalInfo info = DynamicStorage.getInstance().query(new LearningLocalInfoSchema(), whereBuilder, LearningLocalInfo.class);
        if (info == null) {
            info = new LearningLocalInfo();
        }
        if (TextUtils.isEmpty(info.getKey())) {
            info.setKey(key);
        }
        return info;
    }

    /**
     * A record without a key is skipped silently.
     */
    public static void saveLearningInfo(LearningLocalInfo localInfo) {
        if (localInfo == null || TextUtils.isEmpty(localInfo.getKey())) {
            return;
        }
        DynamicStorage.getInstance().insertOrReplace(localInfo);
    }

    /**
     * The existing question row is merged with the new report values. The answer is stored as JSON
     * text, and nothing is written here.
     */
    public static LearningLocalInfo getLearningInfo(BundleSegmentInfo segmentInfo, ReportStuSegmentBridgeParams params) {
        ReportStuSegmentDetail detail = params.getDetail();
        String key = getCacheKey(segmentInfo, params.getSegmentId(), detail.getQuestionId());
        LearningLocalInfo localInfo = getLearningInfo(key);
        localInfo.setQuestionId(detail.getQuestionId());
        localInfo.setAnswer(JsonUtils.toJson(detail.getAnswer()));
        localInfo.setCount(detail.getCount());
        localInfo.setFinishTime(params.getFinishTime());
        localInfo.setLastQuestion(detail.isLastQuestion());
        localInfo.setLastSegment(params.isLastSegment());
        localInfo.setLessonPackageVersion(params.getLessonPackageVersion());
        localInfo.setStar(detail.getStar());
        localInfo.setType(detail.getType());
        return localInfo;
    }

    /**
     * The existing segment row (question id 0) is merged with the segment finish values, including
     * the segment finish time.
     */
    public static LearningLocalInfo getLearningInfo(BundleSegmentInfo segmentInfo, SegmentFinishInfo finishInfo) {
        String key = getSegmentCacheKey(segmentInfo, finishInfo.getSegmentId());
        LearningLocalInfo localInfo = getLearningInfo(key);
        localInfo.setChapterId(finishInfo.getChapterId());
        localInfo.setCourseId(finishInfo.getCourseId());
        localInfo.setSegmentFinishTime(finishInfo.getFinishTime());
        localInfo.setGoodsPlanId(finishInfo.getGoodsPlanId());
        localInfo.setFinishLesson(finishInfo.isFinishLesson());
        localInfo.setLessonId(finishInfo.getLessonId());
        localInfo.setLessonPackageVersion(finishInfo.getLessonPackageVersion());
        localInfo.setSegmentId(finishInfo.getSegmentId());
        return localInfo;
    }

    public static void saveLearningInfo(BundleSegmentInfo segmentInfo, ReportStuSegmentBridgeParams params) {
        LearningLocalInfo localInfo = getLearningInfo(segmentInfo, params);
        DynamicStorage.getInstance().insertOrReplace(localInfo);
    }

    /**
     * The merged and saved record is returned so the caller can use it.
     */
    public static LearningLocalInfo saveLearningInfo(BundleSegmentInfo segmentInfo, SegmentFinishInfo finishInfo) {
        LearningLocalInfo localInfo = getLearningInfo(segmentInfo, finishInfo);
        DynamicStorage.getInstance().insertOrReplace(localInfo);
        return localInfo;
    }

    /**
     * deleteInTx removes every row whose key matches. A key with no row deletes nothing.
     */
    public static void deleteLearningInfo(String key) {
        SqlWhereBuilder whereBuilder = SqlWhereBuilder.builder();
        whereBuilder.andWhere("key", SqlOperator.eq, key);
        DynamicStorage.getInstance().deleteInTx(new LearningLocalInfoSchema(), whereBuilder);
    }

    /**
     * Ids of 0 or below count as absent and are taken from the segment info. For example, courseId
     * 0 in the JSON with a bundle courseId of 12 becomes 12. An empty package version falls back
     * to segmentInfo.getVersion().
     */
    public static ReportStuSegmentBridgeParams prepareReportData(BundleSegmentInfo segmentInfo, String params) {
        ReportStuSegmentBridgeParams bridgeParams = JsonUtils.parseT(params, ReportStuSegmentBridgeParams.class);
        if (bridgeParams.getCourseId() <= 0) {
            bridgeParams.setCourseId(segmentInfo.getCourseId());
        }
        if (bridgeParams.getChapterId() <= 0) {
            bridgeParams.setChapterId(segmentInfo.getChapterId());
        }
        if (bridgeParams.getGoodsPlanId() <= 0) {
            bridgeParams.setGoodsPlanId(segmentInfo.getGoodsPlanId());
        }
        if (bridgeParams.getLessonId() <= 0) {
            bridgeParams.setLessonId(segmentInfo.getLessonId());
        }
        if (TextUtils.isEmpty(bridgeParams.getLessonPackageVersion())) {
            bridgeParams.setLessonPackageVersion(segmentInfo.getVersion());
        }
        return bridgeParams;
    }

    /**
     * The same fallback rules as prepareReportData, applied to segment finish data.
     */
    public static SegmentFinishInfo prepareSegmentFinishInfo(BundleSegmentInfo segmentInfo, String params) {
        SegmentFinishInfo segmentFinishInfo = JsonUtils.parseT(params, SegmentFinishInfo.class);
        if (segmentFinishInfo.getCourseId() <= 0) {
            segmentFinishInfo.setCourseId(segmentInfo.getCourseId());
        }
        if (segmentFinishInfo.getChapterId() <= 0) {
            segmentFinishInfo.setChapterId(segmentInfo.getChapterId());
        }
        if (segmentFinishInfo.getGoodsPlanId() <= 0) {
            segmentFinishInfo.setGoodsPlanId(segmentInfo.getGoodsPlanId());
        }
        if (segmentFinishInfo.getLessonId() <= 0) {
            segmentFinishInfo.setLessonId(segmentInfo.getLessonId());
        }
        if (TextUtils.isEmpty(segmentFinishInfo.getLessonPackageVersion())) {
            segmentFinishInfo.setLessonPackageVersion(segmentInfo.getVersion());
        }
        return segmentFinishInfo;
    }

}
