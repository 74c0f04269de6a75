/*
 * Generates the Java source for a JavaScript bridge from @RegisterBridges annotations on methods.
 * genBridgeSyntheticElements collects one BridgeItem per distinct JS function signature.
 * funParsing groups the items and writes three kinds of class: an On<prefix>BridgeListener
 * interface for each register box prefix, a <BridgeName>RegisterScripts subclass of
 * BaseRegisterScripts for each bridge name, and a <Prefix>ScriptRegisterObject for each prefix
 * that links the two. genBridgeMethod then writes a BridgeMethods class of string constants. The
 * generated classes refer to one another only through these name patterns, so a prefix or bridge
 * name must be spelled the same everywhere.
 */
package com.cloud.dataprocessor;

import com.cloud.dataprocessor.annotations.CorrelationMethod;
import com.cloud.dataprocessor.annotations.JsBridgeMethod;
import com.cloud.dataprocessor.annotations.RegisterBridges;
import com.cloud.dataprocessor.beans.BridgeItem;
import com.cloud.dataprocessor.beans.CorrelationMethodItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;

/**
 * 提供native call h5的方法桥接处理
 *
 */
public class BridgeProcessor extends BaseGenerator {

    public void genBridgeSyntheticElements(Filer filer, Set<? extends Element> synthesizeElements) {
        if (synthesizeElements == null || synthesizeElements.isEmpty()) {
            return;
        }

        HashMap<String, BridgeItem> mapItem = new HashMap<String, BridgeItem>();
        List<CorrelationMethod> correlationMethods = new ArrayList<CorrelationMethod>();
        for (Element element : synthesizeElements) {
            if (element.getKind() != ElementKind.METHOD) {
                continue;
            }

            RegisterBridges bridges = element.getAnnotation(RegisterBridges.class);
            if (bridges == null) {
                continue;
            }

            for (JsBridgeMethod jsBridgeMethod : bridges.values()) {
                // Splits only on commas that are not inside parentheses: "a(String x,int y),b()"
                // gives "a(String x,int y)" and "b()".
                String[] jsFuns = jsBridgeMethod.jsFuns().split(",(?![^(]*\\))");
                for (String jsFun : jsFuns) {
                    buildBridgeItem(jsFun, mapItem, bridges, jsBridgeMethod);
                }
            }

            // Group-level correlation methods only become BridgeMethods constants; they are not
            // attached to any BridgeItem.
            if (bridges.callCorrelationMethod().length > 0) {
                correlationMethods.addAll(Arrays.asList(bridges.callCorrelationMethod()));
            }
        }

        // funParsing writes the listener, RegisterScripts and ScriptRegisterObject classes;
        // genBridgeMethod then writes the constants. Both only read mapItem.
        funParsing(mapItem, filer);

        genBridgeMethod(mapItem, correlationMethods, filer);
    }

    /**
     * Writes com.cloud.mixed.bridges.BridgeMethods. Each item, its own correlation methods, and
     * then the group-level correlation methods each become a public static final String whose
     * value is its own name, with the description as Javadoc. For example, "share(String json)"
     * gives share = "share".
     */
    private void genBridgeMethod(Map<String, BridgeItem> items, List<CorrelationMethod> correlationMethods, Filer filer) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("package com.cloud.mixed.bridges;\n\n");
        stringBuffer.append("public class BridgeMethods {\n\n");
        for (Map.Entry<String, BridgeItem> entry : items.entrySet()) {
            BridgeItem bridgeItem = entry.getValue();
            String method = bridgeItem.getJsMethod();
            // Cuts the parameter list off the constant name; a signature without "(" is used
            // whole.
            int index = method.indexOf("(");
            if (index > 0) {
                method = method.substring(0, index);
            }

            String describe = bridgeItem.getMethodDescribe();
            stringBuffer.append("    /**\n");
            stringBuffer.append("     * ");
            stringBuffer.append(describe);
            stringBuffer.append("\n");
            stringBuffer.append("     */\n");
            stringBuffer.append("    public static final String ");
            stringBuffer.append(method);
            stringBuffer.append(" = \"");
            stringBuffer.append(method);
            stringBuffer.append("\";\n");

            List<CorrelationMethodItem> correlationMethodItems = bridgeItem.getCorrelationMethodItems();
            if (correlationMethodItems.size() > 0) {
                for (CorrelationMethodItem correlationMethodItem : correlationMethodItems) {
                    describe = correlationMethodItem.getDescribe();
                    stringBuffer.append("    /**\n");
                    stringBuffer.append("     * ");
                    stringBuffer.append(describe);
                    stringBuffer.append("\n");
                    stringBuffer.append("     */\n");
                    stringBuffer.append("    public static final String ");
                    stringBuffer.append(correlationMethodItem.getMethod());
                    stringBuffer.append(" = \"");
                    stringBuffer.append(correlationMethodItem.getMethod());
                    stringBuffer.append("\";\n");
                }
            }
        }

