/*
 * Static registry of live activities that callers add to and remove from; every access is
 * synchronized on the class.
 */
package com.talralor.znlock.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities in creation order; the last one is the top.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // Adding the same activity twice keeps two entries, and removeActivity takes out only the
        // first.
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Null when no activity is alive.
     */
    public static synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
