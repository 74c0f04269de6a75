/*
 * Resolves base URLs from a DomainTags and DomainType pair. When the ttschool.server system
 * property is non-empty, it overrides every lookup except the environment tag with type none.
 * Otherwise m and chatlink return fixed hosts, environment with none or null gives "", and api or
 * share pick a host from EnvironmentUtils: one for test, one for pre, and a third for anything
 * else.
 */
package com.garrenex.ttschooluser.configs;

import com.garrenex.environment.enums.Environment;
import com.garrenex.environment.utils.EnvironmentUtils;
import com.garrenex.ttschooluser.enums.DomainTags;
import com.garrenex.ttschooluser.enums.DomainType;

/**
 * 动态选择域名路径
 */
public class DomainConfig {

    /**
     * 本机替身服务地址（如 http://127.0.0.1:8080），设置后API、分享、页面域名都指向它
     */
    public static final String SERVER_PROPERTY = "ttschool.server";

    /**
     * 获取域名
     * @param domainTag
     */
    public static String getDomain(DomainTags domainTag){
        // Passes type none, so only the m and chatlink tags give a non-empty result;
        // getDomain(environment) always returns "".
        return getDomain(domainTag, DomainType.none);
    }

    /**
     * 获取api域名
     */
    public static String getApiDomain(){
        return getDomain(DomainTags.environment, DomainType.api);
    }

    /**
     * 获取分享域名
     */
    public static String getShareDomain(){
        return getDomain(DomainTags.environment, DomainType.share);
    }

    /**
     * 获取域名
     * @param domainTag
     * @param domainType
     */
    private static String getDomain(DomainTags domainTag, DomainType domainType){
        // The start and the tests point every domain at the stand-in server through this property.
        String server = System.getProperty(SERVER_PROPERTY);
        // With the property set, getDomain(m), getApiDomain() and getShareDomain() all return its
        // value, while getDomain(environment) skips this branch and returns "" below.
        if(server != null && !server.isEmpty() && (domainTag != DomainTags.environment
                || domainType == DomainType.api || domainType == DomainType.share)){
            return server;
        }
        if(domainTag == DomainTags.m){
            return "https://m.portal.example";
        }
        if(domainTag == DomainTags.chatlink){
            return "https://chat.assets.example";
        }
        // A null type is treated the same as none.
        if(domainType == null || domainType == DomainType.none){
            return "";
        }
        // The environment is read on every call, not cached.
        Environment environment = EnvironmentUtils.getEnvironment();
        if(domainType == DomainType.api){
            return getApiDomain(environment);
        }
        if(domainType == DomainType.share){
            return getShareDomain(environment);
        }
        return "";
    }

    /**
     * 获取分享域名
     * @param environment
     */
    private static String getShareDomain(Environment environment) {
        // Any environment other than test and pre, including null, takes the else branch;
        // getApiDomain below branches the same way.
        if( environment == Environment.test ){
            return "http://test-fe-share.stage.example";
        } else if( environment == Environment.pre ){
            return "http://pre-fe-share.stage.example";
        } else {
            return "https://share.portal.example";
        }
    }

    /**
     * 获取api域名
     * @param environment
     */
    private static String getApiDomain(Environment environment) {
        if( environment == Environment.test ){
            return "http://test-openapi.stage.example";
        } else if( environment == Environment.pre ){
            return "http://pre-openapi.stage.example";
        } else {
            return "https://api.portal.example";
        }
    }

}
