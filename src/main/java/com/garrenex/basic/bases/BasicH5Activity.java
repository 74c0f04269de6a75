/*
 * Hosts a web page whose bridges come from the class's HybridBridges annotation. bindH5View
 * creates each basis bridge, plus any bridge whose key equals the given bridgeKey, then registers
 * it on the view and starts it. A bridge later calls onWebInit with the parsed parameter. The
 * created bridges receive back presses when a key bridge is present, and they are told about page
 * destruction before the web view is destroyed.
 */
package com.garrenex.basic.bases;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.enums.ScreenOrientation;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.mixed.H5WebView;
import com.garrenex.mixed.abstracts.OnRegisterBridgeAbstract;
import com.garrenex.mixed.annotations.HybridBridges;
import com.garrenex.mixed.annotations.HybridLogicBridge;
import com.garrenex.mixed.events.OnH5ActivityProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * H5页面基类: 按页面的@HybridBridges注入基础桥接与bridgeKey对应的桥接,
 * 桥接解析页面参数后回调onWebInit(param)
 *
 * @param <Param> 页面参数
 */
public abstract class BasicH5Activity<Param> extends BasicCompatActivity implements OnH5ActivityProxy<Param> {

    /**
     * Null until a bridge calls onWebInit.
     */
    private Param param;
    private H5WebView h5WebView;
    /**
     * Filled only by bindH5View, and cleared in onDestroy.
     */
    private final List<OnRegisterBridgeAbstract> bridges = new ArrayList<>();
    /**
     * 是否注入了bridgeKey对应的(非基础)桥接,由其处理返回键
     */
    private boolean hasLogicBridge;

    /**
     * 绑定H5容器并注入桥接
     *
     * @param h5WebView H5容器
     * @param bridgeKey 桥接key(页面参数bridgeKey)
     */
    public void bindH5View(H5WebView h5WebView, String bridgeKey) {
        // The view is kept even when the class has no annotation, so onDestroy still destroys it.
        this.h5WebView = h5WebView;
        HybridBridges hybridBridges = getClass().getAnnotation(HybridBridges.class);
        if (hybridBridges == null) {
            return;
        }
        BundleData bundleData = new BundleData(getIntent());
        for (HybridLogicBridge logicBridge : hybridBridges.values()) {
            // An empty bridgeKey matches no key. For example, with key "pay" and bridges {basis A,
            // "pay" B, "share" C}, A and B are created and C is skipped.
            boolean isKeyBridge = !TextUtils.isEmpty(bridgeKey) && TextUtils.equals(logicBridge.key(), bridgeKey);
            if (!logicBridge.isBasisBridge() && !isKeyBridge) {
                continue;
            }
            try {
                // newInstance needs an accessible no-argument constructor; any failure is logged
                // and the loop goes on with the next bridge.
                Object bridge = logicBridge.bridgeClass().newInstance();
                if (!(bridge instanceof OnRegisterBridgeAbstract)) {
                    continue;
                }
                OnRegisterBridgeAbstract registerBridge = (OnRegisterBridgeAbstract) bridge;
                registerBridge.setContext(this);
                // The bridge is added and the flag set before registerBridges, so a bridge whose
                // registration throws still gets back and destroy callbacks.
                bridges.add(registerBridge);
                // Only a key bridge sets the flag; basis bridges alone leave the default back
                // handling in place.
                hasLogicBridge |= !logicBridge.isBasisBridge();
                registerBridge.registerBridges(h5WebView);
                // Each bridge receives the intent extras and this page as its proxy.
                registerBridge.onWebInit(h5WebView, bundleData, this);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * 桥接解析出的页面参数,未初始化时为null
     */
    public Param getParam() {
        return param;
    }

    @Override
    public void onWebInit(Param param) {
        this.param = param;
    }

    /**
     * 加载页面时附加的请求头
     */
    public abstract Map<String, String> onAdditionHeaders(Param param);

    @Override
    public Map<String, String> onAdditionHeaders() {
        // Passes the current param, which is null if no bridge has called onWebInit yet.
        return onAdditionHeaders(param);
    }

    @Override
    public void onClosePage() {
        finish();
    }

    @Override
    public void setScreenOrientation(ScreenOrientation orientation) {
        if (orientation != null) {
            // A null orientation leaves the current orientation unchanged.
            setRequestedOrientation(orientation.getValue());
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Without a key bridge, back behaves as normal.
        if (!hasLogicBridge) {
            super.onBackPressed();
            return;
        }
        // With a key bridge, the default back handling is skipped and every bridge, basis ones
        // included, is notified.
        for (OnRegisterBridgeAbstract bridge : bridges) {
            bridge.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Bridges are told first, while the web view is still alive; the view is destroyed
        // afterwards.
        for (OnRegisterBridgeAbstract bridge : bridges) {
            bridge.onPageDestroy();
        }
        bridges.clear();
        if (h5WebView != null) {
            h5WebView.onDestroy();
        }
        super.onDestroy();
    }
}
