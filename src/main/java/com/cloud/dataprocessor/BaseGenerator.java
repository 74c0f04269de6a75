/*
 * Shared helpers for the code generators: messages go through the processing environment's
 * Messager via ConsoleUtils, strings are URL-encoded or decoded as UTF-8, and a name's first
 * letter can be upper-cased. Subclasses build Java source as a string and pass it to generateCode,
 * which writes it through the Filer.
 */
package com.cloud.dataprocessor;

import com.cloud.dataprocessor.utils.ConsoleUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Element;
import javax.tools.JavaFileObject;

/**
 * 提供一些基础方法
 *
 */
public class BaseGenerator {

    /**
     * note and error read the Messager from this field, so it must be set before they run; the
     * no-argument constructor leaves it null.
     */
    ProcessingEnvironment processingEnvironment;

    public BaseGenerator() {
    }

    public BaseGenerator(ProcessingEnvironment processingEnvironment) {
        this.processingEnvironment = processingEnvironment;
    }

    protected void note(String msg) {
        ConsoleUtils.consoleLog(processingEnvironment.getMessager(), msg);
    }

    protected void error(String msg) {
        ConsoleUtils.error(processingEnvironment.getMessager(), msg);
    }

    /**
     * "a b" gives "a+b". If the charset is rejected, the result is an empty string, not null.
     */
    protected String encode(String data) {
        String result = null;
        try {
            result = URLEncoder.encode(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            result = "";
        }

        return result;
    }

    /**
     * "a+b" gives "a b". If the charset is rejected, the message is logged through note and an
     * empty string is returned.
     */
    protected String decode(String data) {
        String result = null;
        try {
            result = URLDecoder.decode(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            result = "";
            note(e.getMessage());
        }

        return result;
    }

    /**
     * 自动生成代码文件
     *
     * @param filer
     * @param className
     * @param content
     * @param originatingElements
     */
    protected void generateCode(Filer filer, String className, String content, Element... originatingElements) {
        // Filer.createSourceFile throws an IOException (FilerException) when the same type name
        // was already created in this processing run. Like write errors, it is printed and noted
        // here instead of stopping the processor.
        try {
            JavaFileObject bridgeMethods = filer.createSourceFile(className, originatingElements);

            Writer writer = bridgeMethods.openWriter();
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            note(e.getMessage());
        }
    }

    /**
     * The input is trimmed and only its first character is upper-cased, so "  userName " gives
     * "UserName". Null or blank input gives "".
     */
    protected String initialCapital(String key) {
        if (key == null) {
            return "";
        }

        key = key.trim();
        int length = key.length();
        if (length == 0) {
            return "";
        }

        if (length == 1) {
            return key.toUpperCase();
        }

        return String.format("%s%s", key.substring(0, 1).toUpperCase(), key.substring(1));
    }
}
