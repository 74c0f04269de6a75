/*
 * Routes discovery URIs to screens by action name. One shared instance is reached through
 * getInstance. routeWithUri matches the action case-insensitively against free zone, course
 * center, course and the open-URL scheme. It navigates and returns true, or returns false when
 * nothing matches.
 */
package com.garrenex.ttschool.discovery.service;

import android.text.TextUtils;

import com.garrenex.componentlib.router.UriRouteProtocol;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.navigation.H5Navigation;
import com.garrenex.ttschool.appcommon.service.protocol.DiscoverServiceProtocol;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.appcommon.urlscheme.UrlScheme;
import com.garrenex.ttschool.discovery.model.SongListParamsVo;

import java.util.Map;

public class DiscoverService implements DiscoverServiceProtocol, UriRouteProtocol {

    /**
     * JVM class initialization creates the instance once, when getInstance first touches this
     * holder.
     */
    private static class SingletonHolder {
        private static DiscoverService instance = new DiscoverService();
    }

    public static DiscoverService getInstance() {
        return SingletonHolder.instance;
    }


    @Override
    public boolean routeWithUri(String handlerKey, String action, Map<String, String> paramsMap) {
        if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("freeZone")) {
            NavigationUtil.navigation("/discovery/freeZone");
            return true;
        } else if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("courseCenter")) {
            NavigationUtil.navigation("/discovery/courseZone");
            return true;
        } else if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("course")) {
            // The course action needs courseid, goodsid and type; a missing or non-numeric value
            // makes parsing throw NumberFormatException before any navigation.
            long courseId = Long.parseLong(paramsMap.get("courseid"));
            long goodsId = Long.parseLong(paramsMap.get("goodsid"));
            int type = Integer.parseInt(paramsMap.get("type"));
            // Type 1 opens song list detail with a SongListParamsVo; any other type, for example
            // type=2, opens course detail with an IdInfo.
            if (type == 1) {
                SongListParamsVo songListParamsVo = new SongListParamsVo(courseId, goodsId);
                NavigationUtil.navigation("/discovery/songListDetail", new ParamDataIn("", songListParamsVo));
            } else {
                IdInfo idInfo = new IdInfo(courseId, goodsId);
                NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
            }
            return true;
        } else if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(UrlScheme.REDIRECT_URI_FORMAT_OPENURL)
                && !TextUtils.isEmpty(paramsMap.get("url"))) {
            // The page address comes encoded in the "url" value.
            H5Navigation.startActivity(H5Navigation.getArguments().setUrl(paramsMap.get("url")));
            return true;
        }
        // Empty or unmatched actions, and an open-URL action without a url value, fall through to
        // here.
        return false;
    }

}
