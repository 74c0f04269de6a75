/*
 * Formats numbers for display and splits a url's query into a map; every method is static and
 * keeps no state.
 */
package com.garrenex.ttschool.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 字符串处理：金额、人数、url参数
 */
public class StringUtils {

    /**
     * 金额（元），去掉末尾的0，如 99.00 为 99，9.90 为 9.9
     */
    public static String getMoneyDecimal(BigDecimal money) {
        if (money == null) {
            return "0";
        }
        // DecimalFormat rounds extra digits half-even, so 1.234 gives 1.23 and 1.005 gives 1.
        return new DecimalFormat("0.##").format(money);
    }

    /**
     * 保留两位小数，如 100 为 100.00
     */
    public static String getMoneyWithPointTwo(double money) {
        return new DecimalFormat("0.00").format(money);
    }

    public static String getMoneyWithPointTwo(long money) {
        return getMoneyWithPointTwo((double) money);
    }

    /**
     * 人数：一万以上以“万”为单位，保留一位小数，如 12345 为 1.2万
     */
    public static String getNumCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Exactly 10000 prints as 1万, because # drops a zero decimal; 15000 gives 1.5万.
        return new DecimalFormat("0.#").format(count / 10000D) + "万";
    }

    /**
     * 解析url中的参数，如 a://b?type=1&id=2 为 {type=1, id=2}
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        int index = url.indexOf('?');
        // Without a '?' the whole string is read as the query, so type=1&id=2 on its own also
        // parses.
        String query = index >= 0 ? url.substring(index + 1) : url;
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 drops pairs with an empty key, such as =x. A repeated key keeps its last
            // value, and values are not percent-decoded.
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (index >= 0 && !TextUtils.isEmpty(pair)) {
                params.put(pair, "");
            }
        }
        return params;
    }
}
