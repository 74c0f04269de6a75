/*
 * Counts width so that each char above 127 counts 2 and every other char counts 1. "ab中" gives 1 +
 * 1 + 2 = 4, and a surrogate pair counts 4.
 */
package com.garrenex.libsdk.utils;

/**
 * @Description 字符串处理
 */
public class StringUtils {

    /**
     * 字符长度:汉字等非ASCII字符计2,其它计1;null为0
     */
    public static int charaterCount(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += text.charAt(i) > 127 ? 2 : 1;
        }
        return count;
    }
}
