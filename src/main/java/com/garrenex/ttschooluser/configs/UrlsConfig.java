/*
 * Builds a full page URL: the tag's UrlType picks a domain from DomainConfig, and
 * PathsUtils.combine joins it with the tag's relative path. A type with no match, or an empty
 * domain, returns "" rather than a bare path.
 */
package com.garrenex.ttschooluser.configs;

import android.text.TextUtils;

import com.garrenex.libsdk.utils.PathsUtils;
import com.garrenex.ttschooluser.enums.DomainTags;
import com.garrenex.ttschooluser.enums.UrlTagAndPath;
import com.garrenex.ttschooluser.enums.UrlType;

public class UrlsConfig {

    /**
     * 获取web地址
     * @param urlTag
     */
    public static String getUrl(UrlTagAndPath urlTag) {
        String domain = "";
        UrlType urlType = urlTag.getUrlType();
        if( urlType == UrlType.share){
            domain = DomainConfig.getShareDomain();
        } else if( urlType == UrlType.m){
            domain = DomainConfig.getDomain(DomainTags.m);
        } else if( urlType == UrlType.chat){
            domain = DomainConfig.getDomain(DomainTags.chatlink);
        }
        if( TextUtils.isEmpty(domain)){
            return "";
        } else {
            // Paths containing %s come back unformatted.
            return PathsUtils.combine(domain, urlTag.getValue());
        }
    }

}
