// Stand-in for ImmersionBar / barlibrary 2.x (com.gyf.barlibrary.ImmersionBar): applies the status bar colour,
// dark status bar text, fitsSystemWindows and the soft input mode to the activity's window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ImmersionBar {
    private final Activity mActivity;
    private int mStatusBarColor;
    private boolean mDarkFont;
    private boolean mFits;
    private int mKeyboardMode = -1;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    /**
     * colorRes: a colour resource id.
     */
    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar keyboardMode(int mode) {
        mKeyboardMode = mode;
        return this;
    }

    /**
     * statusAlpha is ignored here, whereas ImmersionBar uses it to darken the bar colour where
     * dark text cannot be set.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (mKeyboardMode != -1) window.setSoftInputMode(mKeyboardMode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.setStatusBarColor(mStatusBarColor);
        // The decor is left alone until the activity has built it (init may run before setContentView).
        View decor = window.peekDecorView();
        if (decor == null) return;
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ViewGroup content = decor.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(mFits);
    }

    /**
     * Empty here; ImmersionBar's destroy releases what it holds for the activity.
     */
    public void destroy() {
    }
}
