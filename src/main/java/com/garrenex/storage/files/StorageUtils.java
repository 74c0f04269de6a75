/*
 * File helpers for text, PNG images, copying, size and deletion. Each one catches exceptions, logs
 * them through Logger and reports failure through its return value (false, null or "") instead of
 * throwing. save writes through the private write helper, while readContent and copyFile share the
 * 8 KB copy loop; save and copyFile both create missing parent folders before writing.
 */
package com.garrenex.storage.files;

import android.graphics.Bitmap;

import com.garrenex.libsdk.logs.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具; 出错时记录日志并返回失败结果, 不抛出异常
 */
public class StorageUtils {

    /**
     * 保存文本(UTF-8), 覆盖原文件
     */
    public static boolean save(String content, File file) {
        // A null content is rejected rather than written out as an empty file.
        if (content == null || file == null) {
            return false;
        }
        return write(content.getBytes(StandardCharsets.UTF_8), file);
    }

    /**
     * 将图片以PNG格式保存到dir/fileName
     *
     * @return 保存的文件, 失败时为null
     */
    public static File saveBitmap(File dir, String fileName, Bitmap bitmap) {
        if (dir == null || bitmap == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value 100. The file is returned only when
            // compress reports success.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * 读取文本(UTF-8); 文件不存在或读取失败时为""
     */
    public static String readContent(File file) {
        // Directories and missing files both give "", the same value as an empty file or a read
        // error.
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // All bytes are collected before decoding, so a multi-byte UTF-8 character that is
            // split across two 8 KB reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }

    public static boolean copyFile(File source, File target) {
        // Only regular files are copied; a directory passed as the source returns false.
        if (source == null || target == null || !source.isFile()) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams close when the block exits, even after an exception, and the target is
        // overwritten rather than appended to.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    /**
     * 文件或目录(含子目录)的字节数
     */
    public static long getFileOrDirSize(File file) {
        // Sizes add up recursively, and a directory whose listing fails counts as 0. For example,
        // a folder holding files of 10 and 20 bytes plus a subfolder with one 5-byte file gives
        // 35.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFileOrDirSize(child);
            }
        }
        return size;
    }

    /**
     * 删除文件或目录(含其中所有内容)
     */
    public static void forceDelete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Children are removed first because File.delete cannot remove a directory that is not
            // empty.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    forceDelete(child);
                }
            }
        }
        file.delete();
    }

    private static boolean write(byte[] bytes, File file) {
        // Parent folders are created first because FileOutputStream does not create missing
        // folders.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // Only the count actually read is written each time, so the last short chunk carries no
        // stale bytes from the buffer. For example, a 20000-byte file may arrive as 8192, 8192 and
        // 3616 bytes.
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }
}
