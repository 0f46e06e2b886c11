/*
 * Shows a short toast by handing the message to UIUtils.showToastShort, which also handles calls
 * made off the main thread.
 */
package com.talralor.znlock.library.utils;

import android.content.Context;

/**
 * Same job as UIUtils.showToastShort, which it uses (the application context outlives the
 * caller's).
 */
public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        UIUtils.showToastShort(msg);
    }
}
