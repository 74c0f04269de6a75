/*
 * Regular-expression helpers that compile the given expression on every call and scan the text
 * with Matcher.find, plus a check on an interface's shape. matche builds on matches and returns
 * its first entry, while the other methods work alone and share no state. Each text method returns
 * false, an empty list or an empty string when ObjectJudge.isEmpty rejects its arguments.
 */
package com.garrenex.libsdk.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description：有效性验证
 */
public class ValidUtils {

    /**
     * 判断文本串是否与表达式对应
     * @param reg 表达式
     * @param text 文本
     * @return 是否有效
     */
    public static boolean valid(String reg,String text){
        if (ObjectJudge.isEmpty(reg,text)){
            return false;
        }
        boolean available = false;
        // A malformed expression makes Pattern.compile throw PatternSyntaxException, which is not
        // caught here.
        Pattern pattern = Pattern.compile(reg); // 编译表达
        Matcher matcher = pattern.matcher(text); // 指定字符串匹配
        while (matcher.find()) {
            // Any match counts, whether or not the expression has capture groups.
            available = true;
            //多组表达式,找到一组即合格
            if (available){
                break;
            }
        }
        return available;
    }

    /**
     * 采用表达式在指定字符串里找到字符串串
     * @param reg 表达式
     * @param text 待寻找的字符串
     * @return 找到的所有串描述
     */
    public static List<String> matches(String reg, String text){
        List<String> list = new ArrayList<>();
        if (ObjectJudge.isEmpty(reg,text)){
            return list;
        }
        Pattern pattern = Pattern.compile(reg); // 编译表达
        Matcher matcher = pattern.matcher(text); // 指定字符串匹配
        String temp;
        while (matcher.find()) {
            // Both branches store group(0), the whole match. Example: reg \d+ on a12b12c3 gives
            // [12, 3], with the second 12 dropped as a repeat.
            if (matcher.groupCount() > 0) {
                temp = matcher.group(0);
                // Empty matches, such as those of a* on text without an a, are skipped.
                if (!TextUtils.isEmpty(temp) && !list.contains(temp)){
                    list.add(temp);
                }
                continue;
            }
            temp = matcher.group();
            if (!TextUtils.isEmpty(temp) && !list.contains(temp)){
                list.add(temp);
            }
        }
        return list;
    }

    /**
     * 采用表达式在指定字符串里找到字符串串
     * @param reg 表达式
     * @param text 待寻找的字符串
     * @return 找到的唯一串描述
     */
    public static String matche(String reg, String text){
        if (ObjectJudge.isEmpty(reg,text)){
            return "";
        }
        // matches never returns null, so only the empty check matters here.
        List<String> list = matches(reg,text);
        if (list == null || list.isEmpty()){
            return "";
        }
        return list.get(0);
    }

    /**
     * 采用表达式在指定字符串里找到指定对应的值
     * @param reg 表达式
     * @param name 指定值对应的名
     * @param text 待寻找的字符串
     * @return 找到的所有值
     */
    public static List<String> matcheValues(String reg, String name, String text){
        List<String> list = new ArrayList<>();
        if (ObjectJudge.isEmpty(reg,text)){
            return list;
        }
        Pattern pattern = Pattern.compile(reg); // 编译表达
        Matcher matcher = pattern.matcher(text); // 指定字符串匹配
        String temp;
        while (matcher.find()) {
            int count = matcher.groupCount();
            // Expressions without capture groups add nothing.
            if (count > 0){
                // Every pass reads the same value, so the contains check keeps one copy per match.
                for (int i=1;i<=count;i++){
                    // From API 26 the group called name is read, and Matcher.group(String) throws
                    // IllegalArgumentException if the expression has no such group. Older versions
                    // take the whole match instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        temp = matcher.group(name);
                    }else {
                        temp = matcher.group();
                    }
                    if (!TextUtils.isEmpty(temp) && !list.contains(temp)){
                        list.add(temp);
                    }
                }
            }
        }
        return list;
    }

    //校验接口的统一格式
    public static <T> boolean validateServiceInterface(Class<T> clazz) {
        // Example: an interface that extends nothing gives true, while a class, or an interface
        // extending another interface, gives false.
        if (!clazz.isInterface()) {
            return false;
        }
        return clazz.getInterfaces().length <= 0;
    }
}
