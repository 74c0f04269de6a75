/*
 * Dispatches bridge calls at run time for generated RegisterScripts subclasses, using two static
 * maps shared by every instance. The generated static initializers fill paramsStatusMap through
 * addBridgeMethod, mapping each method name to its listener group and whether it takes a
 * parameter. addListeners maps each group tag to one listener object. callHandler looks a name up
 * in both maps and invokes the listener's on<Name>Call method by reflection.
 */
package com.cloud.dataprocessor;

import java.util.HashMap;

public class BaseRegisterScripts {

    /**
     * Static, so all subclasses share it. It is keyed by group tag, which the generated code sets
     * to the register box prefix.
     */
    protected static HashMap<String, Object> listenerMap = new HashMap<String, Object>();
    /**
     * Keyed by bridge method name; a second addBridgeMethod for the same name replaces the earlier
     * entry.
     */
    protected static HashMap<String, ParamsStatusEntry> paramsStatusMap = new HashMap<String, ParamsStatusEntry>();

    public void addListeners(String tag, Object listener) {

        if (tag == null || tag.length() == 0 || listener == null) {
            return;
        }

        // The first listener registered for a tag stays until clean() is called; later ones are
        // ignored.
        if (listenerMap.containsKey(tag)) {
            return;
        }

        listenerMap.put(tag, listener);
    }

    /**
     * Only listeners are cleared; entries in paramsStatusMap stay.
     */
    public void clean() {
        listenerMap.clear();
    }

    public static void addBridgeMethod(String method, boolean hasParams, String group) {
        if (method == null || method.length() == 0) {
            return;
        }

        ParamsStatusEntry entry = new ParamsStatusEntry();
        entry.hasParams = hasParams;
        entry.group = group;
        paramsStatusMap.put(method, entry);
    }

    /**
     * Returns quietly when the name is unregistered or its group has no listener. Reflection
     * failures and exceptions from the listener are caught and printed. Example: "share"
     * registered with hasParams true calls listener.onShareCall(jsonObject).
     */
    public void callHandler(String functionName, String jsonObject) {
        try {
            ParamsStatusEntry entry = paramsStatusMap.get(functionName);
            if (entry == null) {
                return;
            }

            Object listener = listenerMap.get(entry.group);
            if (listener == null) {
                return;
            }

            String methodName = getInvokeName(functionName);
            Class listenerClass = listener.getClass();
            if (entry.hasParams) {
                // getMethod only finds public methods, so the listener's on<Name>Call must be
                // public and, here, take exactly one String.
                listenerClass.getMethod(methodName, String.class).invoke(listener, jsonObject);
            } else {
                listenerClass.getMethod(methodName).invoke(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "getUser" gives "onGetUserCall"; only the first letter changes case.
     */
    private String getInvokeName(String methodName) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("on");
        buffer.append(methodName.substring(0, 1).toUpperCase());
        buffer.append(methodName.substring(1));
        buffer.append("Call");
        return buffer.toString();
    }

    /**
     * The group selects the listener in listenerMap; hasParams selects which on<Name>Call
     * signature is looked up.
     */
    static class ParamsStatusEntry {
        private String group;
        private boolean hasParams;
    }
}
