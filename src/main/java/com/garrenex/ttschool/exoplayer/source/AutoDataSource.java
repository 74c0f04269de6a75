/*
 * Implements ExoPlayer's DataSource by creating a concrete delegate on each open, chosen by the
 * URI scheme, and forwarding read, getUri, getResponseHeaders and close to it. Transfer listeners
 * added before open are attached to every new delegate. close drops the delegate, so the next open
 * starts with a fresh one.
 */
package com.garrenex.ttschool.exoplayer.source;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 按 Uri 的 scheme 选择数据源：http(s) 走网络，rawresource 读 raw 资源，其余（file 或无 scheme）读本地文件
 */
public class AutoDataSource implements DataSource {

    private final Context context;
    /**
     * Kept here because no delegate exists until open; duplicate listeners are not filtered out.
     */
    private final List<TransferListener> transferListeners = new ArrayList<>();
    @Nullable
    private DataSource dataSource;

    public AutoDataSource(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        transferListeners.add(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // A path without a scheme gives null, which matches neither branch and falls through to
        // FileDataSource.
        String scheme = dataSpec.uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            dataSource = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true).createDataSource();
        } else if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(scheme)) {
            dataSource = new RawResourceDataSource(context);
        } else {
            dataSource = new FileDataSource();
        }
        for (TransferListener listener : transferListeners) {
            dataSource.addTransferListener(listener);
        }
        // Returns the length the delegate reports for the requested range.
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return dataSource.read(buffer, offset, readLength);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return dataSource == null ? null : dataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Before open, the interface's default response headers are returned.
        return dataSource == null ? DataSource.super.getResponseHeaders() : dataSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        if (dataSource != null) {
            try {
                dataSource.close();
            } finally {
                // Cleared in finally, so the delegate is dropped even when its close throws.
                dataSource = null;
            }
        }
    }
}
