package com.garrenex.ttschool.appcommon.apis;

import com.garrenex.nets.annotations.BaseUrlTypeName;
import com.garrenex.nets.annotations.DataParam;
import com.garrenex.nets.annotations.POST;
import com.garrenex.nets.annotations.Param;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.enums.RequestContentType;

/**
 * 通用接口
 */
@BaseUrlTypeName(value = 14583, contentType = RequestContentType.Json)
public interface CommonApi {
    /**
     * 上报视频播放结果
     * @param bean 服务端访问参数
     * @return 代理对象
     */
    @POST("/api/v1/play/report")
    @DataParam(BaseBean.class)
    RetrofitParams playReport(@Param(isJson = true) Object bean);
}
