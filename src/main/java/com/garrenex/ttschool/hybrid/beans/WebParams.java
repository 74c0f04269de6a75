/*
 * Public-field holder for a web page's launch settings, filled by BridgeParams.getWebParams and
 * read by BasicBridge during setup and sharing.
 */
package com.garrenex.ttschool.hybrid.beans;

import com.garrenex.libsdk.enums.ScreenOrientation;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.model.ShareInfo;

public class WebParams {
    public String title;
    public boolean isHideTitle;
    public boolean isTransparentTitle;
    public String url;
    public BundleSegmentInfo segmentInfo;
    public boolean isShowShare;
    public ShareInfo shareInfo;
    public ScreenOrientation screenOrientation;
}
