/*
 * Sends messages to android.util.Log, under either the fixed TAG or the caller's tag, and drops
 * all of them while isDebug is false.
 */
package com.talralor.znlock.library.utils;

import android.util.Log;

/**
 * Log wrapper; isDebug switches it off.
 */
public class L {
    private static final String TAG = "lemoncar";
    /**
     * Public and mutable: setting it to false silences every method here, including
     * RxDefObserver's error logging.
     */
    public static boolean isDebug = true;

    public static void i(String msg) {
        // String.valueOf turns a null msg into "null", so Log never receives null.
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }
}
