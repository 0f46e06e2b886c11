/*
 * Hides or shows the soft keyboard through InputMethodManager. Hiding needs a view whose window
 * token names the window, so closeSoftInput uses the activity's focused view and does nothing when
 * no view has focus. Showing needs no view and uses toggleSoftInput with SHOW_FORCED.
 */
package com.talralor.znlock.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class SoftKeyUtil {

    /**
     * Hides the keyboard of the activity's focused view, if any.
     */
    public static void closeSoftInput(Activity activity) {
        hideInputMethod(activity, activity.getCurrentFocus());
    }

    public static void hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
