/*
 * Stores the base address of the authorization API in the shared CdLibConfig registry under
 * Constants.ossResumableUrlKey, reads it back, and supplies the fixed name of the upload record
 * directory. UrlsProvider reads the address through getOssApiBaseUrl, so setOssApiBaseUrl has to
 * run before any request is made.
 */
package com.garrenex.alioss;

import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.events.OnEntryCall;

public class AliOssConfig {
    /**
     * 初始化和获取api服务地址
     * @param baseUrl
     */
    public static void setOssApiBaseUrl(String baseUrl) {
        // The registry receives an OnEntryCall rather than a plain string, and its onEntryResult
        // returns the address given here.
        OssApiUrl urls = new OssApiUrl(baseUrl);
        CdLibConfig.getInstance().addConfig(Constants.ossResumableUrlKey, urls);
    }

    public static String getOssApiBaseUrl() {
        return CdLibConfig.getInstance().getStringValue(Constants.ossResumableUrlKey);
    }

    /**
     * Always the constant from Constants; this class has no setter for it.
     */
    public static String getOssRecordDirName() {
        return Constants.ossRecord;
    }

    private static class OssApiUrl implements OnEntryCall {
        private String baseUrl;

        public OssApiUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public Object onEntryResult() {
            return baseUrl;
        }
    }
}
