/*
 * Every public method here first checks connectivity through NetworkUtils and, when offline, shows
 * the no-network toast and returns null instead of routing. The three shorter Context/ParamDataIn
 * overloads only add the same check and then delegate to the four-argument overload. That overload
 * builds the ARouter route, attaches a ParamDataIn under its shared key and navigates. The Bundle
 * overload builds its own route, copies the bundle's extras and navigates without a context. The
 * returned object is whatever the router's navigation call gives back.
 */
package com.garrenex.ttschool.common.arouter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.utils.NetworkUtils;

public class NavigationUtil {

    //context can be null
    public static Object navigation(String path){
        if(NetworkUtils.getInstance().isConnected()) {
            // The delegate checks connectivity again, so the toast can come from either level if
            // the network drops between the two checks.
            return navigation(null, path, null);
        }else{
            ToastUtils.show("无网络可用，请检查网络连接");
            return null;
        }
    }

    //context can be null
    public static Object navigation(Context context, String path){
        if(NetworkUtils.getInstance().isConnected()) {
            return navigation(context, path, null);
        }else{
            ToastUtils.show("无网络可用，请检查网络连接");
            return null;
        }
    }

    //context can be null
    public static Object navigation(String path, ParamDataIn paramDataIn){
        if(NetworkUtils.getInstance().isConnected()) {
            return navigation(null, path, paramDataIn);
        }else{
            ToastUtils.show("无网络可用，请检查网络连接");
            return null;
        }
    }

    //context can be null
    public static Object navigation(Context context, String path, ParamDataIn paramDataIn){
        if(NetworkUtils.getInstance().isConnected()) {
            Postcard postcard = ARouter.getInstance().build(path);
            // A null ParamDataIn adds no extra. BaseActivity and BaseFragment read the value back
            // under this same key.
            if (paramDataIn != null)
                postcard.withSerializable(ParamDataIn.NAVIGATION_PARAM_DATA_IN, paramDataIn);

            // The context may be null, since two of the overloads above pass null.
            return postcard.navigation(context);
        }else{
            ToastUtils.show("无网络可用，请检查网络连接");
            return null;
        }
    }

    public static Object navigation(String path, Bundle bundle){
        if(NetworkUtils.getInstance().isConnected()) {
            Postcard postcard = ARouter.getInstance().build(path);
            if (bundle != null) {
                postcard.with(bundle);
            }
            return postcard.navigation();
        }else{
            ToastUtils.show("无网络可用，请检查网络连接");
            return null;
        }
    }
}
