/*
 * Resolves sizes, colours, strings, layouts and toasts against BaseApplication's context, so
 * callers need no Context of their own. Every toast goes through showToast, which shows it at once
 * when called on the main thread and otherwise posts it through BaseApplication's handler.
 */
package com.talralor.znlock.library.utils;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talralor.znlock.library.base.BaseApplication;

/**
 * Helpers over the application context. Toasts may be asked for from any thread; they are shown
 * on the main thread.
 */
public class UIUtils {

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static int dip2px(int dp) {
        return dip2px(getContext(), dp);
    }

    public static int dip2px(Context context, int dp) {
        // Adds 0.5 before truncating so the result rounds: 3dp at density 1.5 gives (int)(4.5 +
        // 0.5) = 5px, and at density 2 gives (int)(6.5) = 6px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static View inflate(int layoutResId) {
        // With a null parent, the root element's layout_ attributes are ignored, so the view gets
        // layout params only when it is added to a parent.
        return LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }

    public static void showToastShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showToastLong(int resId) {
        showToast(getString(resId), Toast.LENGTH_LONG);
    }

    private static void showToast(final String msg, final int duration) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else BaseApplication.getHandler().post(show);
    }
}
