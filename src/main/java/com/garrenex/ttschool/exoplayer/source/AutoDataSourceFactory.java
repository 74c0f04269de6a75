/*
 * Creates an AutoDataSource on each request, all sharing the application context captured at
 * construction, so the factory never holds an activity context.
 */
package com.garrenex.ttschool.exoplayer.source;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public class AutoDataSourceFactory implements DataSource.Factory {

    private final Context context;

    public AutoDataSourceFactory(Context context) {
        this.context = context.getApplicationContext();
    }


    @Override
    public AutoDataSource createDataSource() {
        return new AutoDataSource(context);
    }
}
