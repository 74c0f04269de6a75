/*
 * Single-method callback that is handed a ShareInfo to act on.
 */
package com.garrenex.ttschool.events;

import com.garrenex.ttschool.appcommon.model.ShareInfo;

public interface OnShareCall {
    void onShare(ShareInfo shareInfo);
}
