/*
 * Turns a throwable into text by printing its stack trace and then each cause's trace, walking
 * getCause until null; a null throwable gives an empty string.
 */
package com.garrenex.libsdk.logs;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashUtils {
    public static String getCrashInfo(Throwable throwable){
        if(throwable==null)return "";
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        // Causes are printed again separately, on top of the "Caused by" sections printStackTrace
        // already writes.
        while (cause!=null){
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String crashInfo = stringWriter.toString();
        printWriter.close();
        return crashInfo;
    }
}
