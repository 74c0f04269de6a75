/*
 * Reads a whole file into a byte array.
 */
package com.garrenex.medias.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class FileConvertUtils {

    public static byte[] fileTobyte(File file) {
        byte[] buffer = null;
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The file is copied in 1024-byte chunks, so an empty file gives an empty array.
            byte[] temp = new byte[1024];
            int len;
            while ((len = fileInputStream.read(temp)) != -1) {
                byteArrayOutputStream.write(temp, 0, len);
            }
            fileInputStream.close();
            byteArrayOutputStream.close();
            buffer = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            // Any failure, including a null or unreadable file, prints the stack trace and leaves
            // the result null.
            e.printStackTrace();
        }
        return buffer;
    }
}
