/*
 * Sends processor output to the compiler as notes or errors, and ignores calls without a messager.
 */
package com.cloud.dataprocessor.utils;

import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

/**
 * 注解处理过程中的编译输出
 */
public class ConsoleUtils {

    public static void consoleLog(Messager messager, String msg) {
        if (messager == null) {
            return;
        }
        messager.printMessage(Diagnostic.Kind.NOTE, msg == null ? "" : msg);
    }

    public static void error(Messager messager, String msg) {
        if (messager == null) {
            return;
        }
        // An ERROR diagnostic makes the compilation fail.
        messager.printMessage(Diagnostic.Kind.ERROR, msg == null ? "" : msg);
    }
}
