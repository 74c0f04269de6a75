/*
 * Gets temporary storage credentials for an upload and passes them to the subclass through
 * onAuthCall. takeAuth first looks up credentials cached in local storage under a key built from
 * the folder type, and uses them at once if they are complete and fresh enough. Otherwise a
 * certificate request yields a private key, and an auth request returns encrypted data.
 * signatureAnalysis then decrypts that data, caches the result and calls onAuthCall. Each failure
 * along this chain ends in onOssUploadComplete with false and a null result, if a listener is set,
 * so onAuthCall runs either inside takeAuth or later from a request callback.
 */
package com.garrenex.alioss.oss;

import android.text.TextUtils;

import com.garrenex.alioss.Constants;
import com.garrenex.alioss.apis.OssService;
import com.garrenex.alioss.beans.AuthLocalInfo;
import com.garrenex.alioss.beans.AuthLocalInfoSchema;
import com.garrenex.alioss.beans.CertResponse;
import com.garrenex.alioss.beans.OssAuthData;
import com.garrenex.alioss.beans.OssAuthResponse;
import com.garrenex.alioss.beans.OssResumableArguments;
import com.garrenex.alioss.events.OssResumableListener;
import com.garrenex.libsdk.encryption.RSAUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.storage.dynamic.DynamicStorage;
import com.garrenex.storage.dynamic.SqlOperator;
import com.garrenex.storage.dynamic.SqlWhereBuilder;

import java.util.Map;

public abstract class ResumableService {

    private OssService ossService;
    private OssResumableListener ossResumableListener;

    public ResumableService() {
        this.ossService = new OssService();
    }

    /**
     * The listener is optional; while it is null, failures in the credential chain are reported
     * nowhere.
     */
    public void setOssResumableListener(OssResumableListener ossResumableListener) {
        this.ossResumableListener = ossResumableListener;
    }

    /**
     * 获取口令 密钥与 服务器信息
     *
     * @param arguments =
     */
    public void takeAuth(final OssResumableArguments arguments) {
        // The asynchronous callbacks below report against these arguments, so uploads that
        // overlap keep their own. Credentials are cached per folder type.
        SqlWhereBuilder whereBuilder = SqlWhereBuilder.builder();
        whereBuilder.andWhere("key", SqlOperator.eq, Constants.authInfoKey + arguments.getFolderType());
        AuthLocalInfo authLocalInfo = DynamicStorage.getInstance().query(
                new AuthLocalInfoSchema(), whereBuilder, AuthLocalInfo.class);
        // A cache hit skips both network requests and calls the subclass synchronously.
        if (checkAuthInfo(authLocalInfo)) {
            onAuthCall(arguments, authLocalInfo);
        } else {
            // Cache miss or stale entry: the certificate response supplies the private key for the
            // auth request, and a certificate error ends the upload as failed.
            ossService.requestCert(new OnSuccessfulListener<CertResponse>() {
                @Override
                public void onSuccessful(CertResponse response, DataType dataType, Object... args) {
                    String privateKey = response.getData().getPrivateKey();
                    requestAuthInfo(privateKey, arguments);
                }

                @Override
                public void onError(ErrorType errorType, Object... args) {
                    if (ossResumableListener != null) {
                        ossResumableListener.onOssUploadComplete(arguments, false, null);
                    }
                }
            });
        }
    }

    /**
     * Accepts cached credentials only when every checked field is non-empty, they have not
     * expired, and at least 25% of their validity interval remains. That interval runs from
     * updateTime to expiration, both epoch milliseconds like System.currentTimeMillis. Example:
     * stored at 0 with expiration 1000, at time 800 the remainder is 200 and the percent is 20, so
     * new credentials are fetched; at time 700 the percent is 30 and the cache is reused.
     */
    private boolean checkAuthInfo(AuthLocalInfo authLocalInfo) {
        if (authLocalInfo == null) {
            return false;
        }
        // The nonce string is not part of this emptiness check, and expiration is tested
        // separately below.
        if (ObjectJudge.isEmpty(authLocalInfo.getKey(), authLocalInfo.getKeyId(),
                authLocalInfo.getSecret(), authLocalInfo.getToken(), authLocalInfo.getBucketName(),
                authLocalInfo.getEndpoint(), authLocalInfo.getFolder())
        ) {
            return false;
        }
        long expiration = authLocalInfo.getExpiration();
        long remainder = expiration - System.currentTimeMillis();
        if (remainder <= 0) {
            return false;
        }
        long expirationInterval = expiration - authLocalInfo.getUpdateTime();
        // Multiplying by 100d makes the division floating point, so a remainder smaller than the
        // interval does not truncate to zero.
        double percent = remainder * 100d / expirationInterval;
        return !(percent < 25D);
    }

