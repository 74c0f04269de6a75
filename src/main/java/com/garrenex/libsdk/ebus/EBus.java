/*
 * Dispatches string-keyed events to the methods marked @SubscribeEBus on registered objects.
 * registered uses reflection up an object's class chain to collect its annotated methods once, and
 * stores them in a shared map guarded by its own lock. post hands the key and value to dispatch on
 * the main thread. dispatch copies the matching methods under the lock and calls them outside it,
 * so subscribers can register or unregister while an event is being delivered.
 */
package com.garrenex.libsdk.ebus;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrenex.libsdk.logs.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按key分发的事件总线:post(key, value)调用已注册对象中@SubscribeEBus(receiveKey = key)的方法,
 * 在主线程执行
 */
public class EBus {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile EBus eBus;

    /**
     * Registered object -> its subscriber methods, in registration order.
     */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    /**
     * Bound to the main looper, so tasks posted from other threads run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EBus() {
    }

    public static EBus getInstance() {
        if (eBus == null) {
            synchronized (EBus.class) {
                if (eBus == null) {
                    eBus = new EBus();
                }
            }
        }
        return eBus;
    }

    /**
     * Registers the annotated methods of the object and of its superclasses; registering again
     * changes nothing.
     */
    public void registered(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        Class<?> cls = subscriber.getClass();
        while (cls != null && cls != Object.class) {
            for (Method method : cls.getDeclaredMethods()) {
                SubscribeEBus annotation = method.getAnnotation(SubscribeEBus.class);
                // Methods with more than one parameter are skipped without any error.
                if (annotation == null || method.getParameterTypes().length > 1) {
                    continue;
                }
                // setAccessible lets private subscriber methods be invoked.
                method.setAccessible(true);
                methods.add(method);
            }
            cls = cls.getSuperclass();
        }
        synchronized (subscribers) {
            // Map keys use the object's equals and hashCode, so two equal objects count as a
            // single subscriber.
            if (!subscribers.containsKey(subscriber)) {
                subscribers.put(subscriber, methods);
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public void post(String key) {
        post(key, null);
    }

    /**
     * Calls every subscriber method of key whose parameter accepts value (or that has none), on
     * the main thread: at once when posted there, otherwise through the main handler.
     */
    public void post(final String key, final Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(key, value);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(key, value);
                }
            });
        }
    }

    private void dispatch(String key, Object value) {
        // The pairs are copied out under the lock so the invocations below do not hold it; they
        // follow the registration order of the objects.
        List<Map.Entry<Object, Method>> targets = new ArrayList<>();
        synchronized (subscribers) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (key.equals(method.getAnnotation(SubscribeEBus.class).receiveKey())) {
                        targets.add(new java.util.AbstractMap.SimpleEntry<>(entry.getKey(), method));
                    }
                }
            }
        }
        for (Map.Entry<Object, Method> target : targets) {
            Method method = target.getValue();
            // Unregistered while an earlier subscriber of this post ran.
            synchronized (subscribers) {
                if (!subscribers.containsKey(target.getKey())) {
                    continue;
                }
            }
            try {
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 0) {
                    method.invoke(target.getKey());
                } else if (accepts(types[0], value)) {
                    method.invoke(target.getKey(), value);
                }
            } catch (InvocationTargetException e) {
                // An exception thrown by a subscriber is logged with its cause and does not stop
                // the remaining subscribers.
                Logger.error(e.getCause() == null ? e : e.getCause());
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Decides which values a parameter takes: a long parameter takes Long or Integer, a double
     * takes any Number, a float takes Float or Integer, and other primitives need their own boxed
     * type.
     */
    private boolean accepts(Class<?> type, Object value) {
        if (value == null) {
            return !type.isPrimitive();
        }
        if (!type.isPrimitive()) {
            return type.isInstance(value);
        }
        if (type == int.class) return value instanceof Integer;
        if (type == long.class) return value instanceof Long || value instanceof Integer;
        if (type == boolean.class) return value instanceof Boolean;
        if (type == double.class) return value instanceof Number;
        if (type == float.class) return value instanceof Float || value instanceof Integer;
        if (type == short.class) return value instanceof Short;
        if (type == byte.class) return value instanceof Byte;
        if (type == char.class) return value instanceof Character;
        return false;
    }
}
