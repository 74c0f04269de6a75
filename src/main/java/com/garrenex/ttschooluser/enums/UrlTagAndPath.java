/*
 * Each constant pairs a relative path with the UrlType that UrlsConfig uses to choose its domain;
 * the course and pay-success paths end in a %s query value, so UrlsConfig returns them with the
 * placeholder still in place.
 */
package com.garrenex.ttschooluser.enums;

/**
 * 相对路径
 */
public enum UrlTagAndPath {
    /**
     * 用户服务协议
     */
    use("help/94l7MXdyJjgNn257XGzPq3KwLYWmQ1Ev", UrlType.m),
    /**
     * 用户隐私保护政策
     */
    privacy("help/9xrK2ZNdlqe3n1VKK7VBg8GXYRQmbwv6", UrlType.m),
    /**
     * 儿童个人信息保护协议
     */
    protection("help/X1NdvPMgDrK7xLzwm3VYp4BnqjbRZ3w6", UrlType.m),
    /**
     * 注销账号帮助
     */
    cancellationAccount("help/YBxAEjMJZNmqKGV8bEz3XP16yanbL2Wp", UrlType.m),
    /**
     * 课程详情
     */
    courseDetail("l2/course/index.html?goodsId=%s", UrlType.share),
    /**
     * 购买成功
     */
    buySuccess("l2/paysuccess/index.html?orderId=%s", UrlType.share);

    /**
     * 相对路径
     */
    private String value = "";

    /**
     * 类型
     */
    private UrlType urlType;

    /**
     * The default "" on value is always overwritten here.
     */
    UrlTagAndPath(String value, UrlType urlType){
        this.value = value;
        this.urlType = urlType;
    }

    public String getValue(){
        return this.value;
    }

    public UrlType getUrlType() {
        return urlType;
    }

}
