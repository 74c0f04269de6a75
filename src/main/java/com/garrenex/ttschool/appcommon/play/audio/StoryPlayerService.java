/*
 * Android service that owns one IStoryPlayer, built with the application context together with the
 * service object, and hands it to bound clients through ServiceBinder. The static start and bind
 * helpers build the intent; bind uses BIND_AUTO_CREATE. onStartCommand records the running
 * instance and asks to be restarted if killed, and onDestroy releases the player.
 */
package com.garrenex.ttschool.appcommon.play.audio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.garrenex.basic.bases.BaseApplication;

public class StoryPlayerService extends Service {

    private static final String TAG = "BookPlayer-Service";
    private static StoryPlayerService INSTANCE;
    /**
     * One player per service instance; every client that binds gets this same object.
     */
    private IStoryPlayer mStoryPlayer = new StoryPlayerImpl(BaseApplication.getInstance());
    private ServiceBinder serviceBinder = new ServiceBinder();

    public static void start(Context context) {
        Intent service = new Intent(context, StoryPlayerService.class);
        context.startService(service);
    }

    public static void bind(Context context, ServiceConnection conn) {
        Intent service = new Intent(context, StoryPlayerService.class);
        context.bindService(service, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        INSTANCE = this;
        // START_STICKY asks the system to recreate the service after it is killed, re-delivering a
        // null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }

    @Override
    public void onDestroy() {
        // The player is released before the instance reference is cleared.
        mStoryPlayer.release();
        INSTANCE = null;
        super.onDestroy();
    }

    public class ServiceBinder extends Binder {

        public IStoryPlayer getStoryPlayer() {
            return mStoryPlayer;
        }

        /**
         * stopSelf ends the started state; the service is destroyed once no client remains bound.
         */
        public void release() {
            StoryPlayerService.this.stopSelf();
        }
    }

}
