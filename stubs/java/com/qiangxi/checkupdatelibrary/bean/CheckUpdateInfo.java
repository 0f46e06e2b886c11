// Stand-in for the app-update library's CheckUpdateInfo (com.qiangxi.checkupdatelibrary): the reply
// bean of common/checkUpdate, read with getters only.
package com.qiangxi.checkupdatelibrary.bean;

/**
 * Without the library's setters, these private fields can only be filled by reflection.
 */
public class CheckUpdateInfo {

    private String newAppVersionCode;
    private float newAppSize;
    private String newAppUrl;
    private String newAppReleaseTime;
    private String newAppUpdateDesc;
    private int isForceUpdate;

    public String getNewAppVersionCode() {
        return newAppVersionCode;
    }

    public float getNewAppSize() {
        return newAppSize;
    }

    public String getNewAppUrl() {
        return newAppUrl;
    }

    public String getNewAppReleaseTime() {
        return newAppReleaseTime;
    }

    public String getNewAppUpdateDesc() {
        return newAppUpdateDesc;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }
}
