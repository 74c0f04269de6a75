/*
 * Downloads one bundle file over HTTP into the directory a subclass supplies, and reports the
 * outcome through abstract callbacks. download streams the response into rootDir/bundleName.suffix
 * and throttles progress callbacks to whole-percent steps. It ends with a success, fail or
 * interrupt callback, except when an interrupt is seen only at end of stream. The interrupt flag
 * is volatile, so a setInterruptDownload call from another thread reaches the read loop; it is
 * cleared at the start and end of each download. percent keeps its value between calls until
 * resetPercent.
 */
package com.garrenex.bundles;

import com.garrenex.bundles.beans.BundleParams;
import com.garrenex.libsdk.logs.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bundle包下载
 */
public abstract class BundleDownload {

    /**
     * 是否中断下载
     */
    private volatile boolean isInterruptDownload;


    /**
     * 下载百分比
     */
    private double percent;

    /**
     * 获取bundle包保存目录
     *
     * @param params bundle参数
     * @return Bundle包根目录
     */
    protected abstract File getBundleRootDir(BundleParams params);

    /**
     * 中断下载
     *
     * @param params bundle参数
     */
    protected abstract void onInterruptDownload(BundleParams params);

    /**
     * 下载失败
     *
     * @param params bundle参数
     */
    protected abstract void onDownloadFail(BundleParams params);

    /**
     * 下载成功
     *
     * @param params bundle参数
     */
    protected abstract void onDownloadSuccess(BundleParams params);

    /**
     * 下载进度变化
     *
     * @param percentage  百分比
     * @param rate        下载速率
     * @param total       总进度
     * @param currentSize 当前进度
     */
    protected abstract void onDownloadProgress(double percentage, String rate, long total, long currentSize);

    /**
     * 下载
     */
    public void download(BundleParams params) {
        // A missing root directory fails before any connection is opened.
        File rootDir = getBundleRootDir(params);
        if (!rootDir.exists()) {
            onDownloadFail(params);
            return;
        }
        //重置终止状态
        this.isInterruptDownload = false;

        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(params.getBundleUrl());
            // The identity encoding requested below keeps the body uncompressed, so contentLength
            // matches the bytes read and the percentage can reach 100.
            conn = (HttpURLConnection) url.openConnection();
            //设置超时间为60秒
            conn.setConnectTimeout(60 * 1000);
            //设置读取超时时间为60秒
            conn.setReadTimeout(60 * 1000);
            //设置请求头
            conn.setRequestProperty("Accept-Encoding", "identity");
            //获取返回码
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Returns inside the try still run the finally block, which closes the streams and
                // disconnects.
                onDownloadFail(params);
                return;
            }
            //获取内容长度
            int contentLength = conn.getContentLength();
            // Only an explicit zero length fails here; getContentLength returns -1 when the length
            // is unknown.
            if (contentLength == 0) {
                onDownloadFail(params);
                return;
            }
            //连接请求
            conn.connect();
            is = conn.getInputStream();
            // An existing file of the same name is overwritten, since FileOutputStream opens it
            // without append.
            File apkFile = new File(rootDir, String.format("%s.%s", params.getBundleName(), params.getSuffix()));
            fos = new FileOutputStream(apkFile);

            int len;
            int totalLen = 0;
            String rateText = "0kb/s";
            double progressText;
            //缓存大小
            byte[] buffer = new byte[4096];
            //上次回调的整数进度
            int lastProgress = 0;
            int currentProgress;
            long newTimes;
            // startTimes is reset after every chunk, so the rate below measures only the time
            // spent on the latest read.
            long startTimes = System.currentTimeMillis();
            while (true) {
                // At end of stream, an interrupt set after the last read suppresses both
                // callbacks. Otherwise an empty body fails, and a non-empty one reports a final
                // 100% progress and then success.
                if ((len = is.read(buffer)) == -1) {
                    if (!isInterruptDownload) {
                        if (totalLen <= 0) {
                            onDownloadFail(params);
                        } else {
                            onDownloadProgress(100.0f, rateText, contentLength, totalLen);
                            onDownloadSuccess(params);
                        }
                    }
                    break;
                } else {
                    // An interrupt is only noticed after a read returns data; that chunk is
                    // dropped, not written.
                    if (isInterruptDownload) {
                        onInterruptDownload(params);
                        break;
                    } else {
                        //回写长度
                        totalLen += len;
                        fos.write(buffer, 0, len);
                        //下载百分比
                        double recordPercent = (double) totalLen * 1.0 / (double) contentLength * 100;
                        //记录百分比时仅在超过已记录百分比后继续
                        if (!params.isRecordPercent() || recordPercent > percent) {
                            // With isRecordPercent on, progress only advances past the highest
                            // percent from earlier calls, so a repeated download reports nothing
                            // until it passes that value.
                            percent = recordPercent;
                            //整数进度未增加时不回调
                            currentProgress = (int) recordPercent;
                            // Fires at most once per whole-percent gain. Example: a 1,000,000-byte
                            // file read in 4096-byte chunks is 0.41% after the first chunk (int 0,
                            // no callback) and 1.23% after the third (int 1, callback).
                            if (currentProgress > lastProgress) {
                                lastProgress = currentProgress;
                                //进度
                                progressText = new BigDecimal(recordPercent).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                //计算下载速率
                                newTimes = System.currentTimeMillis();
                                double cha = (newTimes - startTimes) * 1.0 / 1000;
                                if (cha > 0) {
                                    // Bytes of the last chunk divided by the elapsed milliseconds,
                                    // truncated to an int. Example: 4096 bytes over 0.5 s gives
                                    // 4096 / 500 = 8.19, shown as 8kb/s. When no millisecond has
                                    // passed, the previous text is kept.
                                    double rate = len / (cha * 1000);
                                    int downloadKbPerHour = (int) rate;
                                    rateText = String.format("%skb/s", downloadKbPerHour);
                                }
                                onDownloadProgress(progressText, rateText, contentLength, totalLen);
                            }
                        }
                        startTimes = System.currentTimeMillis();
                    }
                }
            }
        } catch (IOException e) {
            // Any IO failure, including a malformed URL or a timeout, reports a fail.
            onDownloadFail(params);
        } finally {
            //重置终止状态
            this.isInterruptDownload = false;
            //释放流
            releaseStream(is, fos);
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * 重置下载百分比
     */
    public void resetPercent() {
        percent = 0;
    }


    /**
     * 中断下载
     *
     * @param interruptDownload true 中断下载,false 不中断下载
     */
    public void setInterruptDownload(boolean interruptDownload) {
        isInterruptDownload = interruptDownload;
    }

    /**
     * 释放输入输出流
     *
     * @param is  输入流
     * @param fos 输出流
     */
    private void releaseStream(InputStream is, FileOutputStream fos) {
        try {
            // Close errors are logged and not rethrown, so they never turn a finished download
            // into a failure.
            if (fos != null) fos.close();
            if (is != null) is.close();
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
