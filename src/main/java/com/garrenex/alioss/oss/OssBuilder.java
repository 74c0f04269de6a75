/*
 * Builds an OSS client from cached temporary credentials. The key id, secret and token go into an
 * STS credential provider, the endpoint comes from the same info, and fixed network settings
 * apply. Each call creates a new client, and ResumableUpload calls it once per submit.
 */
package com.garrenex.alioss.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.garrenex.alioss.beans.AuthLocalInfo;
import com.garrenex.libsdk.launchs.LauncherState;

public class OssBuilder {

    public OSSClient initialize(AuthLocalInfo authInfo) {
        OSSCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(authInfo.getKeyId(), authInfo.getSecret(), authInfo.getToken()) {
                    @Override
                    public OSSFederationToken getFederationToken() {
                        return super.getFederationToken();
                    }
                };

        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are in milliseconds, so each is 15 seconds. A failed request is retried at
        // most twice, and at most five requests run at once.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        Context context = LauncherState.getApplicationContext();
        return new OSSClient(context, authInfo.getEndpoint(), credentialProvider, conf);
    }

}
