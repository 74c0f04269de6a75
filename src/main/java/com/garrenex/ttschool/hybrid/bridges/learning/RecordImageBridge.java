/*
 * Receives a base64 image from the page, writes it as a PNG file in the learning directory and
 * records the file path in the learning cache. record first saves the page's report data, then
 * runs the ObservableComponent, whose subscribeWith decodes the image and saves it and whose
 * nextWith stores the path and answers the page's callback. The web view and segment info are kept
 * in fields set by record and read later in nextWith, so each record call replaces them.
 */
package com.garrenex.ttschool.hybrid.bridges.learning;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.garrenex.libsdk.observable.ObservableComponent;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.mixed.H5WebView;
import com.garrenex.storage.DerivedCache;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.storage.files.StorageUtils;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.beans.LearningLocalInfo;
import com.garrenex.ttschool.appcommon.beans.ReportStuSegmentBridgeParams;
import com.garrenex.ttschool.appcommon.enums.DirNames;

import java.io.File;

/**
 * 创建描述：图片
 */
public class RecordImageBridge {
    private H5WebView h5WebView;
    private BundleSegmentInfo segmentInfo;

    /**
     * Converts the page's image string to a saved file in subscribeWith and consumes that file in
     * nextWith, with the same params array passed to both.
     */
    private ObservableComponent<File, ReportStuSegmentBridgeParams> base64ToFileComponent = new ObservableComponent<File, ReportStuSegmentBridgeParams>() {
        @Override
        protected File subscribeWith(ReportStuSegmentBridgeParams[] params) throws Exception {
            ReportStuSegmentBridgeParams bridgeParams = params[0];
            // The directory name is a dot plus the enum name, the same learning directory the
            // audio bridge uses.
            File learningDir = DirectoryUtils.getInstance().getDirectory(String.format(".%s", DirNames.learing.name()));
            Bitmap bitmap = stringToBitmap(bridgeParams.getImage());
            // A GUID without separators gives each image a fresh name, so earlier images are not
            // overwritten.
            return StorageUtils.saveBitmap(learningDir, String.format("%s.png", GlobalUtils.getGuidNoConnect()), bitmap);
        }

        public Bitmap stringToBitmap(String string) {
            Bitmap bitmap = null;
            try {
                // Only the text after the first comma is decoded, as in a data URL of the form
                // "data:image/png;base64,<data>"; a string with no comma throws, is caught, and
                // null is returned.
                byte[] decode = Base64.decode(string.split(",")[1], Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void nextWith(File file, ReportStuSegmentBridgeParams[] params) {
            // When no file results, nothing is cached and the page's callback is not answered.
            if (file != null && file.exists()) {
                ReportStuSegmentBridgeParams bridgeParams = params[0];
                bridgeParams.setImage("");//清空内存
                // The entry is found from the bundle's segment info and these params, then only
                // its image path is updated.
                LearningLocalInfo learningInfo = LearningCache.getLearningInfo(segmentInfo, bridgeParams);
                learningInfo.setImageFilePath(file.getAbsolutePath());
                LearningCache.saveLearningInfo(learningInfo);
                long segmentId = bridgeParams.getSegmentId();
                String reviewKey = "7f844fc9498b3d77" + segmentId;
                // If the per-segment flag is set it is removed instead of answering the page.
                if (DerivedCache.getInstance().getBoolean(reviewKey)) {
                    DerivedCache.getInstance().remove(reviewKey);
                } else {
                    // The page's callback receives an empty payload as a completion signal.
                    h5WebView.callHandle(bridgeParams.getCallbackId(), "");
                }
            }
        }
    };

    public void record(H5WebView h5WebView, BundleSegmentInfo segmentInfo, String content) {
        // Content that is not JSON is ignored with no reply to the page.
        if (ObjectJudge.isJson(content)) {
            this.h5WebView = h5WebView;
            this.segmentInfo = segmentInfo;
            // The report data is parsed and saved to the cache before the image is converted, so
            // the entry exists when nextWith looks it up.
            ReportStuSegmentBridgeParams bridgeParams = LearningCache.prepareReportData(segmentInfo, content);
            LearningCache.saveLearningInfo(segmentInfo, bridgeParams);
            base64ToFileComponent.build(bridgeParams);
        }
    }
}
