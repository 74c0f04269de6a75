/*
 * Declares the update-check request: a GET to the check-update path with a platform parameter,
 * sent as JSON. It resolves against the base URL keyed by ApiKeys.basicApi, and the response is
 * typed as UpgradeResponse.
 */
package com.garrenex.basic.apis;

import com.garrenex.basic.bases.UpgradeResponse;
import com.garrenex.nets.annotations.BaseUrlTypeName;
import com.garrenex.nets.annotations.DataParam;
import com.garrenex.nets.annotations.GET;
import com.garrenex.nets.annotations.Param;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.enums.RequestContentType;

@BaseUrlTypeName(contentType = RequestContentType.Json, value = ApiKeys.basicApi)
public interface BasicApi {
    @DataParam(UpgradeResponse.class)
    @GET("/api/v1/app/checkUpdate")
    RetrofitParams checkUpdate(@Param("platform") String platform);

}