        for (CorrelationMethod correlationMethod : correlationMethods) {
            stringBuffer.append("    /**\n");
            stringBuffer.append("     * ");
            stringBuffer.append(correlationMethod.describe());
            stringBuffer.append("\n");
            stringBuffer.append("     */\n");
            stringBuffer.append("    public static final String ");
            stringBuffer.append(correlationMethod.method());
            stringBuffer.append(" = \"");
            stringBuffer.append(correlationMethod.method());
            stringBuffer.append("\";\n");
        }

        stringBuffer.append("}\n");

        super.generateCode(filer, "com.cloud.mixed.bridges.BridgeMethods", stringBuffer.toString());

    }

    /**
     * Builds three groupings from the items. tagBridges groups by bridge name, giving one
     * RegisterScripts class each. registerBoxPrefixItems groups by prefix, giving one listener
     * interface each. The third map sends each prefix to a bridge name, giving one
     * ScriptRegisterObject each.
     */
    private void funParsing(HashMap<String, BridgeItem> mapItem, Filer filer) {
        HashMap<String, Set<BridgeItem>> tagBridges = new HashMap<>();
        HashMap<String, Set<BridgeItem>> registerBoxPrefixItems = new HashMap<>();
        // If several bridge names share a prefix, put keeps whichever is visited last, and HashMap
        // iteration order is unspecified.
        HashMap<String, String> bridgeNameAndRegisterBoxPrefixItems = new HashMap<>();
        for (Map.Entry<String, BridgeItem> entry : mapItem.entrySet()) {
            BridgeItem bridgeItem = entry.getValue();
            putBNBridge(tagBridges, bridgeItem);
            putRBPBridge(registerBoxPrefixItems, bridgeItem);
            putBRRBridge(bridgeNameAndRegisterBoxPrefixItems, bridgeItem.getRegisterBoxPrefix(), bridgeItem.getBridgeName());
        }

        genCalls(registerBoxPrefixItems, filer);

        genRegisterObject(tagBridges, filer);

        genSubcontractScriptObject(bridgeNameAndRegisterBoxPrefixItems, filer);
    }

    /**
     * 生成各模块js脚本注册对象
     *
     * @param bridgeNameAndRegisterBoxPrefixItems
     * @param filer
     */
    private void genSubcontractScriptObject(HashMap<String, String> bridgeNameAndRegisterBoxPrefixItems, Filer filer) {
        // Prefix "User" with bridge name "account" gives UserScriptRegisterObject, which holds an
        // AccountRegisterScripts and an OnUserBridgeListener. The listener type uses the prefix
        // unchanged while the class name capitalizes it, which matches the names built by genCalls
        // and genRegisterObject.
        for (Map.Entry<String, String> entry : bridgeNameAndRegisterBoxPrefixItems.entrySet()) {
            StringBuffer tempBuffer = new StringBuffer();

            String registerBoxPrefix = entry.getKey();
            String firstStrUpperCase = initialCapital(registerBoxPrefix);
            String className = initialCapital(entry.getValue());

            tempBuffer.append("package com.cloud.mixed.bridges;\n\n");

            tempBuffer.append("import com.garrenex.mixed.abstracts.OnRegisterBridgeAbstract;\n");
            tempBuffer.append("import com.garrenex.mixed.events.OnScriptRegisterBox;\n");
            tempBuffer.append("import com.cloud.mixed.bridges.events.*;\n\n");

            tempBuffer.append("public class ");
            tempBuffer.append(firstStrUpperCase);
            tempBuffer.append("ScriptRegisterObject implements OnScriptRegisterBox {\n\n");

            tempBuffer.append("    private ");
            tempBuffer.append(className);
            tempBuffer.append("RegisterScripts registerObject;\n");

            tempBuffer.append("    private On");
            tempBuffer.append(registerBoxPrefix);
            tempBuffer.append("BridgeListener bridgeListener;\n");

            tempBuffer.append("    private OnRegisterBridgeAbstract registerBridge;\n\n");

            tempBuffer.append("    public ");
            tempBuffer.append(firstStrUpperCase);
            tempBuffer.append("ScriptRegisterObject(");
            tempBuffer.append("On");
            tempBuffer.append(registerBoxPrefix);
            tempBuffer.append("BridgeListener bridgeListener, OnRegisterBridgeAbstract registerBridge) {\n");
            tempBuffer.append("        this.bridgeListener = bridgeListener;\n");
            tempBuffer.append("        this.registerBridge = registerBridge;\n");
            tempBuffer.append("    }\n\n");

            // The generated setter ignores an object of any other type and keeps the previous
            // script.
            tempBuffer.append("    public void setRegisterScript(Object script) {\n");
            tempBuffer.append("        if (!(script instanceof ");
            tempBuffer.append(className);
            tempBuffer.append("RegisterScripts)) {\n");
            tempBuffer.append("            return;\n");
            tempBuffer.append("        }\n");
            tempBuffer.append("        registerObject = (");
            tempBuffer.append(className);
            tempBuffer.append("RegisterScripts) script;\n");
            tempBuffer.append("    }\n\n");

            tempBuffer.append("    @Override\n");
            // The generated getter creates the script object on first use and registers the
            // listener under the prefix on every call. Because addListeners keeps the first
            // listener per tag in a static map, repeat calls do not replace it.
            tempBuffer.append("    public Object getRegisterObject() {\n");
            tempBuffer.append("        if (registerObject == null) {\n");
            tempBuffer.append("            registerObject = new ");
            tempBuffer.append(className);
            tempBuffer.append("RegisterScripts();\n");
            tempBuffer.append("        }\n");
            tempBuffer.append("        registerObject.addListeners(getRegisterBoxPrefix(), bridgeListener);\n");
            tempBuffer.append("        return registerObject;\n");
            tempBuffer.append("    }\n\n");

            tempBuffer.append("    @Override\n");
            tempBuffer.append("    public String getBridgeName() {\n");
            tempBuffer.append("        return \"");
            // Returns the bridge name as written in the annotation, not the capitalized class-name
            // form.
            tempBuffer.append(entry.getValue());
            tempBuffer.append("\";\n");
            tempBuffer.append("    }\n\n");

            tempBuffer.append("    @Override\n");
            tempBuffer.append("    public String getRegisterBoxPrefix() {\n");
            tempBuffer.append("        return \"");
            tempBuffer.append(registerBoxPrefix);
            tempBuffer.append("\";\n");
            tempBuffer.append("    }\n\n");

            tempBuffer.append("    @Override\n");
            tempBuffer.append("    public OnRegisterBridgeAbstract getRegisterBridge() {\n");
            tempBuffer.append("        return registerBridge;");
            tempBuffer.append("    }\n");

            tempBuffer.append("}");
            String targetClassName = String.format("com.cloud.mixed.bridges.%sScriptRegisterObject", firstStrUpperCase);
            super.generateCode(filer, targetClassName, tempBuffer.toString());
        }
    }

    /**
     * 生成BaseRegisterScripts继承类
     *
     * @param bridges
     * @param filer
     */
    private void genRegisterObject(HashMap<String, Set<BridgeItem>> bridges, Filer filer) {
        // Writes one class per bridge name. Items with registerJsFunction false are only
        // registered in the static block, and JavaScript reaches them through
        // handleMessage39714WithCallback and BaseRegisterScripts.callHandler. Items with it true
        // get their own annotated method, which calls the listener directly.
        for (Map.Entry<String, Set<BridgeItem>> entry : bridges.entrySet()) {
            StringBuffer headBuffer = new StringBuffer();
            StringBuffer staticBuffer = new StringBuffer();
            StringBuffer methodBuffer = new StringBuffer();

            // The same rule as initialCapital: "account" gives "AccountRegisterScripts".
            String className = entry.getKey().trim();
            int length = className.length();
            if (length == 1) {
                className = className.toUpperCase();
            } else if (length > 1) {
                className = className.substring(0, 1).toUpperCase() + className.substring(1);
            }

            headBuffer.append("package com.cloud.mixed.bridges;\n\n");
            headBuffer.append("import com.cloud.mixed.bridges.events.*;\n");
            headBuffer.append("import com.cloud.dataprocessor.BaseRegisterScripts;\n");
            headBuffer.append("import com.garrenex.mixed.annotations.JavascriptInterface;\n\n");
            headBuffer.append("public class ");
            headBuffer.append(className);
            headBuffer.append("RegisterScripts extends BaseRegisterScripts {\n\n");

            staticBuffer.append("    static {\n");
            // Both the platform's JavascriptInterface annotation and the imported one are put on
            // every generated bridge method.
            methodBuffer.append("    @JavascriptInterface\n");
            methodBuffer.append("    @android.webkit.JavascriptInterface\n");
            methodBuffer.append("    public void handleMessage39714WithCallback(String functionName, String json) {\n");
            methodBuffer.append("        super.callHandler(functionName, json);\n");
            methodBuffer.append("    }\n\n");

            for (BridgeItem bridgeItem : entry.getValue()) {
                String jsMethod = bridgeItem.getJsMethod().trim();

                length = jsMethod.length();
                if (length == 0) {
                    continue;
                }

                // The parameter text lies between the first "(" and the last ")": "share(String
                // json)" gives "String json". The signature needs both parentheses, or substring
                // throws.
                int startIndex = jsMethod.indexOf("(");
                String params = jsMethod.substring(startIndex + 1, jsMethod.lastIndexOf(")"));
                String methodName;
                String methodNameUpperCase;
                // methodName is the text before "(", e.g. "share"; methodNameUpperCase gives
                // "Share", which forms onShareCall.
                if (length == 1) {
                    methodName = jsMethod.substring(0, 1);
                    methodNameUpperCase = jsMethod.substring(0, 1).toUpperCase();
                } else {
                    methodName = jsMethod.substring(0, 1) + jsMethod.substring(1, startIndex);
                    methodNameUpperCase = jsMethod.substring(0, 1).toUpperCase() + jsMethod.substring(1, startIndex);
                }

                // hasParams is true when anything appears between the parentheses, so "ping()"
                // registers false and "share(String json)" registers true.
                if (!bridgeItem.isRegisterJsFunction()) {
                    staticBuffer.append("        BaseRegisterScripts.addBridgeMethod(\"");
                    staticBuffer.append(methodName);
                    staticBuffer.append("\", ");
                    staticBuffer.append(params.length() != 0);
                    staticBuffer.append(", \"");
                    staticBuffer.append(bridgeItem.getRegisterBoxPrefix());
                    staticBuffer.append("\");\n");
                } else {
                    methodBuffer.append("    @JavascriptInterface\n");
                    methodBuffer.append("    @android.webkit.JavascriptInterface\n");
                    String returnType = bridgeItem.getReturnType();
                    // An empty return type means void. For any other type the early exits return
                    // null, which fits reference types.
                    boolean hasReturn = returnType.length() != 0 && !returnType.equals("void");
                    methodBuffer.append("    public ");
                    methodBuffer.append(returnType.length() == 0 ? "void" : returnType);
                    methodBuffer.append(" ");
                    // The trimmed signature from jsFuns is used word for word as the Java method
                    // header, so its parameter types and names become real Java parameters.
                    methodBuffer.append(bridgeItem.getJsMethod());
                    methodBuffer.append(" {\n");

                    methodBuffer.append("        if (!listenerMap.containsKey(\"");
                    methodBuffer.append(bridgeItem.getRegisterBoxPrefix());
                    methodBuffer.append("\")) {\n");
                    methodBuffer.append("            ");
                    methodBuffer.append(hasReturn ? "return null;\n" : "return;\n");
                    methodBuffer.append("        }\n");

                    methodBuffer.append("        Object listenerObj = listenerMap.get(\"");
                    methodBuffer.append(bridgeItem.getRegisterBoxPrefix());
                    methodBuffer.append("\");\n");

                    // The cast is only reached when a listener is registered under the prefix and
                    // implements that prefix's listener interface; otherwise the method returns
                    // early.
                    methodBuffer.append("        if (!(listenerObj instanceof On");
                    methodBuffer.append(bridgeItem.getRegisterBoxPrefix());
                    methodBuffer.append("BridgeListener)) {\n");
                    methodBuffer.append("            ");
                    methodBuffer.append(hasReturn ? "return null;\n" : "return;\n");
                    methodBuffer.append("        }\n");

                    methodBuffer.append("        On");
                    methodBuffer.append(bridgeItem.getRegisterBoxPrefix());
                    methodBuffer.append("BridgeListener bridgeListener = (On");
                    methodBuffer.append(bridgeItem.getRegisterBoxPrefix());
                    methodBuffer.append("BridgeListener) listenerObj;\n");
                    if (hasReturn) {
                        methodBuffer.append("        return bridgeListener.on");
                        methodBuffer.append(methodNameUpperCase);
                        methodBuffer.append("Call(");
                        // Passes only the parameter names, e.g. "String json,int n" gives the call
                        // onShareCall(json, n).
                        methodBuffer.append(getPlaceholderParams(params));
                        methodBuffer.append(");\n");
                    } else {
                        methodBuffer.append("        bridgeListener.on");
                        methodBuffer.append(methodNameUpperCase);
                        methodBuffer.append("Call(");
                        methodBuffer.append(getPlaceholderParams(params));
                        methodBuffer.append(");\n");
                    }

                    methodBuffer.append("    }\n");
                }
            }
            // Closes the class body. The class is assembled as head, then static block, then
            // methods, so this brace ends up last.
            methodBuffer.append("}\n\n");
            staticBuffer.append("    }\n\n");

            headBuffer.append(staticBuffer);
            headBuffer.append(methodBuffer);

            String targetClassName = String.format("com.cloud.mixed.bridges.%sRegisterScripts", className);
            super.generateCode(filer, targetClassName, headBuffer.toString());
        }
    }

    /**
     * Keeps only parameter names: "String a,int b" gives "a, b". Items that do not split on
     * whitespace into exactly type and name are skipped.
     */
    private String getPlaceholderParams(String params) {
        if (params == null || params.isEmpty()) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        String[] paramsItems = params.split(",");
        for (int i = 0; i < paramsItems.length; i++) {
            String itemData = paramsItems[i];
            if (itemData == null || itemData.isEmpty()) {
                continue;
            }

            // An item like "final String a" splits into three parts and is left out, along with
            // its separator.
            String[] tempDatas = itemData.trim().split("\\s+");
            if (tempDatas.length != 2) {
                continue;
            }

            stringBuilder.append(tempDatas[1]);
            // The separator depends on the item's position in the split list, not on how many
            // items were kept.
            stringBuilder.append((i + 1) < paramsItems.length ? ", " : "");
        }

        return stringBuilder.toString();
    }

    /**
     * Writes one interface per prefix in the events package, declaring on<Name>Call for every
     * item, whatever its registerJsFunction value. Example: "share(String json)" with an empty
     * return type gives "public void onShareCall(String json);". Items dispatched through
     * callHandler are only found when their parameter list is empty or a single String.
     */
    private void genCalls(HashMap<String, Set<BridgeItem>> regBoxSet, Filer filer) {
        for (Map.Entry<String, Set<BridgeItem>> entry : regBoxSet.entrySet()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("package com.cloud.mixed.bridges.events;\n\n");
            Set<BridgeItem> bridgeItems = entry.getValue();
            stringBuffer.append("public interface On");
            stringBuffer.append(entry.getKey());
            stringBuffer.append("BridgeListener {\n\n");
            for (BridgeItem bridgeItem : bridgeItems) {
                String method = bridgeItem.getJsMethod().trim();
                int length = method.length();
                if (length == 0) {
                    continue;
                }

                int startIndex = method.indexOf("(");
                String params = method.substring(startIndex + 1, method.lastIndexOf(")"));
                String methodName;
                if (length == 1) {
                    methodName = method.substring(0, 1).toUpperCase();
                } else {
                    methodName = method.substring(0, 1).toUpperCase() + method.substring(1, startIndex);
                }

                stringBuffer.append("    /**\n");
                stringBuffer.append("     * ");
                stringBuffer.append(bridgeItem.getMethodDescribe());
                stringBuffer.append("\n");
                stringBuffer.append("     */\n");

                String returnType = bridgeItem.getReturnType();
                stringBuffer.append("    public ");
                stringBuffer.append(returnType.isEmpty() ? "void" : returnType);
                stringBuffer.append(" on");
                stringBuffer.append(methodName);
                stringBuffer.append("Call(");
                stringBuffer.append(params.isEmpty() ? "" : params);
                stringBuffer.append(");\n\n");
            }
            stringBuffer.append("}");
            String className = String.format("com.cloud.mixed.bridges.events.On%sBridgeListener", entry.getKey());
            super.generateCode(filer, className, stringBuffer.toString());
        }
    }


    /**
     * Adds the item to the set for its bridge name, creating the set on first use.
     */
    private void putBNBridge(HashMap<String, Set<BridgeItem>> bridges, BridgeItem bridgeItem) {
        if (bridges.containsKey(bridgeItem.getBridgeName())) {
            bridges.get(bridgeItem.getBridgeName()).add(bridgeItem);
        } else {
            Set<BridgeItem> bridgeItemList = new HashSet<BridgeItem>();
            bridgeItemList.add(bridgeItem);
            bridges.put(bridgeItem.getBridgeName(), bridgeItemList);
        }
    }

    /**
     * The same grouping as putBNBridge, keyed by register box prefix.
     */
    private void putRBPBridge(HashMap<String, Set<BridgeItem>> bridges, BridgeItem bridgeItem) {
        if (bridges.containsKey(bridgeItem.getRegisterBoxPrefix())) {
            bridges.get(bridgeItem.getRegisterBoxPrefix()).add(bridgeItem);
        } else {
            Set<BridgeItem> bridgeItemList = new HashSet<BridgeItem>();
            bridgeItemList.add(bridgeItem);
            bridges.put(bridgeItem.getRegisterBoxPrefix(), bridgeItemList);
        }
    }

    /**
     * Null or empty names are dropped, so no ScriptRegisterObject is written for that pair.
     */
    public void putBRRBridge(HashMap<String, String> prefixBridgeNames, String prefixName, String bridgeName) {
        if (prefixName == null || prefixName.length() == 0) {
            return;
        }

        if (bridgeName == null || bridgeName.length() == 0) {
            return;
        }

        prefixBridgeNames.put(prefixName, bridgeName);
    }

    /**
     * The key removes all whitespace and lower-cases the text, so "Share(String json)" and "share(
     * String json )" count as one function. The first one seen is kept and later ones are ignored.
     */
    private void buildBridgeItem(String jsFun, HashMap<String, BridgeItem> mapItem, RegisterBridges bridges, JsBridgeMethod jsBridgeMethod) {
        if (jsFun == null) {
            return;
        }

        String key = jsFun.replaceAll("\\r|\\n|\\s|\\t", "").toLowerCase();
        if (mapItem.containsKey(key)) {
            return;
        }

        BridgeItem item = new BridgeItem();
        item.setBridgeName(bridges.bridgeName());
        item.setRegisterBoxPrefix(bridges.registerBoxPrefix());
        // The stored signature keeps its original case and inner spacing; it is only trimmed at
        // the ends.
        item.setJsMethod(jsFun.trim());
        item.setReturnType(jsBridgeMethod.returnType());
        item.setMethodDescribe(jsBridgeMethod.describe());
        item.setRegisterJsFunction(jsBridgeMethod.registerJsFunction());

        // The correlation list is only set when the annotation declares at least one correlation
        // method.
        CorrelationMethod[] correlationMethods = jsBridgeMethod.callCorrelationMethod();
        if (correlationMethods.length > 0) {
            List<CorrelationMethodItem> items = new ArrayList<CorrelationMethodItem>();
            for (CorrelationMethod method : correlationMethods) {
                CorrelationMethodItem correlationMethodItem = new CorrelationMethodItem();
                correlationMethodItem.setMethod(method.method());
                correlationMethodItem.setDescribe(method.describe());
                items.add(correlationMethodItem);
            }
            item.setCorrelationMethodItems(items);
        }

        mapItem.put(key, item);
    }
}
