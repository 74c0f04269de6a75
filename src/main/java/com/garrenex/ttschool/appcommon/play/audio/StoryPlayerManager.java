/*
 * Gives app code one shared entry point to an audio story player that lives inside
 * StoryPlayerService. connect starts the service, binds to it and records a single weakly held
 * listener. When the binding comes up, serviceConnection takes the IStoryPlayer from the binder,
 * attaches storyPlayerListener to it and reports the connection. storyPlayerListener then forwards
 * each player event to whichever listener is current at that moment. Every playback and query
 * method checks isServiceConnected first, so calls made before the binding arrives or after it
 * drops do nothing and return 0, false or null. release tears all of this down and drops the
 * singleton, so the next getInstance builds a fresh manager.
 */
package com.garrenex.ttschool.appcommon.play.audio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class StoryPlayerManager {

    /**
     * Written inside the class lock and read outside it in getInstance; volatile makes that
     * double-checked lazy creation see a fully built object.
     */
    private static volatile StoryPlayerManager instance;

    /**
     * Callback contract for UI code: every player event plus the binding's connect and disconnect.
     * Only one listener is held at a time, and setting a new one replaces the old.
     */
    public interface Listener extends IStoryPlayer.Listener {

        /**
         * Called whenever the player service connect successfully.
         *
         * @param player which is bind
         */
        void onPlayerServiceConnect(IStoryPlayer player);

        /**
         * Called whenever the player service disconnect.
         */
        void onPlayerServiceDisconnect();
    }

    private StoryPlayerService.ServiceBinder serviceBinder;
    /**
     * True from onServiceConnected until onServiceDisconnected or release. It is the guard every
     * forwarding method checks before touching storyPlayer.
     */
    private boolean isServiceConnected;
    /**
     * Tracked apart from isServiceConnected because the bind request exists before the connection
     * callback arrives. release uses it so unbindService is only called after a bind.
     */
    private boolean isServiceBound;
    private IStoryPlayer storyPlayer;
    /**
     * Held weakly so the long-lived singleton does not keep a screen alive. Every dispatch must
     * therefore handle a cleared reference.
     */
    private WeakReference<Listener> listener;
    /**
     * Main-looper handler that delivers the late connect notice in setListener. release removes
     * its pending work and sets it to null.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private StoryPlayerManager() {
    }

    public static StoryPlayerManager getInstance() {
        if (instance == null) {
            synchronized (StoryPlayerManager.class) {
                if (instance == null) {
                    instance = new StoryPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * The service is started before binding, so it stays a started service after unbind. The
     * listener is set in every case, so a second call while connected only swaps the listener, and
     * setListener then tells the new one that the player is ready.
     */
    public void connect(Listener listener) {
        if (!isServiceConnected) {
            StoryPlayerService.start(BaseApplication.getInstance());
            StoryPlayerService.bind(BaseApplication.getInstance(), serviceConnection);
            isServiceBound = true;
        }
        setListener(listener);
    }

    public void setListener(Listener listener) {
        // Null clears the current listener, and callbacks stop reaching the old one.
        if (listener == null) {
            if (this.listener != null) {
                this.listener.clear();
                this.listener = null;
            }
        } else {
            this.listener = new WeakReference<>(listener);
            // If the service is already connected then we notify the new listener
            if (isServiceConnected && storyPlayer != null) {
                // Posted rather than called inline, so the new listener hears
                // onPlayerServiceConnect after the caller's current main-thread work. The null and
                // connection checks are repeated inside because the listener or the binding may
                // change before the runnable runs.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (StoryPlayerManager.this.listener != null) {
                            Listener listener = StoryPlayerManager.this.listener.get();
                            if (listener != null) {
                                if (isServiceConnected) {
                                    listener.onPlayerServiceConnect(storyPlayer);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Like every prepare and control method below, this is silently ignored until the binding has
     * delivered the player.
     */
    public void prepareByCourseInfoAndIndex(CourseInfo courseVO, int position) {
        if (isServiceConnected) {
            storyPlayer.prepareByCourseInfoAndIndex(courseVO, position);
        }
    }

    public void prepareByCourseInfoAndLessonId(CourseInfo courseVO, long lid) {
        if (isServiceConnected) {
            storyPlayer.prepareByCourseInfoAndLessonId(courseVO, lid);
        }
    }

    public void prepareByLesson(LessonInfo lessonVo) {
        if (isServiceConnected) {
            storyPlayer.prepareByLesson(lessonVo);
        }
    }

    public void pause() {
        if (isServiceConnected) {
            storyPlayer.pausePlay();
        }
    }

    public void startPlay() {
        if (isServiceConnected) {
            storyPlayer.startPlay();
        }
    }

    /**
     * Order matters here. The listener is cleared first so no events reach it during teardown, and
     * posted notices are dropped. The player is released while storyPlayer is still set. Then the
     * binding is undone and both flags are reset here, so isConnected turns false at once.
     */
    public void release() {
        setListener(null);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (isServiceConnected) {
            storyPlayer.release();
        }
        if (isServiceBound) {
            BaseApplication.getInstance().unbindService(serviceConnection);
            isServiceBound = false;
            isServiceConnected = false;
        }
        // With the singleton dropped, a later getInstance builds a new manager with a new handler
        // and no binding.
        if (instance != null) {
            instance = null;
        }
    }


    /**
     * Returns true if the player is currently paused.
     */
    public boolean isPaused() {
        // Returns false while no binding is up, the same answer as "not paused".
        if (isServiceConnected) {
            return storyPlayer.isPaused();
        }
        return false;
    }

    /**
     * Returns true if the player is currently playing.
     */
    public boolean isPlaying() {
        if (isServiceConnected) {
            return storyPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Returns the player's own result, or false when no binding is up.
     */
    public boolean switchNext() {
        if (isServiceConnected) {
            return storyPlayer.playNext();
        }
        return false;
    }

    public boolean switchPrevious() {
        if (isServiceConnected) {
            return storyPlayer.playPrevious();
        }
        return false;
    }

    public void seekTo(long position) {
        if (isServiceConnected) {
            storyPlayer.seekTo(position);
        }
    }

    /**
     * Returns 0 when not connected, which cannot be told apart from a real position of 0.
     */
    public long getCurrentPlayPosition() {
        if (isServiceConnected) {
            return storyPlayer.getCurrentPlayPosition();
        }
        return 0;
    }

    public int getCurrentPlayIndex() {
        if (isServiceConnected) {
            return storyPlayer.getCurrentPlayIndex();
        }
        return 0;
    }

    public List<LessonInfo> getLessonVoList() {
        if (isServiceConnected) {
            return storyPlayer.getLessonVoList();
        }
        return null;
    }

    /**
     * Counts the player's lesson list, or returns 0 when not connected.
     */
    public int getTotalCount() {
        if (isServiceConnected) {
            return storyPlayer.getLessonVoList().size();
        }
        return 0;
    }

    public LessonInfo getCurrentLessonVo() {
        if (isServiceConnected) {
            return storyPlayer.getCurrentLessonVo();
        }
        return null;
    }

    public CourseInfo getCurrentCourseVO() {
        if (isServiceConnected) {
            return storyPlayer.getCourseInfo();
        }
        return null;
    }

    public long getDuration() {
        if (isServiceConnected) {
            return storyPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Values are whatever the player defines; 0 is returned when not connected.
     */
    public int getPlayMode() {
        if (isServiceConnected) {
            return storyPlayer.getPlayMode();
        }
        return 0;
    }

    public void setPlayMode(int playMode) {
        if (isServiceConnected) {
            storyPlayer.setPlayMode(playMode);
        }
    }

    public boolean isConnected() {
        return isServiceConnected;
    }

    /**
     * onServiceConnected casts the binder to StoryPlayerService.ServiceBinder, which relies on
     * that service's onBind returning its ServiceBinder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceBinder = (StoryPlayerService.ServiceBinder) service;
            storyPlayer = serviceBinder.getStoryPlayer();
            // Attached before the flag turns true and before the listener is told, so player
            // events are forwarded from the first moment the player is usable.
            storyPlayer.addListener(storyPlayerListener);
            isServiceConnected = true;
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onPlayerServiceConnect(storyPlayer);
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the player together with the flag stops all forwarding methods from
            // reaching it.
            serviceBinder = null;
            storyPlayer = null;
            isServiceConnected = false;
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onPlayerServiceDisconnect();
                }
            }
        }
    };

    /**
     * Single bridge registered with the player. Each callback reads the weak listener again at
     * call time, so a listener swapped in later gets later events and a collected one is skipped.
     */
    private IStoryPlayer.Listener storyPlayerListener = new IStoryPlayer.Listener() {

        @Override
        public void onAudioLoadingStart() {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onAudioLoadingStart();
                }
            }
        }

        @Override
        public void onAudioLoadingComplete() {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onAudioLoadingComplete();
                }
            }
        }

        @Override
        public void onPlayStart() {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onPlayStart();
                }
            }
        }

        @Override
        public void onPlayPaused() {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onPlayPaused();
                }
            }
        }


        // Passes the listener's answer back to the player. With no live listener it returns true.
        @Override
        public boolean onPlayComplete() {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    return listener.onPlayComplete();
                }
            }
            return true;
        }

        @Override
        public void onLoadError(String errorText) {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onLoadError(errorText);
                }
            }
        }

        @Override
        public void onItemDataLoadSucceed(LessonInfo lessonVo) {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onItemDataLoadSucceed(lessonVo);
                }
            }
        }

        @Override
        public void onMobileNetworkInterrupted(boolean isMobileNetwork) {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onMobileNetworkInterrupted(isMobileNetwork);
                }
            }
        }

        @Override
        public void onReInitializeLayout(LessonInfo lessonVo) {
            if (listener != null) {
                Listener listener = StoryPlayerManager.this.listener.get();
                if (listener != null) {
                    listener.onReInitializeLayout(lessonVo);
                }
            }
        }
    };
}
