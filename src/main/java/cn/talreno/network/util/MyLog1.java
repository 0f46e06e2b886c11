/*
 * Forwards info, debug and error messages to Android's Log under the given tag, optionally with a
 * throwable's stack trace.
 */
package cn.talreno.network.util;

import android.util.Log;

public class MyLog1 {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