    /**
     * 请求授权信息
     *
     * @param privateKey
     */
    private void requestAuthInfo(String privateKey, final OssResumableArguments arguments) {
        // Without a private key the encrypted answer could not be decrypted, so the chain stops
        // here before any auth request.
        if (TextUtils.isEmpty(privateKey)) {
            if (ossResumableListener != null) {
                ossResumableListener.onOssUploadComplete(arguments, false, null);
            }
            return;
        }
        // A fresh GUID identifies this auth request, and the private key goes along as the
        // trailing argument of ossAuth.
        String requestGuid = GlobalUtils.getGuidNoConnect();
        ossService.ossAuth(requestGuid, arguments.getFolderType(), new OnSuccessfulListener<OssAuthResponse>() {
            @Override
            public void onSuccessful(OssAuthResponse response, DataType dataType, Object... args) {
                OssAuthData data = response.getData();
                // The first extra argument delivered with the response is used as the decryption
                // key in signatureAnalysis.
                String receiveGuid = ConvertUtils.toString(args[0]);
                signatureAnalysis(data, receiveGuid, arguments);
            }

            @Override
            public void onError(ErrorType errorType, Object... args) {
                if (ossResumableListener != null) {
                    ossResumableListener.onOssUploadComplete(arguments, false, null);
                }
            }
        }, privateKey);
    }

    /**
     * 签名数据处理
     * 1 私钥解密信息信息
     * 2 反序列化  密钥 与 服务器信息
     * 3 保存信息
     *
     * @param data
     */
    private void signatureAnalysis(OssAuthData data, String privateKey, OssResumableArguments arguments) {
        // An empty payload cannot carry credentials, so the chain ends as failed without touching
        // the cache.
        if (TextUtils.isEmpty(data.getEncrypt())) {
            if (ossResumableListener != null) {
                ossResumableListener.onOssUploadComplete(arguments, false, null);
            }
            return;
        }
        // The payload is decrypted with the RSA private key; an empty result also ends as failed,
        // and nothing is stored.
        String text = RSAUtils.decryptByPrivateKey(privateKey, data.getEncrypt());
        if (TextUtils.isEmpty(text)) {
            if (ossResumableListener != null) {
                ossResumableListener.onOssUploadComplete(arguments, false, null);
            }
            return;
        }
        // The decrypted JSON supplies endpoint, keyId, secret and token, while bucket name, nonce,
        // folder and expiration come unencrypted from the response data.
        Map<String, Object> textStore = JsonUtils.parseKV(text);
        AuthLocalInfo authLocalInfo = new AuthLocalInfo();
        // Same key that takeAuth queries, so insertOrReplace overwrites the cached entry of this
        // folder type.
        authLocalInfo.setKey(Constants.authInfoKey + arguments.getFolderType());
        authLocalInfo.setBucketName(data.getBucketName());
        authLocalInfo.setNonceStr(data.getNonceStr());
        authLocalInfo.setFolder(data.getFolder());
        authLocalInfo.setExpiration(data.getExpiration());
        authLocalInfo.setEndpoint(ConvertUtils.toString(textStore.get("endpoint")));
        authLocalInfo.setKeyId(ConvertUtils.toString(textStore.get("keyId")));
        authLocalInfo.setSecret(ConvertUtils.toString(textStore.get("secret")));
        authLocalInfo.setToken(ConvertUtils.toString(textStore.get("token")));
        // updateTime marks the start of the validity interval that checkAuthInfo measures its 25%
        // threshold against.
        authLocalInfo.setUpdateTime(System.currentTimeMillis());
        DynamicStorage.getInstance().insertOrReplace(authLocalInfo);
        // The newly stored credentials are used right away, the same way as a cache hit in
        // takeAuth.
        onAuthCall(arguments, authLocalInfo);
    }

    /**
     * 验签成功回调
     *
     * @param arguments     =
     * @param authLocalInfo =
     */
    protected abstract void onAuthCall(OssResumableArguments arguments,
                                       AuthLocalInfo authLocalInfo);

}
