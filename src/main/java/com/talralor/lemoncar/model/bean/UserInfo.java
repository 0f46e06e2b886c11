/*
 * User profile and session data: identity fields, token, level name, deposit amount and an integer
 * status, all read-only. AccountActivity fills its profile views from the head image, mobile, name
 * and id number.
 */
package com.talralor.lemoncar.model.bean;

import java.io.Serializable;

/**
 * 用户信息 (缓存于 CacheUtils, 故可序列化)
 */
public class UserInfo implements Serializable {
    private String userId;
    private String token;
    private String mobile;
    private String name;
    private String idNo;
    private String levelName;
    /**
     * The deposit is a double, so it carries binary floating-point rounding and should be
     * formatted before display.
     */
    private double depositAmount;
    private String headImg;
    private int status;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getLevelName() {
        return levelName;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getStatus() {
        return status;
    }
}
