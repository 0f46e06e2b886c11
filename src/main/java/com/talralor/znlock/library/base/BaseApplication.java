/*
 * Application subclass that keeps a static reference to itself, set in onCreate, so code without a
 * Context can get one. Its static block runs when the class loads. It enables vector drawables
 * from resources and registers a default pull-to-refresh header for every SmartRefreshLayout. It
 * also holds a shared main-looper Handler and the static flag BaseActivity reads before showing
 * the rules popup.
 */
package com.talralor.znlock.library.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDelegate;

import com.talralor.znlock.library.R;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.view.LemonRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BaseApplication extends Application {
    private static BaseApplication app;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Runs whenever a refresh layout needs a header. It sets that layout's primary
                // colour before returning a new header.
                layout.setPrimaryColorsId(R.color.activity_bj);
                return new LemonRefreshHeader(context);
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext and getApplication return null until this assignment has run.
        app = this;
        L.e("App ==> onCreate");
    }

    public static Context getContext() {
        return app;
    }

    public static BaseApplication getApplication() {
        return app;
    }

    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread. Messages sent to
     * it are ignored.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Setting it to true makes the next BaseActivity that resumes show the rules popup, and
     * showPopup then clears it.
     */
    public static boolean isShowBidRule = false;

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


}
