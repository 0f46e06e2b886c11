/*
 * Forwards app events to Umeng's MobclickAgent through one eagerly created instance: initUMeng
 * turns on crash capture, and logIn and logOut mark the start and end of a signed-in profile by
 * user id.
 */
package com.talralor.znlock.library.utils;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics events (Umeng).
 */
public class LogEventsManager {
    private static final LogEventsManager INSTANCE = new LogEventsManager();

    private LogEventsManager() {
    }

    public static LogEventsManager getInstance() {
        return INSTANCE;
    }

    public void initUMeng() {
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    public void logIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public void logOut() {
        MobclickAgent.onProfileSignOff();
    }
}
