/*
 * Computes MD5 digests of UTF-8 text or of a file's bytes and renders them as hex, returning ""
 * instead of throwing on null input or on any failure. Both paths share toHex, which writes two
 * characters per byte.
 */
package com.garrenex.libsdk.encryption;

import com.garrenex.libsdk.logs.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5摘要
 */
public class Md5Utils {

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes positive, so the byte -1 prints as ff and not
            // as a sign-extended value.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    private static byte[] digest(String text) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        return md.digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 32 lower-case hex characters of the UTF-8 text's MD5; "" for null.
     */
    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        try {
            return toHex(digest(text));
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }

    /**
     * 32 upper-case hex characters of the UTF-8 text's MD5; "" for null.
     */
    public static String encryptForHex(String text) {
        // Null input and failure give "", which stays "" after upper-casing.
        return encrypt(text).toUpperCase();
    }

    /**
     * 32 lower-case hex characters of the file's MD5; "" when it is missing or unreadable.
     */
    public static String md5ForFile(File file) {
        // A directory also gives "".
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Reads 8 KB chunks, so a large file is never held in memory all at once.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }
}
