/*
 * Keeps a process-wide registry of service objects keyed by interface simple name, plus an ordered
 * list of URI handlers. registerService derives keys by walking the object's interface tree,
 * getService reads them back, and removeService drops every key bound to that same object. route
 * hands a URI to the handlers on the main thread until one accepts it. Both collections are
 * guarded by the instance monitor.
 */
package com.garrenex.componentlib.router;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.garrenex.componentlib.utils.UriUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Router {

    private static volatile Router instance;
    private Router(){}

    /**单例模式-对外服务**/
    public static Router getInstance(){
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if(Router.instance == null) {
            synchronized (Router.class) {
                if (Router.instance == null) {
                    Router.instance = new Router();
                }
            }
        }
        return Router.instance;
    }

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by simple name only, so a later service whose interface has the same simple name
     * replaces the earlier entry.
     */
    private HashMap<String, Object> services = new HashMap<>();

    private List<String> serviceProtocolSimpleNames(Class cls, Class protocolClass, boolean isUriRoute) {
        return serviceProtocolSimpleNames(cls.getInterfaces(), protocolClass, isUriRoute);
    }

    /**
     * Collects the simple names of interfaces assignable to protocolClass, depth-first through
     * super-interfaces. Names can repeat when interfaces share ancestors. Only the interfaces the
     * class itself declares are walked, not those of its superclass. Example: Foo implements
     * IUser, and IUser extends ServiceProtocol; this gives ["IUser"], because ServiceProtocol
     * itself is dropped when isUriRoute is false.
     */
    private List<String> serviceProtocolSimpleNames(Class[] interfaces, Class protocolClass, boolean isUriRoute) {

        List<String> names = new ArrayList<>();

        String protocolName = protocolClass.getName();
        for (int i = 0; i < interfaces.length; i++){
            Class interClass = interfaces[i];
            if (protocolClass.isAssignableFrom(interClass)){
                if (isUriRoute) {
                    names.add(interClass.getSimpleName());
                } else {
                    if(!interClass.getName().equalsIgnoreCase(protocolName)){
                        names.add(interClass.getSimpleName());
                    }
                }
            }
            names.addAll(serviceProtocolSimpleNames(interClass.getInterfaces(), protocolClass, isUriRoute));
        }

        return names;
    }

    public synchronized void registerService(Object service){
        if(service == null) return;
        List<String> keys = serviceProtocolSimpleNames(service.getClass(), ServiceProtocol.class, false);

        // The set removes repeated names before each key is bound to this service.
        HashSet<String> origin = new HashSet<>(keys);
        for (String key : origin) {
            this.services.put(key, service);
        }

        serviceProtocolSimpleNames(service.getClass(), UriRouteProtocol.class, true);

        // Any interface in the tree assignable to UriRouteProtocol qualifies the service. The
        // contains check keeps re-registration from adding the same handler twice.
        if(serviceProtocolSimpleNames(service.getClass(), UriRouteProtocol.class, true).size() > 0) {
            if(this.uriRouteComponents.contains(service) == false) {
                this.uriRouteComponents.add((UriRouteProtocol)service);
            }
        }
    }

    /**
     * Returns null when nothing was registered under the class's simple name.
     */
    public synchronized <T extends ServiceProtocol> T getService(Class<T> cls) {
        String key = cls.getSimpleName();
        return (T) this.services.get(key);
    }

    public synchronized void removeService(Object service){

        if(service == null) return;

        List<String> keysarr = new ArrayList<>();

        // Matches by identity. Keys are gathered first and removed afterwards, because removing
        // from the map while iterating its entry set would throw ConcurrentModificationException.
        Iterator<Map.Entry<String, Object>> iterator = this.services.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, Object> entry = iterator.next();
            if(entry.getValue() == service) {
                keysarr.add(entry.getKey());
            }
        }

        Iterator<String> iterator1 = keysarr.iterator();
        while (iterator1.hasNext()){
            String key = iterator1.next();
            this.services.remove(key);
        }

        if(this.uriRouteComponents.contains(service)) {
            this.uriRouteComponents.remove(service);
        }
    }

    /**
     * Handlers are kept in registration order, so earlier ones are asked first.
     */
    private List<UriRouteProtocol> uriRouteComponents = new ArrayList<>();

    /**
     * Stops at the first handler that returns true. With no handlers, or none accepting, the
     * result is false. Each handler gets the raw url, its host and the map from
     * UriUtils.parseParams.
     */
    public synchronized boolean routeOnMainThread(String url){
        Uri uri = Uri.parse(url);
        HashMap<String, String> params = UriUtils.parseParams(uri);
        boolean isRoute = false;

        Iterator<UriRouteProtocol> iterator = this.uriRouteComponents.iterator();
        while (isRoute == false && iterator.hasNext()) {
            UriRouteProtocol component = iterator.next();
            isRoute = component.routeWithUri(url, uri.getHost(), params);
        }

        return isRoute;
    }

    /**
     * On the main looper this routes immediately. From any other thread it posts to mainHandler
     * and returns at once, so routing runs later and its boolean result is dropped.
     */
    public void route(String uri) {
        boolean mainThread = (Looper.myLooper() == Looper.getMainLooper());
        if(mainThread){
            this.routeOnMainThread(uri);
        }
        else {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Router.this.routeOnMainThread(uri);
                }
            });
        }
    }
}
