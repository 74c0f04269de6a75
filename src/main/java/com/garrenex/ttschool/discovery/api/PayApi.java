/*
 * Declares the pay-channel request as a GET on the pay-channel list path carrying a form-encoded
 * device parameter. The response is parsed into PayChannels, and the base URL is picked by the
 * type value on the interface annotation.
 */
package com.garrenex.ttschool.discovery.api;

import com.garrenex.nets.annotations.BaseUrlTypeName;
import com.garrenex.nets.annotations.DataParam;
import com.garrenex.nets.annotations.GET;
import com.garrenex.nets.annotations.Param;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.enums.RequestContentType;
import com.garrenex.ttschool.discovery.model.PayChannels;

@BaseUrlTypeName(value = 36529, contentType = RequestContentType.Form)
public interface PayApi {

    @GET("/api/v1/payChannel/list")
    @DataParam(PayChannels.class)
    RetrofitParams getPayChannel(@Param("device") int device);

}
