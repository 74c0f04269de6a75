/*
 * Registers the update-check URL in CdLibConfig under UrlKey.checkUpdateUrl, wrapped in an
 * OnEntryCall so it is resolved on first read. getUpgradeBaseUrl returns the trimmed URL, or ""
 * when none was set.
 */
package com.garrenex.libconfig;

import com.garrenex.libconfig.keys.UrlKey;
import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.events.OnEntryCall;

public class UpgradeConfig {

    /*检查app更新*/
    public static void setUpgradeBaseUrl(String url){
        UpgradeEntryCall entry = new UpgradeEntryCall(url);
        CdLibConfig.getInstance().addConfig(UrlKey.checkUpdateUrl, entry);
    }

    public static String getUpgradeBaseUrl(){
        return CdLibConfig.getInstance().getStringValue(UrlKey.checkUpdateUrl);
    }


    /**
     * The wrapper is required because CdLibConfig only yields values that implement OnEntryCall.
     */
    private static class UpgradeEntryCall implements OnEntryCall {
        private String url;

        public UpgradeEntryCall(String url) {
            this.url = url;
        }

        @Override
        public Object onEntryResult() {
            return url;
        }
    }


}
