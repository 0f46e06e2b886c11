/*
 * Holds the SDK's network settings in a lazily created, process-wide singleton: project
 * credentials, server urls, host and port, the login flag and the url table from the API info.
 * Urls given to the url setters get their scheme and host replaced by BASE_URL, so requests built
 * from them go to that base. The device id is a random UUID made when the instance is created, so
 * it differs on every process start.
 */
package cn.talreno.network;

import android.os.Environment;

import com.talralor.znlock.library.constant.LibraryConstants;

import java.io.File;
import java.util.UUID;

/**
 * The SDK's network settings and state. The e-sign server is a setting: the system property
 * tsign.base.url (ending in "/"; default: this machine's backend stand-in, lemoncar.base.url)
 * replaces the scheme and host of the server urls TESeal chooses.
 */
public class NetApplication {
    /**
     * Read once when the class loads; setting the property later has no effect.
     */
    private static final String BASE_URL = System.getProperty("tsign.base.url", LibraryConstants.BASE_URL);
    private static NetApplication instance;
    private final String deviceUuid = UUID.randomUUID().toString();
    private String projectId, projectSecret, urlGetApiInfo, urlGetInterfaceVersion, hostIp;
    private int hostPort;
    private boolean isLogin;
    private AllUrlInfo allUrlInfo;

    public static class AllUrlInfo {
        public String urlGetOssToken;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized NetApplication getInstance() {
        if (instance == null) instance = new NetApplication();
        return instance;
    }

    private static String onSetting(String url) {
        return url.replaceFirst("^\\w+://[^/]+/", BASE_URL);
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectSecret() {
        return projectSecret;
    }

    public void setProjectSecret(String projectSecret) {
        this.projectSecret = projectSecret;
    }

    public String getUrlGetApiInfo() {
        return urlGetApiInfo;
    }

    public void setUrlGetApiInfo(String url) {
        this.urlGetApiInfo = onSetting(url);
    }

    public void setUrlGetInterfaceVersion(String url) {
        this.urlGetInterfaceVersion = onSetting(url);
    }

    public AllUrlInfo getAllUrlInfo() {
        return allUrlInfo;
    }

    public void setAllUrlInfo(AllUrlInfo allUrlInfo) {
        this.allUrlInfo = allUrlInfo;
    }

    public void setHostPort(int hostPort) {
        this.hostPort = hostPort;
    }

    /** The e-sign server's base url (scheme, host and port), paths are appended to it. */
    public String getHostIp() {
        return hostIp;
    }

    public void setHostIp(String hostIp) {
        this.hostIp = hostIp;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    /**
     * Creates tsign/pdf on external storage if it is missing and returns the path for the sign id,
     * e.g. signId 42 gives tsign/pdf/42.pdf under that storage; the file itself is not created.
     */
    public String getDirectoryDownPdf(String signId) {
        File dir = new File(Environment.getExternalStorageDirectory(), "tsign/pdf");
        dir.mkdirs();
        return new File(dir, signId + ".pdf").getPath();
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
