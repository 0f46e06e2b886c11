/*
 * Read-only title and body text, with no setters, so only deserialization fills them.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 协议/关于我们
 */
public class AboutInfo {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
