/*
 * Sets up push messaging, social sharing, analytics and performance monitoring when the app
 * process starts. The instance initializer registers sharing credentials before attachBaseContext
 * and onCreate run. getInstance returns null until onCreate finishes, and the user id and token
 * are read by key from the shared cache.
 */
package com.talralor.lemoncar;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.talralor.znlock.library.base.BaseApplication;
import com.talralor.znlock.library.utils.CacheUtils;
import com.talralor.znlock.library.utils.LogEventsManager;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

@NBSInstrumented
public class App extends BaseApplication {
    /**
     * 听云分析 APPKEY
     */
    private static String TINGYUN_APPKEY = "YOUR_TINGYUN_APP_KEY";

    /**
     * Set only at the end of onCreate, so code running earlier in startup sees null.
     */
    private static App mApp = null;

    {
        // Runs on construction, before onCreate, so the credentials exist when UMShareAPI.get is
        // called.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static String getSavedUserId() {
        return CacheUtils.getInstance().getString("User_Id");
    }

    public static String getUserToken() {
        return CacheUtils.getInstance().getString("User_Token");
    }

    @Override
    public void onCreate() {
        // Must stay paired with the end call below so the agent times the whole startup body.
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        JPushInterface.setDebugMode(true);  //设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
        JPushInterface.initCrashHandler(this);
        UMShareAPI.get(this);

        LogEventsManager.getInstance().initUMeng();

        initTingyun();

        mApp = this;
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    @Override
    protected void attachBaseContext(Context base) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        // Installed here so secondary dex classes load before onCreate uses them.
        MultiDex.install(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    public static App getInstance() {
        return mApp;
    }

    private void initTingyun() {
        // The agent is started in the main process only.
        NBSAppAgent.setLicenseKey(TINGYUN_APPKEY)
                .withLocationServiceEnabled(true)
                .withOnlyMainProcEnabled(true)
                .start(getApplicationContext());
    }
}
