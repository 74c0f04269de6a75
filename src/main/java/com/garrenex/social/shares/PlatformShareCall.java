/*
 * Implements the share customizing callback with an empty onShare, so every platform's share
 * parameters are left untouched.
 */
package com.garrenex.social.shares;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class PlatformShareCall implements ShareContentCustomizeCallback {
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
    }
}
