/*
 * Collects device identifiers and build facts into a DeviceInfo and keeps a JSON copy of it in two
 * stores: DerivedCache and a JVM system property, both under one fixed key. getDeviceInfo reads
 * telephony values first, then checks that cached JSON, and returns it when its imei and imsi are
 * both longer than six characters. Otherwise it parses getprop output, then adds model, MAC,
 * Android ID and a hashed unique value. It writes the JSON back when either store was empty. The
 * helpers share no fields; they pass LinkedHashMaps and one DeviceInfo, and most setters fill a
 * field only while it is still empty, so earlier sources win.
 */
package com.garrenex.environment.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garrenex.libsdk.beans.DeviceInfo;
import com.garrenex.libsdk.beans.MapEntry;
import com.garrenex.libsdk.encryption.Md5Utils;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.CrashUtils;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.libsdk.utils.ValidUtils;
import com.garrenex.storage.DerivedCache;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 获取设备信息工具类
 */
public class DeviceUtils {

    /**
     * app 设备信息Map
     * @return 设备信息
     */
    public static Map<String, Object> getProgramDeviceInfo(){
        // Build values go into a HashMap under fixed string keys, so iteration order is not kept;
        // a value may be null, as getRadioVersion returns null when the radio version is not
        // known.
        Map<String, Object> infos = new HashMap<>();
        infos.put("BASE_OS", Build.VERSION.CODENAME);
        infos.put("INCREMENTAL", Build.VERSION.INCREMENTAL);
        infos.put("OS_VERSION_NAME", Build.VERSION.RELEASE);
        infos.put("OS_VERSION_CODE", String.valueOf(Build.VERSION.SDK_INT));
        final String radioVersion = Build.getRadioVersion();
        infos.put("RADIO_VERSION", radioVersion);
        infos.put("BRAND", Build.BRAND);
        infos.put("DEVICE", Build.DEVICE);
        infos.put("BUILD_ID", Build.DISPLAY);
        infos.put("HARDWARE", Build.HARDWARE);
        infos.put("MANUFACTURER", Build.MANUFACTURER);
        infos.put("PRODUCT_NAME", Build.PRODUCT);
        infos.put("PACKAGE_TAG", Build.TAGS);
        // SUPPORTED_32_BIT_ABIS and SUPPORTED_64_BIT_ABIS exist from API 21, so on older devices
        // these two keys are absent rather than empty.
        if (Build.VERSION.SDK_INT >= 21) {
            final String abi32 = ConvertUtils.toJoin(Build.SUPPORTED_32_BIT_ABIS, ",");
            final String abi64 = ConvertUtils.toJoin(Build.SUPPORTED_64_BIT_ABIS, ",");
            infos.put("SUPPORTED_32_ABIS", abi32);
            infos.put("SUPPORTED_64_ABIS", abi64);
        }
        // Build.VERSION.BASE_OS was added in API 23; below that, BASE_OS_2 is missing from the
        // map.
        if (Build.VERSION.SDK_INT >= 23) {
            infos.put("BASE_OS_2", Build.VERSION.BASE_OS);
        }
        return infos;
    }
    /**
     * 解析getprop输出行中的属性值
     *
     * @param line 字符串
     * @return 属性值
     */
    private static String getProcessValue(String line) {
        // Takes the text after the first colon and strips the brackets. For "[ril.meid]:
        // [a0000000000000]", split[1] trims to "[a0000000000000]". The pattern cannot start with
        // '[' or end with ']', so the brackets fall outside the match. A value that itself
        // contains ':' is cut at that colon.
        String strResult = "";
        // 行格式例如：[ril.meid]: [a0000000000000]
        final String[] split = line.split(":");
        if (split.length > 1) {
            strResult = ValidUtils.matche("[^\\[](.)*[^\\]]", split[1].trim());
        }
        // A comma-separated value, such as one entry per SIM slot, gives its first non-empty
        // piece: "a,b" yields "a", and ",b" yields "b".
        if (strResult.length() > 0) {
            String[] sp = strResult.split(",");
            for (String s : sp) {
                if (!TextUtils.isEmpty(s)) {
                    return s;
                }
            }
        }
        return strResult;
    }
    /**
     * 从getprop命令获取IMEI和序列编码
     *
     * @return 结果集合
     */
    private static LinkedHashMap<String, String> getDeviceStates(DeviceInfo deviceInfo) {
        // Scans getprop lines for meid, serial, imei and imsi. A key is taken again on each later
        // matching line while its stored value is non-empty; once an empty value is stored, later
        // lines for that key are skipped. The else-if order means a line containing both "meid"
        // and "imei" counts only as meid.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        try {
            // Above API 28 getprop is not run, and the caller gets an empty map.
            if (Build.VERSION.SDK_INT > 28) {
                return map;
            }
            final Process process = Runtime.getRuntime().exec("getprop");
            final InputStreamReader reader = new InputStreamReader(process.getInputStream());
            final LineNumberReader lnr = new LineNumberReader(reader);
            // The counter only bounds the loop; it really ends when readLine returns null. A
            // failed read is skipped and the next line is tried.
            for (int i = 1; i < Integer.MAX_VALUE; i++) {
                String line;
                try {
                    line = lnr.readLine();
                } catch (IOException e) {
                    continue;
                }
                if (line == null) {
                    break;
                }
                if (!TextUtils.isEmpty(line)) {
                    final String lowerCase = line.trim().toLowerCase();
                    if (lowerCase.contains("meid") && (!map.containsKey("meid") || !TextUtils.isEmpty(map.get("meid")))) {
                        final String processValue = getProcessValue(lowerCase);
                        map.put("meid", processValue);

                        if (TextUtils.isEmpty(deviceInfo.getMeid())) {
                            deviceInfo.setMeid(processValue);
                        }
                    } else if ((lowerCase.contains("gsm.serial") || lowerCase.contains("ro.serialno") || lowerCase.contains("ro.boot.serialno"))
                            && (!map.containsKey("serial") || !TextUtils.isEmpty(map.get("serial")))) {
                        // Only the first space-separated token of the property value is kept as
                        // the serial.
                        final String[] split = getProcessValue(lowerCase).split(" ");
                        String serial = "";
                        if (split.length > 0) {
                            serial = split[0].trim();
                        }

                        map.put("serial", serial);
                        if (TextUtils.isEmpty(deviceInfo.getSerialNumber())) {
                            deviceInfo.setSerialNumber(serial);
                        }

                    } else if (lowerCase.contains("imei") && (!map.containsKey("imei") || !TextUtils.isEmpty(map.get("imei")))) {
                        final String processValue = getProcessValue(lowerCase);
                        // An imei is accepted only if it has more than six characters, all of them
                        // digits, so a value such as "unknown" is ignored and the map gets no imei
                        // key.
                        if (processValue.length() > 6 && processValue.matches("[0-9]+")) {
                            map.put("imei", processValue);

                            if (TextUtils.isEmpty(deviceInfo.getImei())) {
                                deviceInfo.setImei(processValue);
                            }
                        }
                    } else if (lowerCase.contains("imsi") && (!map.containsKey("imsi") || !TextUtils.isEmpty(map.get("imsi")))) {
                        final String processValue = getProcessValue(lowerCase);
                        // The IMSI enters the map only when deviceInfo has none yet, so the map
                        // and the entity stay in agreement.
                        if (processValue.length() > 6) {
                            if (TextUtils.isEmpty(deviceInfo.getImsi())) {
                                map.put("imsi", processValue);
                                deviceInfo.setImsi(processValue);
                            }
                        }
                    }
                    // Scanning stops as soon as an imei is stored, so serial or imsi lines that
                    // come after it are never read.
                    if (map.containsKey("imei")) {
                        break;
                    }
                }
            }
            // The process is released only on the normal path; on an exception the map keeps what
            // was found so far and gains an "error" entry holding the crash info.
            releaseProcess(process, lnr);
        } catch (Exception e) {
            Logger.error(e);
            map.put("error", CrashUtils.getCrashInfo(e));
        }
        return map;
    }
    /**
     * 从系统获取 IMEI和序列编码
     *
     * @param context 上下文
     * @return 结果集合
     */
    private static LinkedHashMap<String, String> getTelephoneMap(final Context context, final DeviceInfo deviceInfo) {
        // Each telephony read requires READ_PHONE_STATE. getImei and getMeid need API 26, and
        // getDeviceId is the fallback for the IMEI. Keys are put only for non-empty values, so
        // presence in this map means a value. Any exception is swallowed, and the map keeps
        // whatever was gathered before it.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = "";
            if (Build.VERSION.SDK_INT >= 26 && AndPermission.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                imei = telephonyManager.getImei();
            }
            if (TextUtils.isEmpty(imei)) {
                if (AndPermission.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                    imei = telephonyManager.getDeviceId();
                }

            }
            if (!TextUtils.isEmpty(imei)) {
                map.put("imei", imei);
                if (TextUtils.isEmpty(deviceInfo.getImei())) {
                    deviceInfo.setImei(imei);
                }
            }
            // IMSI
            String imsi = "";
            if (AndPermission.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                imsi = telephonyManager.getSubscriberId();
            }
            if (!TextUtils.isEmpty(imsi)) {
                map.put("imsi", imsi);
                // Unlike imei, meid and serial, the IMSI replaces any value already in deviceInfo.
                deviceInfo.setImsi(imsi);
            }
            // MEID
            if (Build.VERSION.SDK_INT >= 26) {
                String meid = "";
                if (AndPermission.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                    meid = telephonyManager.getMeid();
                }
                if (!TextUtils.isEmpty(meid)) {
                    map.put("meid", meid);
                    if (TextUtils.isEmpty(deviceInfo.getMeid())) {
                        deviceInfo.setMeid(meid);
                    }
                }
            }
            // 序列编码
            String serialNo = getBuildSerialNumber(context);
            if (!TextUtils.isEmpty(serialNo)) {
                map.put("serial", serialNo);
                if (TextUtils.isEmpty(deviceInfo.getSerialNumber())) {
                    deviceInfo.setSerialNumber(serialNo);
                }
            }
        } catch (Exception ignored) {
        }
        return map;
    }
    /**
     * 获取内部AndroidID
     *
     * @param context 上下文
     * @return 安卓Id
     */
    private static String getAndroidId(final Context context) {
        // Returns "" only when the lookup throws; the settings call itself may return null.
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            return "";
        }
    }
    /**
     * 获取手机内部Mac地址
     *
     * @return mac地址
     */
    private static String getMachineHardwareAddress() {

        // Walks the network interfaces and stops at the first one whose hardware address formats
        // to a non-empty string; interfaces without an address, such as loopback, yield null and
        // are passed over.
        try {
            Enumeration<NetworkInterface> interfaces = null;
            try {

                interfaces = NetworkInterface.getNetworkInterfaces();
            } catch (SocketException e) {

            }
            if (interfaces == null) {
                return "";
            }
            NetworkInterface netInterface = null;

            String hardWareAddress = "";
            while (interfaces.hasMoreElements()) {

                netInterface = interfaces.nextElement();
                if (netInterface == null) {
                    continue;
                }
                try {
                    hardWareAddress = bytesToString(netInterface.getHardwareAddress());
                    if (!TextUtils.isEmpty(hardWareAddress)) {
                        break;
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }

            }
            //如果 获取的 网卡名称是 wlan0 则 去掉MAC 地址中的分隔符
            if (netInterface != null && TextUtils.equals("wlan0", netInterface.getName()) && !TextUtils.isEmpty(hardWareAddress)) {
                hardWareAddress = hardWareAddress.replaceAll(":", "");
            }
            return hardWareAddress;
        } catch (Exception e) {

            return "";
        }
    }
    /**
     * 将mac地址转换为16进制显示的mac地址，每隔一个字节由 ":" 进行分隔
     *
     * @param bytes 字节数组
     * @return mac地址的16进制字符串
     */
    private static String bytesToString(byte[] bytes) {
        // Returns null, not "", for a null or empty array, and callers test the result with
        // TextUtils.isEmpty.
        if (ObjectJudge.isNullOrEmpty(bytes)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // %02X formats a negative byte as unsigned, so {0x00, (byte) 0xAB} builds "00:AB:",
            // and the trailing colon is then removed to give "00:AB".
            stringBuilder.append(String.format("%02X:", b));
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }
    /**
     * 获取6.0以下的mac地址
     * <p>6.0以下调用Wifi</p>
     *
     * @param context 上下文
     * @return mac地址
     */
    private static String getMacAddress0(final Context context) {
        try {
            // If Wi-Fi is off, it is switched on so that WifiManager can report the address, and
            // switched off again after the read.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            boolean isEnableWifi = false;
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
                isEnableWifi = true;
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return "";
            }
            String macAddress = wifiInfo.getMacAddress();
            if (isEnableWifi) {
                wifiManager.setWifiEnabled(false);
            }
            return macAddress;
        } catch (Exception ignored) {
            return "";
        }
    }
    /**
     * 通过网卡地址获取
     *
     * @param context 上下文
     * @return mac地址
     */
    @SuppressLint("SdCardPath")
    private static String get6t7MacAddress(final Context context) {
        // Below API 23 the WifiManager address is tried first. The command path reads only the
        // first line of the wlan0 address file, because each branch of the do-while breaks after
        // one pass.
        if (Build.VERSION.SDK_INT < 23) {
            String macAddres0 = getMacAddress0(context);
            if (!TextUtils.isEmpty(macAddres0)) {
                return macAddres0;
            }
        }
        String Mac = null;
        try {
            Mac = "";
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            final InputStreamReader reader = new InputStreamReader(pp.getInputStream());
            final LineNumberReader lnr = new LineNumberReader(reader);
            boolean hasNull = true;
            String line = "";
            do {
                if (hasNull) {
                    line = lnr.readLine();
                } else {
                    break;
                }
                if (line == null) {
                    hasNull = false;
                    break;
                } else {
                    Mac = line.trim();
                    break;
                }
            } while (true);
            releaseProcess(pp, lnr);
        } catch (Exception e) {
        }
        // When wlan0 gives nothing, the eth0 address file is upper-cased and cut to 17 characters,
        // the length of "XX:XX:XX:XX:XX:XX". A shorter file makes substring throw, and Mac stays
        // "".
        if (Mac == null || "".equals(Mac)) {
            try {
                Mac = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return Mac;
    }
    /**
     * 获取文件为字符串
     *
     * @param fileName 文件名称
     * @return 字符串
     * @throws Exception 抛出异常
     */
    private static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }
    /**
     * 读取文件为字符串
     *
     * @param reader 读取
     * @return 字符串
     * @throws Exception 抛出异常
     */
    private static String loadReaderAsString(Reader reader) throws Exception {
        // Appends chunks of up to 4096 characters until read returns -1; an empty reader yields
        // "".
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }
    /**
     * 处理一般的获取mac 的cmd命令
     *
     * @param cmd    要处理的 cmd 命令
     * @param Filter 过滤字符
     * @return 过滤到结果，未找到时为null
     */
    private static String callCmd(String cmd, String Filter) {
        // Returns the first output line that contains the filter, or null when the command
        // finishes without a match. The concatenated lines in result, joined with no separator,
        // are returned only when an exception stops the read.
        String result = "";
        String line;
        try {
            Process pir = Runtime.getRuntime().exec(cmd);

            InputStreamReader inputStreamReader = new InputStreamReader(pir.getInputStream());
            BufferedReader input = new BufferedReader(inputStreamReader);

            while ((line = input.readLine()) != null) {
                if (line.contains(Filter)) {
                    releaseProcess(pir, input);
                    return line;
                }

                result += line;
            }
            releaseProcess(pir, input);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Closes the reader before destroying the process; a failing close is ignored so that destroy
     * still runs.
     */
    private static void releaseProcess(Process process, Reader reader) {
        try {
            reader.close();
        } catch (IOException ignored) {
        }
        process.destroy();
    }
    /**
     * 获取本地mac 地址
     *
     * @return mac 地址
     */
    private static String getLocalMacAddressFromBusybox() {
        String result = "";
        //如果返回的result == null，则说明网络不可取
        result = callCmd("busybox ifconfig", "HWaddr");
        if (result == null) {
            return "";
        }

        //对该行数据进行解析
        //例如：eth0      Link encap:Ethernet  HWaddr 00:11:22:33:44:55
        if (result.length() > 0 && result.contains("HWaddr")) {
            int index = result.indexOf("HWaddr");
            if (index >= 0) {
                result = result.substring(index + 6);
                return result;
            }
        }
        return result;
    }
    /**
     * 获取不同版本的 mac 地址
     *
     * @param context 上下文
     * @return Mac地址
     */
    public static String getMacAddress(final Context context) {
        // Below API 23 the WifiManager address is used. From API 23 the interface enumeration is
        // tried first, then busybox ifconfig. Results are trimmed and lower-cased, and any
        // exception gives "".
        try {
            String macAddress = "";
            if (Build.VERSION.SDK_INT < 23) {
                macAddress = getMacAddress0(context);
            } else {
                get6t7MacAddress(context);
                macAddress = getMachineHardwareAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    // An address from the interface enumeration is returned as is, so it keeps its
                    // upper-case hex and skips the trim and lower-case step.
                    return macAddress;
                }
                macAddress = getLocalMacAddressFromBusybox();
            }
            if (macAddress != null) {
                return macAddress.trim().toLowerCase();
            }
        } catch (Exception e) {
        }
        return "";

    }
    /**
     * 获取序列码
     *
     * @param context 上下文
     * @return 指定API的序列编码
     */
    private static String getBuildSerialNumber(final Context context) {
        // Normally returns the SIM serial read with READ_PHONE_STATE, or "" without it.
        // Build.getSerial and Build.SERIAL are reached only when that telephony path throws.
        String ThisSerialNo = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            ThisSerialNo = "";
            if (AndPermission.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                ThisSerialNo = telephonyManager.getSimSerialNumber();
            }
        } catch (Exception e) {
            try {
                // On API 26 and later inside the catch, the result is Build.getSerial with the
                // permission and "" without it. If getSerial throws, the code falls through to
                // Build.SERIAL, whose value Build.UNKNOWN is treated as no serial.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (AndPermission.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                        String serial = Build.getSerial();
                        return serial;
                    }
                    return "";
                }
            } catch (Exception e1) {
            }

            String serial = Build.SERIAL;
            if (!TextUtils.equals(serial, Build.UNKNOWN)) {
                return serial;
            }
        }
        return ThisSerialNo;
    }

    /**
     * 获取唯一值
     *
     * @param context      上下文
     * @param stringMap    字典
     * @param stringMap1   第二字典
     * @return 唯一值
     */
    private static String getUnique(final Context context, LinkedHashMap<String, String> stringMap, LinkedHashMap<String, String> stringMap1) {
        // Priority: getprop imei, meid, serial (or the SIM serial), then telephony imei, meid,
        // serial; each is returned as an MD5 hex string. Presence is checked, not emptiness, except
        // that an empty getprop meid is skipped. Returns "" when nothing matches.
        String unique = "";
        if (stringMap.containsKey("imei")) {
            unique = stringMap.get("imei");
            return Md5Utils.encryptForHex(unique);
        }
        if (stringMap.containsKey("meid") && !TextUtils.isEmpty(stringMap.get("meid"))) {
            unique = stringMap.get("meid");
            return Md5Utils.encryptForHex(unique);
        }
        String serialNumber = "";
        if (stringMap.containsKey("serial")) {
            serialNumber = stringMap.get("serial");
        } else {
            serialNumber = getBuildSerialNumber(context);
        }
        if (!TextUtils.isEmpty(serialNumber)) {
            return Md5Utils.encryptForHex(serialNumber);
        }
        // The telephony map holds only non-empty values, so presence alone decides these three
        // fallbacks.
        if (stringMap1.containsKey("imei")) {
            unique = stringMap1.get("imei");
            return Md5Utils.encryptForHex(unique);
        }
        if (stringMap1.containsKey("meid")) {
            unique = stringMap1.get("meid");
            return Md5Utils.encryptForHex(unique);
        }
        if (stringMap1.containsKey("serial")) {
            unique = stringMap1.get("serial");
            return Md5Utils.encryptForHex(unique);
        }

        return unique;
    }
    /**
     * 获取手机设备信息
     *
     * @param context 上下文
     * @param info    信息实体
     */
    private static void getNDeviceInfo(Context context, DeviceInfo info,
                                       LinkedHashMap<String, String> stringMap,
                                       LinkedHashMap<String, String> stringMap1) {
        // Model, release, SDK level, MAC and Android ID are always overwritten. The unique value
        // and serial are filled only when empty. As a last resort the unique value comes from the
        // generated value stored under its own key, using the application context held by
        // LauncherState instead of the context passed in.
        try {
            info.setModel(Build.MODEL);
            info.setRelease(Build.VERSION.RELEASE);
            info.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
            // mac 地址
            info.setMac(getMacAddress(context));
            //AndroidId
            info.setAndroidId(getAndroidId(context));
            //unique
            if (TextUtils.isEmpty(info.getUnique())) {
                info.setUnique(getUnique(context, stringMap, stringMap1));
            }
            if (TextUtils.isEmpty(info.getSerialNumber())) {
                info.setSerialNumber(getBuildSerialNumber(context));
            }
            if (TextUtils.isEmpty(info.getUnique())) {
                Context applicationContext = LauncherState.getApplicationContext();
                if (applicationContext != null) {
                    info.setUnique(getExternalValue(applicationContext));
                }

            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }
    /**
     * 获取设备信息实体
     *
     * @param context 上下文
     * @return 设备信息实体
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        // A null context gives a blank DeviceInfo, and nothing is read or cached.
        if (context == null) {
            return new DeviceInfo();
        }

        String dCacheKey = getDCacheKey();
        DeviceInfo info = new DeviceInfo();
        // Telephony values go into a fresh entity first; they are discarded if a cached copy
        // replaces info below.
        LinkedHashMap<String, String> stringMap1 = getTelephoneMap(context, info);
        MapEntry<Boolean, String> externalValue = getExternalValue(context, dCacheKey);
        String externalValue1 = externalValue.getValue();

        if (!TextUtils.isEmpty(externalValue1)) {
            String imei = JsonUtils.getValue("imei", externalValue1);
            String imsi = JsonUtils.getValue("imsi", externalValue1);
            // The cached JSON is used only when both its imei and imsi are non-empty.
            if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(imsi)) {
                info = JsonUtils.parseT(externalValue1, DeviceInfo.class);
                // When both cached IDs have more than six characters, both stores are rewritten,
                // because one of them may have been empty, and the cached entity is returned
                // without further probing.
                boolean hasImeiImsi = info.getImsi().length() > 6 && info.getImei().length() > 6;
                if (hasImeiImsi) {
                    syncExternalValue(context, dCacheKey, externalValue1);
                    return info;
                }

                // Otherwise telephony is queried again into the cached entity, which fills only
                // its empty fields, apart from the IMSI, which is replaced.
                stringMap1 = getTelephoneMap(context, info);
            }
        }

        LinkedHashMap<String, String> stringMap = getDeviceStates(info);
        getNDeviceInfo(context, info, stringMap, stringMap1);
        // The rebuilt entity is written back only when a store was empty; when both already held a
        // value, the newly collected data is returned but not cached.
        if (externalValue.getKey()) {
            String json = JsonUtils.toJson(info);
            syncExternalValue(context, dCacheKey, json);
        }
        return info;
    }
    /**
     * 获取设备信息实体,是否存在缓存
     *
     * @param context 上下文
     * @return 设备信息实体
     */
    public static String getCacheDeviceInfo(Context context) {
        // Returns the cached JSON, preferring the system property over DerivedCache; with nothing
        // cached the value is whatever MapEntry holds unset.
        String dCacheKey = getDCacheKey();
        return getExternalValue(context, dCacheKey).getValue();
    }

    /***
     * 保存更新 信息到缓存
     * @param context 上下文
     * @param info 设备信息实体
     */

    public static void  syncDeviceInfo(Context context,DeviceInfo info){

        // Overwrites both stores with the given entity, with no check of what they hold.
        if(context==null||info==null){
            return;
        }
        String dCacheKey = getDCacheKey();
        syncExternalValue(context, dCacheKey, JsonUtils.toJson(info));
    }

    /**
     * 获取设备信息缓存key
     *
     * @return 缓存key
     */
    private static String getDCacheKey() {
        // One fixed key shared by getDeviceInfo, getCacheDeviceInfo, syncDeviceInfo and
        // existsDeviceInfoCache, so all four see the same cached JSON.
        return "9aa1564b9e214b74bd3a30e07f997bb5";
    }
    /**
     * 同步外部值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    private static void syncExternalValue(Context context, String key, String value) {
        //缓存到内部
        DerivedCache.getInstance().put(key, value);
        //同步到外部
        System.setProperty(key, value);
    }
    /**
     * 获取外部值
     *
     * @param context 上下文
     * @param key     缓存键
     * @return map<是否需要同步，值>
     */
    private static MapEntry<Boolean, String> getExternalValue(final Context context, String key) {
        // When both stores are empty, no value is set and the flag is true.
        MapEntry<Boolean, String> map = new MapEntry<>();
        map.setKey(false);
        String getValue = DerivedCache.getInstance().getString(key);
        if (TextUtils.isEmpty(getValue)) {
            map.setKey(true);
        } else {
            map.setValue(getValue);
        }
        // The system property is read second, so when both stores hold a value the property wins.
        // The sync flag is raised if either store is empty; syncExternalValue writes both.
        getValue = System.getProperty(key);
        if (TextUtils.isEmpty(getValue)) {
            map.setKey(true);
        } else {
            map.setValue(getValue);
        }
        return map;
    }
    /**
     * 获取手机卡串号
     *
     * @param context 上下文
     * @return 返回手机串号
     */
    public static String getImei(final Context context) {
        return "";
    }
    /**
     * 获取手机卡串号
     *
     * @return 返回手机串号
     */
    private static String getImid() {
        return "";
    }
    /**
     * 获取唯一值
     *
     * @return 返回手机串号
     */
    private static String getSerial() {
        return "";
    }
    /**
     * 获取唯一值
     *
     * @return 返回手机串号
     */
    private static String getImsi() {

        return "";
    }
    /**
     * 获取唯一值
     *
     * @param context 上下文
     * @return 返回生成的手机串号
     */
    private static String getExternalValue(Context context) {
        // A second fixed key holds the generated unique value, apart from the device-info JSON.
        String key = "$_mbgk279c66894e1046d687421011dc5e748c";
        MapEntry<Boolean, String> externalValue = getExternalValue(context, key);
        if (!(TextUtils.isEmpty(externalValue.getValue()))) {
            return externalValue.getValue();
        }
        String uniqueValue = getInternalUnique(context);
        // Reaching here means neither store had a value, so the flag is already true and the new
        // value is written to both stores.
        if (externalValue.getKey()) {
            syncExternalValue(context, key, uniqueValue);
        }
        return uniqueValue;
    }
    private static String getInternalUnique(Context context) {
        // With no context, the result is the MD5 of a fresh GUID, so it differs on every call.
        if (context == null) {
            String newGuid = GlobalUtils.getNewGuid();
            return Md5Utils.encryptForHex(newGuid);
        }
        //"35"加上13个Build字段长度的个位数
        StringBuilder builder = new StringBuilder();
        // Each length % 10 appends one digit. For example, a BOARD of "msm8996" has length 7 and
        // adds "7", so "35" plus 13 digits makes a 15-character string before hashing.
        builder.append("35").append(Build.BOARD.length() % 10).append(Build.BRAND.length() % 10).append(Build.CPU_ABI.length() % 10).append(Build.DEVICE.length() % 10);
        builder.append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10).append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10).append(Build.MODEL.length() % 10);
        builder.append(Build.PRODUCT.length() % 10).append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10).append(Build.USER.length() % 10);
        if (builder.length() == 15) {
            return Md5Utils.encryptForHex(builder.toString());
        }
        String macAddress = getMacAddress(context);
        if (!TextUtils.isEmpty(macAddress)) {
            return Md5Utils.encryptForHex(macAddress);
        }
        ContentResolver contentResolver = context.getContentResolver();
        String settingValue = Settings.System.getString(contentResolver, "mqBRboGZkQPcAkyk");
        if (!TextUtils.isEmpty(settingValue)) {
            return Md5Utils.encryptForHex(settingValue);
        }
        String settingValue1 = Settings.System.getString(contentResolver, "dxCRMxhQkdGePGnp");
        if (!TextUtils.isEmpty(settingValue1)) {
            return Md5Utils.encryptForHex(settingValue1);
        }
        String androidId = getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            return Md5Utils.encryptForHex(androidId);
        }
        String newGuid = GlobalUtils.getNewGuid();
        return Md5Utils.encryptForHex(newGuid);
    }
    /**
     * 是否存在动态缓存
     *
     * @return 是否存在动态缓存
     */
    public static boolean existsDeviceInfoCache(Context context) {
        // Unlike getCacheDeviceInfo, which accepts a value in either store, this is true only when
        // DerivedCache and the system property both hold a non-empty value.
        String key = getDCacheKey();
        String value = DerivedCache.getInstance().getString(key);
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        value = System.getProperty(key);
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return true;
    }
    /**
     * 获取手机卡串号
     *
     * @return 返回手机串号
     */
    public static String getCacheImei(Context context) {
        // Reads the imei from the cached JSON without probing the device or rebuilding the entity.
        String cacheDeviceInfo = getCacheDeviceInfo(context);

        DeviceInfo deviceInfo = JsonUtils.parseT(cacheDeviceInfo, DeviceInfo.class);
        return deviceInfo.getImei();
    }
    /**
     * @param context 上下文
     * @return 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension. If the identifier is not found, the
        // result is 0. If the lookup throws, the fallback is 20 dp converted to pixels by
        // PixelUtils.
        int statusBarHeight = 0;
        try {
            Resources res = context.getResources();
            final int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            statusBarHeight = PixelUtils.dip2px(20);
        }
        return statusBarHeight;
    }
}
