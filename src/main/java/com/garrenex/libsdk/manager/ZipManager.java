/*
 * Zips a file or folder tree into one archive and unzips an archive into an existing folder,
 * through one shared instance. Each job goes through the inherited buildSubscribe: the file work
 * runs in onSubscribe, and the outcome goes to the caller's next and error callbacks. Zipping
 * recurses through folders, writing a "name/" entry for each folder and its children beneath it,
 * and leaves out the target file when it sits directly in the source folder. Unzipping streams
 * each entry to disk, creating parent folders and skipping entries whose resolved path falls
 * outside the target folder.
 */
package com.garrenex.libsdk.manager;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.observable.BaseObservable;
import com.garrenex.libsdk.observable.call.OnNextConsumer;
import com.garrenex.libsdk.observable.call.OnSubscribeConsumer;

import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 压缩/解压管理器
 */

public class ZipManager extends BaseObservable {

    /**
     * Single shared instance, marked volatile so the double-checked creation in getInstance hands
     * other threads a fully built object.
     */
    private static volatile ZipManager zipManager;

    private ZipManager(){

    }

    public static ZipManager getInstance(){
        if(zipManager==null){
            synchronized(ZipManager.class){
                if(zipManager==null){
                    zipManager = new ZipManager();
                }
            }
        }
        return zipManager;
    }

    /**
     *
     * @param sourceFile File
     * @param targetFile File
     * @param next OnNextConsumer<File, File>
     * @param error Consumer<Throwable>
     * @param param Object
     */
    public void toZip(final File sourceFile, final File targetFile, OnNextConsumer<File, File> next, Consumer<Throwable> error, Object param){
        // Null files or a missing source return at once, without calling next or error.
        if(sourceFile==null || targetFile==null || !sourceFile.exists()){
            return;
        }
        // The source and target files become the subscribe values; next, error and param are
        // passed along to buildSubscribe, which reports the outcome.
        super.buildSubscribe(sourceFile, targetFile, new OnSubscribeConsumer<File, File>() {
            @Override
            public void onSubscribe(File fromFile, File toFile) throws Exception {
                compressFile(fromFile, toFile);
            }
        }, next, error, null, param);
    }

