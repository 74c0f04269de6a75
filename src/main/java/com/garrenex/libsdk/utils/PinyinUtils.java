/*
 * Maps Chinese characters to the uppercase initial of their pinyin by GB2312 area-position code;
 * the all-letters method calls the single-letter one on each character and joins the results.
 */
package com.garrenex.libsdk.utils;

import android.text.TextUtils;

import com.garrenex.libsdk.logs.Logger;

/**
 * 拼音工具，主要用在页面字典索引排序
 */
public class PinyinUtils {
    /**
     * 获取中文对应的英文单词首字母，如果是其他语种依旧返回
     *
     * @param str 要解析的字符串
     * @return 大写的首字母
     */
    public String getChineseFirstLetter(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            // Encoding to GB2312 and then reading the bytes as ISO8859-1 gives one char per byte,
            // so a two-byte character becomes a two-char string.
            String str2 = new String(str.getBytes("GB2312"), "ISO8859-1");
            if (str2.length() > 1) // 判断是否为汉字，如果长度>1说明不是ascii，是汉字
            {
                // lookup[j] is the first code for the letter str.charAt(j); a code falls in bucket
                // j when lookup[j] <= code < lookup[j+1].
                int[] lookup = new int[]{1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730,
                        3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
                str = new String(new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
                        'w', 'x', 'y', 'z',});// 23个拼音首字母

                // Each byte minus 160 gives the area and the position, combined as area*100 +
                // position.
                int i = (str2.charAt(0) - 160) * 100 + (str2.charAt(1) - 160);// 计算出GB2312区位码
                char chartmp;
                if (i > 1600 && i < 5590) {
                    for (int j = 0; j < 23; j++) {
                        if (i >= lookup[j] && i < lookup[j + 1]) {
                            chartmp = str.charAt(j);
                            str2 = String.valueOf(chartmp);
                            break;
                        }
                    }
                } else {
                    // A code outside the table range decodes back to the original text, and only
                    // its first character is kept.
                    str2 = new String(str2.getBytes("ISO8859-1"), "GB2312").substring(0, 1);
                }
            }
            // Single-byte input such as ASCII skips the lookup and is returned trimmed and
            // uppercased.
            return str2.trim().toUpperCase();
        } catch (Exception e) {
            Logger.error(e);
        }
        return "";
    }

    /**
     * 获取字符串中所有中文对应的英文单词首字母，如果是其他语种依旧返回
     *
     * @param str 要解析的字符串
     * @return 大写的首字母
     */
    public String getAllChineseFirstLetter(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            String letter = "";
            for (int i = 0; i < str.length(); i++) {
                letter += getChineseFirstLetter(str.substring(i, i + 1));
            }
            return letter;
        } catch (Exception e) {
            Logger.error(e);
        }
        return "";
    }
}
