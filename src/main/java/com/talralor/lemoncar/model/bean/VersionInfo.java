/*
 * Holds one field only: the phone number string.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 版本信息 (客服电话)
 */
public class VersionInfo {
    private String tel;

    public String getTel() {
        return tel;
    }
}
