/*
 * Keeps a process-wide list of names in the order they were added, through one lazily created
 * shared instance. put appends a name and remove drops only its latest entry, so the same name can
 * appear several times and is kept once per put. Empty or null names are ignored by both methods,
 * and the two are synchronized on the instance so calls from different threads don't interleave on
 * the list.
 */
package com.garrenex.libsdk.launchs.utils;

import android.text.TextUtils;

import java.util.LinkedList;

/**
 * 记录已打开页面(类名),按打开顺序
 */
public class ActivityUtils {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to an object that is not yet fully constructed.
     */
    private static volatile ActivityUtils activityUtils;
    /**
     * Only touched inside the synchronized put and remove, which guard it; duplicates are allowed.
     */
    private LinkedList<String> activityNames = new LinkedList<>();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        if (activityUtils == null) {
            synchronized (ActivityUtils.class) {
                // Second check inside the lock: two threads may both pass the first check, and
                // only the first to enter may create the instance.
                if (activityUtils == null) {
                    activityUtils = new ActivityUtils();
                }
            }
        }
        return activityUtils;
    }

    /**
     * Adds the name once more for each open instance.
     */
    public synchronized void put(String activityName) {
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        activityNames.add(activityName);
    }

    /**
     * Removes the latest entry of the name.
     */
    public synchronized void remove(String activityName) {
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        // Searches from the end, so for [A, B, A] remove("A") leaves [A, B]; a name that is not
        // present leaves the list unchanged.
        activityNames.removeLastOccurrence(activityName);
    }
}
