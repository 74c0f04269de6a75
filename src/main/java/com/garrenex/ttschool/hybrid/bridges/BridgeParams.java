/*
 * Turns launch BundleData into a WebParams by reading fixed keys: text and flags are copied
 * directly, segmentInfo and shareInfo are JSON strings parsed into beans, and screenOrientation is
 * converted from its string form.
 */
package com.garrenex.ttschool.hybrid.bridges;

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.enums.ScreenOrientation;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.model.ShareInfo;
import com.garrenex.ttschool.hybrid.beans.WebParams;

public class BridgeParams {

    public static WebParams getWebParams(BundleData bundleData){
        WebParams params = new WebParams();
        params.title = bundleData.getStringBundle("title");
        params.isHideTitle = bundleData.getBooleanBundle("isHideTitle");
        params.isTransparentTitle = bundleData.getBooleanBundle("isTransparentTitle");
        // An empty url here makes BasicBridge close the page during setup.
        params.url = bundleData.getStringBundle("url");
        params.segmentInfo = JsonUtils.parseT(bundleData.getStringBundle("segmentInfo"),BundleSegmentInfo.class);
        params.isShowShare = bundleData.getBooleanBundle("isShowShare");
        params.shareInfo = JsonUtils.parseT(bundleData.getStringBundle("shareInfo"),ShareInfo.class);
        params.screenOrientation = ScreenOrientation.getScreenOrientation(bundleData.getStringBundle("screenOrientation"));
        return params;
    }
}
