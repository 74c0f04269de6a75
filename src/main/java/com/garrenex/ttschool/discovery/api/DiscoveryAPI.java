/*
 * Relative endpoint paths for the discovery screens and for the order and payment flow, kept as
 * string constants written without a leading slash. PayApi uses its own slash-prefixed copy of the
 * pay-channel path instead of these constants.
 */
package com.garrenex.ttschool.discovery.api;

public class DiscoveryAPI {
    public static final String AccountInfo = "api/v1/account/info";

    public static final String Privacy = "api/v1/app/privacy";

    //首页
    public static final String DiscoveryHome = "api/v1/home";
    //我的学习
    public static final String Recently = "api/v1/play/history";
    //课程中心
    public static final String CourseZone = "api/v1/goods/center";
    //免费课程
    public static final String FreeZone = "api/v1/goods/free";

    //查询可用支付方式
    public static final String PayChannel = "api/v1/payChannel/list";

    //创建订单
    public static final String CreateOrder = "api/v1/goodsOrder/create";
    //支付订单
    public static final String PayOrder = "api/v1/goodsOrder/pay";
    //订单状态
    public static final String OrderStatus = "api/v1/goodsOrder/info";

}
