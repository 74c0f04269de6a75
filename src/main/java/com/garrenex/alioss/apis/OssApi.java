package com.garrenex.alioss.apis;

import com.garrenex.alioss.beans.CertResponse;
import com.garrenex.alioss.beans.OssAuthResponse;
import com.garrenex.nets.annotations.BaseUrlTypeName;
import com.garrenex.nets.annotations.DataParam;
import com.garrenex.nets.annotations.GET;
import com.garrenex.nets.annotations.Param;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.enums.RequestContentType;

//需要切换api地址，所以必须要指定一个id
@BaseUrlTypeName(value = ApiKeys.ossAuthApi, contentType = RequestContentType.Json)
public interface OssApi {

    /**
     * 请求证书
     *
     * @return
     */
    @GET("/api/v1/app/cert")
    @DataParam(CertResponse.class)
    RetrofitParams requestCert();

    /**
     * oss授权
     *
     * @param nonceStr   随机字符串
     * @param folderType 文件维度
     * @return
     */
    @GET("/api/v1/oss/sts")
    @DataParam(OssAuthResponse.class)
    RetrofitParams ossAuth(@Param("nonceStr") String nonceStr, @Param("folderType") int folderType);
}
