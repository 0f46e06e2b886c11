/*
 * Holds SDK-wide device and app state in a lazily built singleton: getInstance creates it, runs
 * onCreate by hand, then reads the saved AppInfoBean back and passes it through setAppInfo, so
 * NetApplication receives the stored URLs, host and port. The device helpers here (Android ID,
 * version code, Wi-Fi scan, toast) all read the Context held by TESeal, so TESeal.init must run
 * before any of them.
 */
package cn.talreno.esign.tsignsdk2;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.talreno.esign.tsignsdk2.bean.AppInfoBean;
import cn.talreno.network.NetApplication;
import cn.talreno.network.util.MyLog1;
import cn.talreno.network.util.androidCommonMaster.DigestUtils;

import java.util.List;

public class SDKApplication extends Application {
    private AppInfoBean mAppInfo = new AppInfoBean();
    private Toast mToast = null;
    private String mOS;
    private static SDKApplication instance;

    private SDKApplication() {
    }

    public AppInfoBean getAppInfo() {
        return mAppInfo;
    }

    /**
     * A null argument keeps the current info, which is still saved and pushed to NetApplication
     * again; the host port is kept as a string and parsed to an integer only when it is handed
     * over.
     */
    public void setAppInfo(AppInfoBean appInfo) {
        if (appInfo != null) {
            mAppInfo = appInfo;
        }
        mAppInfo.save2Preferences();
        NetApplication.getInstance().setAllUrlInfo(mAppInfo.getAllUrlInfo());

        MyLog1.i("sdklog","mAppInfo.getHostIp()" + mAppInfo.getHostIp());
        MyLog1.i("sdklog","mAppInfo.getHostPort()" + mAppInfo.getHostPort());
        NetApplication.getInstance().setHostPort(Integer.valueOf(mAppInfo.getHostPort()));
        NetApplication.getInstance().setHostIp(mAppInfo.getHostIp());
    }

    /**
     * The MD5 is taken over the Android ID, so it is stable for one device and app signing key but
     * is not the raw ID.
     */
    public String getMd5ForHttp() {
        return DigestUtils.md5(getEquipId());
    }

    public String getEquipId(){
        return android.provider.Settings.Secure.getString(
                TESeal.getInstance().getAppContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Setup runs only on the first call, when the stored info is read from preferences and
     * applied; later calls return the same object without touching preferences.
     */
    public static SDKApplication getInstance() {
        if (instance == null) {
            instance = new SDKApplication();
            instance.onCreate();
            instance.setAppInfo((AppInfoBean) instance.getAppInfo().ReadFromPreferences());
        }
        return instance;
    }



    public int getVersionCode() {
        // Stays 1 when the package lookup throws.
        int verCode = 1;
        try {
            verCode = TESeal.getInstance().getAppContext().getPackageManager().getPackageInfo(TESeal.getInstance().getAppContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            MyLog1.e("VersionInfo", "Exception", e);
        }
        return verCode;
    }

    /**
     * One Toast is reused: the first call creates it centred with white message text and shows it,
     * and later calls only change the text of that same Toast and show it again.
     */
    public void midToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(TESeal.getInstance().getAppContext(),
                    msg, Toast.LENGTH_LONG);

            mToast.setGravity(Gravity.CENTER, 0, 0);
            TextView v = mToast.getView().findViewById(
                    android.R.id.message);
            v.setTextColor(Color.WHITE);
            mToast.show();
        } else {
            mToast.setText(msg);
            mToast.show();
        }

    }

    public String getChannel() {
        return NetApplication.getInstance().getProjectId();
    }

    public String getWifiList() {
        // Each SSID is followed by a semicolon, so networks "A" and "B" give "A;B;"; no scan
        // results, or any exception, give the empty string.
        String result = "";
        try {
            WifiManager wifiManager = (WifiManager) TESeal.getInstance().getAppContext()
                    .getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> list = wifiManager.getScanResults();
            for (ScanResult item : list) {
                result = result + item.SSID + ";";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getMacAddress() {
        return NetApplication.getInstance().getDeviceUuid();
    }

    /**
     * 操作系统相关信息获取
     *
     * @return
     */
    public String getOS() {
        // Built once and cached; the release and product are joined with no separator, so model X,
        // SDK 28, release 9 and product p give "osType:android,phoneType:X,SDKVer:28,osVer:9p".
        if (mOS == null)
            mOS = "osType:android" + "," + "phoneType:" + android.os.Build.MODEL
                    + "," + "SDKVer:" + android.os.Build.VERSION.SDK + ","
                    + "osVer:" + android.os.Build.VERSION.RELEASE
                    + android.os.Build.PRODUCT;
        return mOS;
    }

    /**
     * 是否调试模式
     *
     * @return
     */
    public boolean isDebug() {
        return false;
    }

}