    private void compressFile(File sourceFile, File targetFile) throws IOException{
        // Opening this stream replaces any existing file at targetFile.
        FileOutputStream fos = new FileOutputStream(targetFile);
        ZipOutputStream zos = new ZipOutputStream(fos);
        try {
            // Entry names start with the source's own name, so zipping a folder docs holding a.txt
            // gives the entries docs/ and docs/a.txt; isFiller true turns on the target-file check
            // at the top level.
            compressFile(sourceFile, sourceFile.getName(), zos, targetFile.getAbsolutePath(), true);
        } finally {
            try {
                // The zip stream is closed first so its trailing directory reaches fos; the nested
                // finally still closes fos if that close fails.
                zos.close();
            } finally {
                fos.close();
            }
        }
    }
    private void compressFile(File sourceFile, String name, ZipOutputStream zos, String targetFileName, boolean isFiller) throws IOException {
        if (!sourceFile.isDirectory()) {//如果是文件，需要读数据
            //创建一个ZipEntry，并设置Name和其它的一些属性
            ZipEntry zipEntry = new ZipEntry(name);
            //将ZipEntry加到zos中，再写入out，名称要不要斜杠是有讲究的
            zos.putNextEntry(zipEntry);
            //读源文件
            FileInputStream fis = new FileInputStream(sourceFile);
            BufferedInputStream bis = new BufferedInputStream(fis);
            //写入out
            int len;
            byte[] buf = new byte[1024];
            // Both file streams are closed in finally, while the zip entry stays open until the
            // next putNextEntry or the final close.
            try {
                while ((len = bis.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }
            } finally {
                //关闭流
                fis.close();
                bis.close();
            }
        } else {//如果是目录
            //将ZipEntry加到zos中，再写入out，现在能在压缩包中看到空文件夹了
            zos.putNextEntry(new ZipEntry(name + "/"));
            //取出文件夹中的文件（或子文件夹）
            List<File> fileList = Arrays.asList(sourceFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    if(!isFiller) return true;
                    // Leaves out the child that is the target file itself, so a zip written
                    // inside the source folder does not pack itself. Example: source "docs" with
                    // target "docs/out.zip" skips "out.zip".
                    return !file.getAbsolutePath().equals(targetFileName);
                }
            }));
            //如果有子文件夹，需要递归
            for (File file : fileList) {
                // Children are added with isFiller false, so the target-file check runs only among
                // the top folder's own children.
                compressFile(file, name + "/" + file.getName(), zos, targetFileName, false);
            }
        }
    }


    /**
     * 解压文件
     * @param sourceFile
     * @param targetFile
     */

    public void unZip(File sourceFile, File targetFile, OnNextConsumer<File, File> next, Action1<Throwable> error, Object param){
        // Unlike toZip, missing input here is reported through error before returning.
        if(sourceFile==null || targetFile==null || !sourceFile.exists()){
            if(error!=null) {
                error.call(new Throwable("解压资源不存在"));
            }
            return;
        }
        super.buildSubscribe(sourceFile, targetFile, new OnSubscribeConsumer<File, File>() {
            @Override
            public void onSubscribe(File fromFile, File toFile) throws IOException {
                decompressionFile(fromFile, toFile);
            }
        }, next, new ErrorConsumer(error), null, param);
    }


    /**
     * 递归解压文件
     * @param sourceFile
     * @param targetFile
     */
    private void decompressionFile(File sourceFile, File targetFile) throws IOException{
        // The source must be a file and the target an existing directory. A source that is a
        // directory returns without any error; a missing target is reported through error.
        if(sourceFile.isDirectory()) return;
        if(!targetFile.isDirectory()) throw new IOException("解压目录不存在");
        String savePath = targetFile.getAbsolutePath();
        // A trailing separator makes entry names join as children: target /data/out with entry
        // a.txt gives /data/out/a.txt rather than /data/outa.txt.
        if (!savePath.endsWith(File.separator)) {
            savePath = savePath + File.separator;
        }
        FileInputStream fis = new FileInputStream(sourceFile);
        ZipInputStream zis = new ZipInputStream(fis);
        String zipPath = sourceFile.getName();
        // For example, "a.zip" gives "a"; a name without a dot is used as is.
        String realPath = zipPath.lastIndexOf(".") < 0 ? zipPath : zipPath.substring(0, zipPath.lastIndexOf("."));
        try {
            decompressionFile(savePath, zis, realPath);
        } finally {
            try {
                zis.close();
            } finally {
                fis.close();
            }
        }
    }
    private void decompressionFile(String savePath,ZipInputStream zis,String realPath) throws IOException {
        //循环获取zip包中的所有zip
        ZipEntry zipEntry = zis.getNextEntry();
        while (zipEntry != null) {
            String entryName = zipEntry.getName();
            // Example: savePath /data/out/ with entry ../x.txt resolves to /data/x.txt, which is
            // not under /data/out/, so the entry is skipped.
            File file = new File(savePath + entryName);
            // 跳过会解压到目标目录之外的条目
            if (!file.getCanonicalPath().startsWith(new File(savePath).getCanonicalPath() + File.separator)) {
                zis.closeEntry();
                zipEntry = zis.getNextEntry();
                continue;
            }
            // mkdir creates one level only, so a file's parent folders are created as needed.
            if (entryName.endsWith("/")) {
                //创建文件夹
                file.mkdir();
            } else {
                //创建文件
                file.getParentFile().mkdirs();
                decompressCurrDirFiles(zis, file);
            }
            // closeEntry before getNextEntry moves the stream past any unread data of the current
            // entry.
            zis.closeEntry();
            zipEntry = zis.getNextEntry();
        }
    }
    /**
     * 写出zip包中的文件
     * @param fis
     * @param file
     * @throws IOException
     */
    private void decompressCurrDirFiles(ZipInputStream fis,File file) throws IOException {
        // Copies the current entry's bytes until read returns -1 at the entry's end, replacing any
        // existing file; the buffered stream is closed first so its data is flushed into fos.
        FileOutputStream fos=new FileOutputStream(file);
        BufferedOutputStream bos=new BufferedOutputStream(fos);
        int len;
        byte[] buff=new byte[4096];
        try {
            while ((len = fis.read(buff)) != -1) {
                bos.write(buff,0,len);
            }
        } finally {
            try {
                bos.close();
            } finally {
                fos.close();
            }
        }
    }

    /**
     * A null Action1 means the error is dropped without any callback.
     */
    private class ErrorConsumer implements Consumer<Throwable> {

        private Action1<Throwable> onError;

        public ErrorConsumer(Action1<Throwable> onError){
            this.onError = onError;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            if(onError!=null){
                onError.call(throwable);
            }
        }
    }
}
