/*
 * Wraps a single content string from getAppSettingInfo and has no setter.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 应用设置 (按编码)
 */
public class AppSettingInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
