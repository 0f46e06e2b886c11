/*
 * Carries a single app URL string, read-only.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 查博士报告
 */
public class CbsInfo {
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }
}
