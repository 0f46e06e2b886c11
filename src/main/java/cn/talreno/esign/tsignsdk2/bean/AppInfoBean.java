/*
 * Holds the server's API info as a Gson-mapped bean and stores it as one JSON string under the key
 * appInfo in a private preferences file. save2Preferences serialises the whole bean.
 * ReadFromPreferences parses the saved text into a new instance and leaves this one unchanged.
 */
package cn.talreno.esign.tsignsdk2.bean;

import android.content.Context;
import android.content.SharedPreferences;

import cn.talreno.esign.tsignsdk2.TESeal;
import cn.talreno.network.NetApplication;

import com.google.gson.Gson;

/** The e-sign server's API info (getAPIInfo), kept in the preferences. */
public class AppInfoBean {
    private String hostIp;
    /**
     * Stays "0" when parsed JSON has no hostPort, since Gson builds the bean through its
     * no-argument constructor.
     */
    private String hostPort = "0";
    private NetApplication.AllUrlInfo allUrlInfo;

    public String getHostIp() {
        return hostIp;
    }

    public String getHostPort() {
        return hostPort;
    }

    public NetApplication.AllUrlInfo getAllUrlInfo() {
        return allUrlInfo;
    }

    private static SharedPreferences preferences() {
        return TESeal.getInstance().getAppContext().getSharedPreferences("tsign_app_info", Context.MODE_PRIVATE);
    }

    public void save2Preferences() {
        preferences().edit().putString("appInfo", new Gson().toJson(this)).apply();
    }

    /** The saved bean, or null when none was saved. */
    public Object ReadFromPreferences() {
        return new Gson().fromJson(preferences().getString("appInfo", null), AppInfoBean.class);
    }
}
